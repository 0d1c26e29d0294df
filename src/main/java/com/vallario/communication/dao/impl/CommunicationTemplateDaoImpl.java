/*
 * Manages rows of communicationTemplate and supplies message text and contact lists. Listings join
 * language, medium and event to add display names, while single lookups read only the template
 * table and skip inactive rows. Inserts and updates bind named parameters from the DTO's getters,
 * and deletes are soft.
 */
package com.vallario.communication.dao.impl;

import com.vallario.communication.dao.ICommunicationTemplateDao;
import com.vallario.communication.web.dto.CommunicationTemplateDTO;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.stereotype.Repository;

@Repository
public class CommunicationTemplateDaoImpl implements ICommunicationTemplateDao {

	

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Autowired
	private NamedParameterJdbcTemplate namedParamJdbcTemplate;
	
	@Override
	public List<CommunicationTemplateDTO> getCommunicationTemplate() {
		// Inner joins drop any template whose language, medium or event row is missing; the joined
		// tables are not filtered by isActive, so a template that points to a soft-deleted
		// language or medium is still listed.
		String query = "select t.*, l.languageName, m.mediumName, e.eventName from communicationTemplate t "
				+ "inner join communicationLanguage l on l.id = t.commLanguageId "
				+ "join communicationMedium m on m.id = t.commMediumId join event e on e.id = t.eventId where t.isActive = 1 and t.isApproved = 1";
		// BeanPropertyRowMapper fills the DTO by column name, including the joined languageName,
		// mediumName and eventName.
		List<CommunicationTemplateDTO> commTemplateList = jdbcTemplate.query(query, new BeanPropertyRowMapper(CommunicationTemplateDTO.class));
		return  commTemplateList;
	}

	@Override
	public int saveCommunicationTemplate(CommunicationTemplateDTO communicationTemplate) {

		// Only one active template is allowed per event and language, and the medium plays no
		// part, so a second template for the same pair on another medium is refused.
		CommunicationTemplateDTO communicationTemplateDTO = getCommunicationTemplateByLanguage(communicationTemplate.getEventId(), communicationTemplate.getCommLanguageId());
		
		if (communicationTemplateDTO == null) {
			SqlParameterSource params = new BeanPropertySqlParameterSource(communicationTemplate);
			int result = -1;
			// Each :name needs a matching getter on the DTO, so the receipientGroups spelling has
			// to stay the same in both places.
			String query = "insert into communicationTemplate set commLanguageId=:commLanguageId, commMediumId=:commMediumId, "
					+ "eventId=:eventId, templateName=:templateName, description=:description, receipientGroups=:receipientGroups, "
					+ "msgTemplate=:msgTemplate, entityType=:entityType, entityTypeId=:entityTypeId, createdBy=:createdBy";
			result = namedParamJdbcTemplate.update(query, params);
			return result;	
		}else {
			// Sentinel for that duplicate; a successful insert returns the row count, normally 1.
			return 2;
		}
		
	}
	
	@Override
	public int updateCommunicationTemplate(CommunicationTemplateDTO communicationTemplate) {

		SqlParameterSource params = new BeanPropertySqlParameterSource(communicationTemplate);
		int result = -1;
		String query = "update communicationTemplate set commLanguageId=:commLanguageId, commMediumId=:commMediumId, "
				+ "eventId=:eventId, templateName=:templateName, description=:description, receipientGroups=:receipientGroups, "
				+ "msgTemplate=:msgTemplate, entityType=:entityType, entityTypeId=:entityTypeId, updatedBy=:updatedBy "
				+ "where id=:id";
		// There is no duplicate check and no isActive filter, and unlike delete this does not set
		// updateTimeStamp; returns 0 for an unknown id.
		result = namedParamJdbcTemplate.update(query, params);
		
		return result;	
	}

	@Override
	public int deleteCommunicationTemplate(CommunicationTemplateDTO communicationTemplate) {

		Object[] args = new Object[] {
				communicationTemplate.getUpdatedBy(),
				communicationTemplate.getId()};    

		int result = -1;
		// Soft delete: the row stays, but every lookup in this class requires isActive = 1 and so
		// skips it.
		result = jdbcTemplate.update("update communicationTemplate set isActive = 0, updatedBy=?, updateTimeStamp=now() where id = ?", args);
		return result;
	}

	@Override
	public CommunicationTemplateDTO getCommunicationTemplateById(int id) {
		
		Object[] args = new Object[] {id};
		List<CommunicationTemplateDTO> commTemplateList =  jdbcTemplate.query("select * from communicationTemplate where id = ? and isActive = 1", args, 
				new BeanPropertyRowMapper(CommunicationTemplateDTO.class));
		if (!commTemplateList.isEmpty()) {
			return commTemplateList.get(0);
		}else {
			return null;
		}
	}

	
	/**
	 * Not declared on the interface; saveCommunicationTemplate uses it for its duplicate check,
	 * and it returns the first active match or null.
	 */
	public CommunicationTemplateDTO getCommunicationTemplateByLanguage(int eventId, int languageId) {
		
		Object[] args = new Object[] {eventId, languageId};
		List<CommunicationTemplateDTO> commTemplateList =  jdbcTemplate.query("select * from communicationTemplate "
				+ "where eventId = ? and commLanguageId =? and isActive = 1", args, 
				new BeanPropertyRowMapper(CommunicationTemplateDTO.class));
		if (!commTemplateList.isEmpty()) {
			return commTemplateList.get(0);
		}else {
			return null;
		}
	}

	@Override
	public String getMessageTemplateDetail(int id) {
		Object[] args = new Object[] {id};
		// queryForObject throws EmptyResultDataAccessException when no active template has the id,
		// rather than returning null as the other lookups do.
		String communicationTemplateMsg =  jdbcTemplate.queryForObject("select msgTemplate from communicationTemplate where id = ? and isActive = 1", args, String.class);
		return communicationTemplateMsg;
		
	}

	@Override
	public List<CommunicationTemplateDTO> getCommTemplateByEvent(int eventId) {
		
		String query = "select t.*, l.languageName, m.mediumName, e.eventName from communicationTemplate t inner join communicationLanguage l on l.id = t.commLanguageId "
				+ "join communicationMedium m on m.id = t.commMediumId join event e on e.id = t.eventId where t.isActive = 1 and t.isApproved = 1 "
				+ "and t.eventId = ?";
		
		Object[] args = new Object[] {eventId};
		List<CommunicationTemplateDTO> commTemplateList = jdbcTemplate.query(query, args, new BeanPropertyRowMapper(CommunicationTemplateDTO.class));
		return  commTemplateList;
	}

	@Override
	public List<String> getGroupContactList(String query, String groupIds) {
		// The caller's query must end just before the IN list, for example "... in ". For groupIds
		// "3,7,9" this appends "(?,?,?)" and binds "3", "7" and "9" as strings; values are not
		// trimmed, so "3, 7" binds " 7".
		List<String> groupIdList = Arrays.asList(groupIds.split(","));
		query += "(" + getGroupIdPlaceholders(groupIdList) + ")";
		List<String> contactList = null;
		contactList = jdbcTemplate.queryForList(query, String.class, groupIdList.toArray());
		return contactList;
	}
	
	// Builds one bind placeholder per group id for the IN list
	private String getGroupIdPlaceholders(List<String> groupIdList) {
		String placeholders = "";
		for (String groupId : groupIdList) {
			// An empty string marks the first id, which writes a lone "?"; each later id appends
			// ",?".
			if(StringUtils.isEmpty(placeholders)) {
				placeholders = "?";
			}else {
				placeholders += ("," + "?");
			}
		}
	return placeholders;
}
}
