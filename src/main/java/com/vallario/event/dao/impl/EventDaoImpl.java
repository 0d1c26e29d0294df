/*
 * Queries the event table with JdbcTemplate for the active events in one category. It maps each
 * row by column name onto EventDTO, which keeps only the id and the event name.
 */
package com.vallario.event.dao.impl;

import com.vallario.event.dao.IEventDao;
import com.vallario.event.web.dto.EventDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class EventDaoImpl implements IEventDao {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public List<EventDTO> getEventByCategory(String eventCategory) {
		Object[] args = new Object[] {eventCategory};
		// Only rows with isActive = 1 are returned. An unknown category gives an empty list, not
		// null.
		return jdbcTemplate.query("select * from event where eventCategory = ? and isActive = 1", args,
				new BeanPropertyRowMapper<>(EventDTO.class));
	}
}
