/*
 * Forwards getEventByCategory to IEventDao unchanged. With EventDaoImpl, the result is an empty
 * list when no active event has that category.
 */
package com.vallario.event.service.impl;

import com.vallario.event.dao.IEventDao;
import com.vallario.event.service.IEventService;
import com.vallario.event.web.dto.EventDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EventServiceImpl implements IEventService {

	@Autowired
	private IEventDao eventDao;

	@Override
	public List<EventDTO> getEventByCategory(String eventCategory) {
		return eventDao.getEventByCategory(eventCategory);
	}
}
