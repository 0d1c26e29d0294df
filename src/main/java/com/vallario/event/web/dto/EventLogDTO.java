/*
 * An event log row reduced to its own id and the id of the event it belongs to.
 */
package com.vallario.event.web.dto;

public class EventLogDTO {

	private int id;
	private int eventId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}
}
