/*
 * Reads and writes the communicationLanguage table with positional parameters, mapping rows
 * through CommLanguageMapper. Deletes are soft and set isActive to 0. Both single lookups see only
 * active rows, so a deleted language drops out of them and its code and name can be saved again.
 * Saving first calls getCommunicationLanguageByName to check for an active duplicate.
 */
package com.vallario.communication.dao.impl;

import com.vallario.communication.dao.ICommunicationLanguageDao;
import com.vallario.communication.mapper.CommLanguageMapper;
import com.vallario.communication.web.dto.CommunicationLanguageDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class CommunicationLanguageDaoImpl implements ICommunicationLanguageDao {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public List<CommunicationLanguageDTO> getCommunicationLanguage() {
		// Lists only rows that are both active and approved, while the lookups below check
		// isActive alone, so an unapproved language is hidden here but still blocks a duplicate
		// save.
		List<CommunicationLanguageDTO> communicationLanguageList = jdbcTemplate.query("select * from communicationLanguage where isActive = 1 and isApproved = 1", new CommLanguageMapper());
		return communicationLanguageList;
	}	

	@Override
	public int saveCommunicationLanguage(CommunicationLanguageDTO communicationLanguage) {

		// A duplicate needs both code and name to match an active row; the same code with a
		// different name is inserted.
		CommunicationLanguageDTO commLanguage = getCommunicationLanguageByName(communicationLanguage.getLanguageCode(),communicationLanguage.getLanguageName());
		if (commLanguage == null) {

			Object[] args = new Object[] {communicationLanguage.getLanguageCode(),communicationLanguage.getLanguageName(),communicationLanguage.getDescription(),communicationLanguage.getCreatedBy()};       
			int result = -1;
			result = jdbcTemplate.update("insert into communicationLanguage set languageCode=?, languageName=?, description=?, createdBy=?", args);
			return result;
		}else {
			// Sentinel for an existing active duplicate; a successful insert returns the row
			// count, normally 1, so callers can tell the two apart.
			return 2;
		}
	}

	@Override
	public int updateCommunicationLanguage(CommunicationLanguageDTO communicationLanguage) {

		Object[] args = new Object[] {
				communicationLanguage.getLanguageCode(),
				communicationLanguage.getLanguageName(),
				communicationLanguage.getDescription(),
				communicationLanguage.getUpdatedBy(),
				communicationLanguage.getId()};       
		
			int result = -1;
			// There is no duplicate check here, so an update can give a row the same code and name
			// as another active row; returns 0 when no row has the id.
			result = jdbcTemplate.update("update communicationLanguage set languageCode=?, languageName=?, description=?, updatedBy=?, updateTimeStamp=now() where id = ?", args);
			return result;
	}

	@Override
	public int deleteCommunicationLanguage(CommunicationLanguageDTO communicationLanguage) {

			Object[] args = new Object[] {communicationLanguage.getUpdatedBy(), communicationLanguage.getId()};       
					
			int result = -1;
			// Soft delete: the row is kept with isActive set to 0, and the user and time are
			// recorded.
			result = jdbcTemplate.update("update communicationLanguage set isActive = 0, updatedBy=?, updateTimeStamp=now() where id = ?", args);
			return result;
	}

	@Override
	public CommunicationLanguageDTO getCommunicationLanguageByName(String languageCode, String languageName) {

		Object[] args = new Object[] {languageCode, languageName};
		List<CommunicationLanguageDTO> communicationLanguageList = jdbcTemplate.query("select * from communicationLanguage where languageCode=? and languageName=? and isActive = 1", args, new CommLanguageMapper());
	
		if (!communicationLanguageList.isEmpty()) {
			// If several active rows match, only the first one returned is used.
			return communicationLanguageList.get(0);
		}else {
			return null;
		}
	}

	@Override
	public CommunicationLanguageDTO getCommunicationLanguageById(int id) {

		Object[] args = new Object[] {id};
		List<CommunicationLanguageDTO> communicationLanguageList = jdbcTemplate.query("select * from communicationLanguage where id=? and isActive = 1", args, new CommLanguageMapper());
		
		if (!communicationLanguageList.isEmpty()) {
			return communicationLanguageList.get(0);
		}else {
			return null;
		}
	}
}
