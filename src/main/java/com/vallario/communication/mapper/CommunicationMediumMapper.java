/*
 * Turns one JDBC result row into a CommunicationMediumDTO, copying its id, medium name and
 * description for Spring's RowMapper contract.
 */
package com.vallario.communication.mapper;

import com.vallario.communication.web.dto.CommunicationMediumDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class CommunicationMediumMapper implements RowMapper<CommunicationMediumDTO>{

	@Override
	public CommunicationMediumDTO mapRow(ResultSet rs, int rowNum) throws SQLException {
		final CommunicationMediumDTO commMediumDTO = new CommunicationMediumDTO();
		// Columns are read by label; a NULL id reads as 0, while NULL text stays null.
		commMediumDTO.setId(rs.getInt("id"));
		commMediumDTO.setMediumName(rs.getString("mediumName"));
		commMediumDTO.setDescription(rs.getString("description"));
		return commMediumDTO;
	}
}
