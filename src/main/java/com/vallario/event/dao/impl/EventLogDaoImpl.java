/*
 * Reads and updates eventLog rows with JdbcTemplate. getCommunicationEventLog lists the logs that
 * are not yet used. markUsedEvent sets isUsed on one of them, so that the next listing leaves that
 * log out.
 */
package com.vallario.event.dao.impl;

import com.vallario.event.dao.IEventLogDao;
import com.vallario.event.web.dto.EventLogDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class EventLogDaoImpl implements IEventLogDao {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public List<EventLogDTO> getCommunicationEventLog(String eventCategory, String eventHandler) {
		Object[] args = new Object[] {eventCategory, eventHandler};
		// The join keeps a log only when it has isUsed = 0 and its event is active and matches
		// both the category and the handler. A log whose event is missing or inactive is never
		// returned.
		return jdbcTemplate.query("select l.* from eventLog l join event e on e.id = l.eventId "
				+ "where l.isUsed = 0 and e.eventCategory = ? and e.eventHandler = ? and e.isActive = 1", args,
				new BeanPropertyRowMapper<>(EventLogDTO.class));
	}

	@Override
	public int markUsedEvent(int id) {
		Object[] args = new Object[] {id};
		// Returns the number of rows changed, which is 0 when no log has that id. A log that is
		// already used is set to 1 again.
		return jdbcTemplate.update("update eventLog set isUsed = 1 where id = ?", args);
	}
}
