/*
 * Mutable bean for a communication medium: its id, name, description, and the ids of the users who
 * created and last updated it.
 */
package com.vallario.communication.web.dto;

public class CommunicationMediumDTO {

	private int id;
	private String mediumName;
	private String description;
	/**
	 * The audit ids are primitive ints, so an unset value reads as 0, not null.
	 */
	private int createdBy;
	private int updatedBy;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMediumName() {
		return mediumName;
	}

	public void setMediumName(String mediumName) {
		this.mediumName = mediumName;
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
