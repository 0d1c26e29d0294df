/*
 * Mutable bean for a communication template. It ties one message template to a language, a medium
 * and an event by their int ids. It also carries the display names of those three records next to
 * the ids, and it holds the recipient groups, the entity type and the contact ids. No setter
 * checks a value or keeps ids and names in step, so a caller that changes an id must also update
 * the matching name.
 */
package com.vallario.communication.web.dto;

public class CommunicationTemplateDTO {

	private int id;
	/**
	 * These three ids are primitive ints, so a template built without them reads 0 for each, not
	 * null.
	 */
	private int commLanguageId;
	private int commMediumId;
	private int eventId;
	private String templateName;
	private String description;
	/**
	 * receipientGroups is kept with its spelling as it stands. Renaming the field or its accessors
	 * changes the bean property name that name-based mapping relies on.
	 */
	private String receipientGroups;
	private String msgTemplate;
	private String entityType;
	/**
	 * entityTypeId is a boxed Integer, unlike the other ids, so it can be null and may mean that
	 * no entity type is attached. Unboxing it into an int while it is null throws a
	 * NullPointerException.
	 */
	private Integer entityTypeId;
	private int createdBy;
	private int updatedBy;
	/**
	 * These names sit beside their ids, and nothing in this bean keeps the two in step.
	 */
	private String languageName;
	private String mediumName;
	private String eventName;
	/**
	 * contactIds is a single string, and how several ids are joined in it is decided outside this
	 * class.
	 */
	private String contactIds;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCommLanguageId() {
		return commLanguageId;
	}

	public void setCommLanguageId(int commLanguageId) {
		this.commLanguageId = commLanguageId;
	}

	public int getCommMediumId() {
		return commMediumId;
	}

	public void setCommMediumId(int commMediumId) {
		this.commMediumId = commMediumId;
	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getReceipientGroups() {
		return receipientGroups;
	}

	public void setReceipientGroups(String receipientGroups) {
		this.receipientGroups = receipientGroups;
	}

	public String getMsgTemplate() {
		return msgTemplate;
	}

	public void setMsgTemplate(String msgTemplate) {
		this.msgTemplate = msgTemplate;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public Integer getEntityTypeId() {
		return entityTypeId;
	}

	public void setEntityTypeId(Integer entityTypeId) {
		this.entityTypeId = entityTypeId;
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

	public String getLanguageName() {
		return languageName;
	}

	public void setLanguageName(String languageName) {
		this.languageName = languageName;
	}

	public String getMediumName() {
		return mediumName;
	}

	public void setMediumName(String mediumName) {
		this.mediumName = mediumName;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getContactIds() {
		return contactIds;
	}

	public void setContactIds(String contactIds) {
		this.contactIds = contactIds;
	}
}
