/*
 * Mutable bean holding one email: the sender, the to and cc addresses, the subject, the body,
 * whether the body is HTML, and an optional attachment name and path.
 */
package com.vallario.communication.web.dto;

public class EmailSenderDTO {

	private String from;
	/**
	 * The array setters store the caller's array itself, not a copy, so a later change to that
	 * array also changes this email.
	 */
	private String[] to;
	private String[] cc;
	private String subject;
	private String msgBody;
	/**
	 * The boolean accessors are named isHTML and setHTML, so by the JavaBeans naming rules the
	 * property is called HTML, not isHTML.
	 */
	private boolean isHTML;
	/**
	 * fileName and filePath stay null unless an attachment is set.
	 */
	private String fileName;
	private String filePath;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String[] getTo() {
		return to;
	}

	public void setTo(String[] to) {
		this.to = to;
	}

	public String[] getCc() {
		return cc;
	}

	public void setCc(String[] cc) {
		this.cc = cc;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMsgBody() {
		return msgBody;
	}

	public void setMsgBody(String msgBody) {
		this.msgBody = msgBody;
	}

	public boolean isHTML() {
		return isHTML;
	}

	public void setHTML(boolean isHTML) {
		this.isHTML = isHTML;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
}
