/*
 * Mutable bean holding the parameters of one SMS request: a notification URL, a user name and
 * password, dlr and type values, a destination and source, and the message text.
 */
package com.vallario.communication.web.dto;

public class SMSSenderDTO {

	private String notificationUrl;
	private String userName;
	/**
	 * The user name and password are held as plain strings in this bean and are returned as they
	 * are by the getters.
	 */
	private String password;
	private String dlr;
	private String type;
	/**
	 * destination and source are single strings, and nothing here checks their format or splits
	 * several numbers.
	 */
	private String destination;
	private String source;
	/**
	 * msgTemplate carries the text to send, and it is taken as given, with no filling of
	 * placeholders here.
	 */
	private String msgTemplate;

	public String getNotificationUrl() {
		return notificationUrl;
	}

	public void setNotificationUrl(String notificationUrl) {
		this.notificationUrl = notificationUrl;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDlr() {
		return dlr;
	}

	public void setDlr(String dlr) {
		this.dlr = dlr;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getMsgTemplate() {
		return msgTemplate;
	}

	public void setMsgTemplate(String msgTemplate) {
		this.msgTemplate = msgTemplate;
	}
}
