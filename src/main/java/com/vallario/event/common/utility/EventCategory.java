/*
 * Enum with one constant, AUTOMATIC, whose getter returns the string Automatic.
 */
package com.vallario.event.common.utility;

public enum EventCategory {

	AUTOMATIC("Automatic");

	private final String eventCategory;

	EventCategory(String eventCategory) {
		this.eventCategory = eventCategory;
	}

	public String getEventCategory() {
		return eventCategory;
	}
}
