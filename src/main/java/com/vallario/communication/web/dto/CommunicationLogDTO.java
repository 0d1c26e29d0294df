/*
 * Mutable bean for one communication log entry: the template and event it came from, the contacts
 * it went to, the message text, its status, and the response and reference id that come back.
 */
package com.vallario.communication.web.dto;

public class CommunicationLogDTO {

	private int id;
	private int commTemplateId;
	private int eventId;
	/**
	 * contactIds is one string, not a list, so several ids must be packed into it by whoever sets
	 * it, and no separator is fixed here.
	 */
	private String contactIds;
	private String msgTemplate;
	/**
	 * CommConstants lists Pending, Sent and Failed as log statuses, but this field accepts any
	 * string.
	 */
	private String status;
	private String response;
	private String referenceId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCommTemplateId() {
		return commTemplateId;
	}

	public void setCommTemplateId(int commTemplateId) {
		this.commTemplateId = commTemplateId;
	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public String getContactIds() {
		return contactIds;
	}

	public void setContactIds(String contactIds) {
		this.contactIds = contactIds;
	}

	public String getMsgTemplate() {
		return msgTemplate;
	}

	public void setMsgTemplate(String msgTemplate) {
		this.msgTemplate = msgTemplate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}
}
