/*
 * Reply envelope with a message, an optional payload of any type, and a status string.
 */
package com.vallario.communication.web.dto;

public class WebServiceResponseCommunicationDTO {

	private String message;
	private Object data;
	private String status;

	/**
	 * Only the message is set at construction, so data and status stay null until their setters
	 * run.
	 */
	public WebServiceResponseCommunicationDTO(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
