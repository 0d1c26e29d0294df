/*
 * Enum with one constant, COMMUNICATION, whose getter returns the string Communication.
 */
package com.vallario.event.common.utility;

public enum EventHandlers {

	COMMUNICATION("Communication");

	private final String eventHandler;

	EventHandlers(String eventHandler) {
		this.eventHandler = eventHandler;
	}

	public String getEventHandler() {
		return eventHandler;
	}
}
