/*
 * Passes both calls straight to IEventLogDao with no added checks or logic. Lists, empty results
 * and update counts therefore come back exactly as the DAO returns them.
 */
package com.vallario.event.service.impl;

import com.vallario.event.dao.IEventLogDao;
import com.vallario.event.service.IEventLogService;
import com.vallario.event.web.dto.EventLogDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EventLogServiceImpl implements IEventLogService {

	@Autowired
	private IEventLogDao eventLogDao;

	@Override
	public List<EventLogDTO> getCommunicationEventLog(String eventCategory, String eventHandler) {
		return eventLogDao.getCommunicationEventLog(eventCategory, eventHandler);
	}

	@Override
	public int markUsedEvent(int id) {
		return eventLogDao.markUsedEvent(id);
	}
}
