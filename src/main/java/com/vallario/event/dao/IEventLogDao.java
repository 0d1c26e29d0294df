/*
 * Lists the unused event log rows for a category and handler, and marks one row as used by its id.
 */
package com.vallario.event.dao;

import com.vallario.event.web.dto.EventLogDTO;

import java.util.List;

public interface IEventLogDao {

	public List<EventLogDTO> getCommunicationEventLog(String eventCategory, String eventHandler);

	public int markUsedEvent(int id);
}
