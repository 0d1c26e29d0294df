/*
 * Service view of the event log, with the same two operations as IEventLogDao.
 */
package com.vallario.event.service;

import com.vallario.event.web.dto.EventLogDTO;

import java.util.List;

public interface IEventLogService {

	public List<EventLogDTO> getCommunicationEventLog(String eventCategory, String eventHandler);

	public int markUsedEvent(int id);
}
