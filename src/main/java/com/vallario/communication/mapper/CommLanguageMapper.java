/*
 * Turns one row of a JDBC result set into a CommunicationLanguageDTO for Spring's RowMapper
 * contract, copying the id, language code, language name and description columns.
 */
package com.vallario.communication.mapper;

import com.vallario.communication.web.dto.CommunicationLanguageDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class CommLanguageMapper implements RowMapper<CommunicationLanguageDTO> {

	@Override
	public CommunicationLanguageDTO mapRow(ResultSet rs, int rowNum) throws SQLException {
		final CommunicationLanguageDTO commLanguageDTO=new CommunicationLanguageDTO();
		// Columns are read by label, so the query must return these exact names or aliases; an SQL
		// NULL id reads as 0.
		commLanguageDTO.setId(rs.getInt("id"));
		commLanguageDTO.setLanguageCode(rs.getString("languageCode"));
		commLanguageDTO.setLanguageName(rs.getString("languageName"));
		commLanguageDTO.setDescription(rs.getString("description"));
		return commLanguageDTO;
	}

}
