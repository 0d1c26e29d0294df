/*
 * An event row as the DAO maps it, where only the id and the event name are kept from the selected
 * columns.
 */
package com.vallario.event.web.dto;

public class EventDTO {

	private int id;
	private String eventName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}
}
