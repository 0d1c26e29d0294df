/*
 * Reads the events of one category, and EventDaoImpl implements it with JdbcTemplate.
 */
package com.vallario.event.dao;

import com.vallario.event.web.dto.EventDTO;

import java.util.List;

public interface IEventDao {

	public List<EventDTO> getEventByCategory(String eventCategory);
}
