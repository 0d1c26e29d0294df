/*
 * Service view for listing events by category, matching the one method of IEventDao.
 */
package com.vallario.event.service;

import com.vallario.event.web.dto.EventDTO;

import java.util.List;

public interface IEventService {

	public List<EventDTO> getEventByCategory(String eventCategory);
}
