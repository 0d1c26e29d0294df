/*
 * Reads and writes the communicationMedium table, mapping rows through CommunicationMediumMapper.
 * Deletion is soft and sets isActive to 0. Both single lookups see only active rows, so a deleted
 * medium is no longer found by id or name and its name is free for a new insert.
 */
package com.vallario.communication.dao.impl;

import com.vallario.communication.dao.ICommunicationMediumDao;
import com.vallario.communication.mapper.CommunicationMediumMapper;
import com.vallario.communication.web.dto.CommunicationMediumDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class CommunicationMediumDaoImpl implements ICommunicationMediumDao {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public List<CommunicationMediumDTO> getCommunicationMedium() {
		// Lists only media that are active and approved; the name check used by save looks at
		// isActive alone, so an unapproved medium still blocks a new one with the same name.
		List<CommunicationMediumDTO> communicationMediumList = jdbcTemplate.query("select * from communicationMedium where isActive = 1 and isApproved = 1", new CommunicationMediumMapper());
		return communicationMediumList;
	}

	@Override
	public int saveCommunicationMedium(CommunicationMediumDTO commMediumDTO) {
		
		// Duplicates are judged by mediumName alone, compared the way the database compares
		// strings.
		CommunicationMediumDTO communicationMediumDTO = getCommunicationMediumByName(commMediumDTO.getMediumName());
		if (communicationMediumDTO == null) {

			Object[] args = new Object[] {commMediumDTO.getMediumName(),commMediumDTO.getDescription(),commMediumDTO.getCreatedBy()};       
			int result = -1;
			result = jdbcTemplate.update("insert into communicationMedium set mediumName=?, description=?, createdBy=?", args);
			return result;
		}else {
			// Sentinel for an existing active medium with this name; a successful insert returns
			// the row count, normally 1.
			return 2;
		}
	}

	@Override
	public int updateCommunicationMedium(CommunicationMediumDTO communicationMedium) {

			Object[] args = new Object[] {
					communicationMedium.getMediumName(),
					communicationMedium.getDescription(),
					communicationMedium.getUpdatedBy(),
					communicationMedium.getId()};    
					
			int result = -1;
			// Names are not checked again, so a rename can create a second active medium with an
			// existing name; returns 0 for an unknown id.
			result = jdbcTemplate.update("update communicationMedium set mediumName=?, description=?, updatedBy=?, updateTimeStamp=now() where id = ?", args);
			return result;
	}

	@Override
	public int deleteCommunicationMedium(CommunicationMediumDTO communicationMedium) {

			Object[] args = new Object[] {
					communicationMedium.getUpdatedBy(),
					communicationMedium.getId()};    
		
			int result = -1;
			// Soft delete that keeps the row and records the user and the time.
			result = jdbcTemplate.update("update communicationMedium set isActive = 0, updatedBy=?, updateTimeStamp=now() where id = ?", args);
			return result;
	}

	@Override
	public CommunicationMediumDTO getCommunicationMediumById(int id) {

		Object[] args = new Object[] {id};
		List<CommunicationMediumDTO> communicationMediumList = jdbcTemplate.query("select * from communicationMedium where id=? and isActive = 1", args, new CommunicationMediumMapper());	

		if (!communicationMediumList.isEmpty()) {
			return communicationMediumList.get(0);
		}else {
			return null;
		}
	}

	@Override
	public CommunicationMediumDTO getCommunicationMediumByName(String communicationMedium) {

		Object[] args = new Object[] {communicationMedium};
		List<CommunicationMediumDTO> communicationMediumList = jdbcTemplate.query("select * from communicationMedium where mediumName =? and isActive = 1", args, new CommunicationMediumMapper());		
		// If several active rows share the name, the first one returned is used.
		if (!communicationMediumList.isEmpty()) {
			return communicationMediumList.get(0);
		}else {
			return null;
		}
	}

}
