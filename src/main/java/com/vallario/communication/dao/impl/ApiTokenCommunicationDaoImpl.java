/*
 * Stores a new API token for a device, first deactivating that device's active token rows so the
 * inserted row becomes its current token. The insert binds deviceId, token and apiKey by name from
 * the DTO's getters; the deactivation is a private positional update.
 */
package com.vallario.communication.dao.impl;

import com.vallario.communication.dao.IApiTokenCommunicationDao;
import com.vallario.communication.web.dto.ApiTokenCommunicationDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.stereotype.Repository;

@Repository
public class ApiTokenCommunicationDaoImpl implements IApiTokenCommunicationDao {

	@Autowired
	private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	
	@Override
	public int saveToken(ApiTokenCommunicationDTO apiTokenCommunicationDTO) {

		SqlParameterSource params = new BeanPropertySqlParameterSource(apiTokenCommunicationDTO);
		int result = -1;
		// This must run before the insert; if the order were reversed, the update would also match
		// the new row whenever it is stored as active.
		updateToken(apiTokenCommunicationDTO.getDeviceId());
		result = namedParameterJdbcTemplate.update("insert into apiToken set deviceId=:deviceId, token=:token, apiKey=:apiKey", params);


		return result; 
	}

	private int updateToken(String deviceId) {

		Object[] args = new Object[] {deviceId};     
		int result = -1;
		// Returns how many rows were deactivated, 0 for a device with no active token; saveToken
		// ignores this value.
		result = jdbcTemplate.update("update apiToken set isActive = 0, updatedDate = now() where deviceId = ? and isActive = 1", args);

		return result;
	}

}
