/*
 * Mutable bean for a communication language: its id, code, name and description, plus the ids of
 * the users who created and last updated it.
 */
package com.vallario.communication.web.dto;

public class CommunicationLanguageDTO {

	private int id;
	private String languageCode;
	private String languageName;
	private String description;
	/**
	 * createdBy and updatedBy are primitive ints, so until they are set they read as 0, not null,
	 * and 0 cannot be told apart from a real id.
	 */
	private int createdBy;
	private int updatedBy;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public String getLanguageName() {
		return languageName;
	}

	public void setLanguageName(String languageName) {
		this.languageName = languageName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(int createdBy) {
		this.createdBy = createdBy;
	}

	public int getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(int updatedBy) {
		this.updatedBy = updatedBy;
	}
}
