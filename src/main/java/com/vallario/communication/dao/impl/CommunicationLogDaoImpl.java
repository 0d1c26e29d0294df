/*
 * Writes and reads communicationLogs rows. saveCommunicationLog inserts a log and returns its
 * database-generated id, which the two update methods and getCommunicationLogById then target by
 * id. The two updates change separate columns: one sets status together with the timestamp, the
 * other sets response together with referenceId.
 */
package com.vallario.communication.dao.impl;

import com.vallario.communication.dao.ICommunicationLogDao;
import com.vallario.communication.web.dto.CommunicationLogDTO;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.stereotype.Repository;

@Repository
public class CommunicationLogDaoImpl implements ICommunicationLogDao {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Autowired
	private NamedParameterJdbcTemplate namedParamJdbcTemplate;

	@Override
	public int saveCommunicationLog(CommunicationLogDTO communicationLog) {
		KeyHolder keyHolder = new GeneratedKeyHolder();
		// The statement is prepared with RETURN_GENERATED_KEYS so that the driver reports the new
		// row's id into keyHolder.
		jdbcTemplate.update(connection -> {
			PreparedStatement ps = connection.prepareStatement(
					"insert into communicationLogs set commTemplateId=?, eventId=?, contactIds=?, msgTemplate=?, status=?, dateTime=now()", Statement.RETURN_GENERATED_KEYS);
			ps.setInt(1, communicationLog.getCommTemplateId());
			ps.setInt(2, communicationLog.getEventId());
			ps.setString(3, communicationLog.getContactIds());
			ps.setString(4, communicationLog.getMsgTemplate());
			ps.setString(5, communicationLog.getStatus());
			return ps;
		}, keyHolder);

		// Returns the generated id, not a row count as the other write methods do.
		return keyHolder.getKey().intValue();

	}

	@Override
	public int updateCommunicationLog(CommunicationLogDTO communicationLog) {

		SqlParameterSource params = new BeanPropertySqlParameterSource(communicationLog);
		int result = -1;
		// Binds :status and :id from the DTO's getters and also resets dateTime to now, so
		// dateTime records the latest status change rather than the creation time.
		result = namedParamJdbcTemplate.update("update communicationLogs set status=:status, dateTime=now() "
				+ "where id = :id", params);

		return result;

	}

	@Override
	public CommunicationLogDTO getCommunicationLogById(int id) {
		Object[] args = new Object[] { id };
		List<CommunicationLogDTO> communicationLogList = jdbcTemplate.query(
				"select * from communicationLogs where id=?", args,
				new BeanPropertyRowMapper(CommunicationLogDTO.class));

		if (!communicationLogList.isEmpty()) {
			return communicationLogList.get(0);
		} else {
			return null;
		}
	}

	@Override
	public int updateCommunicationLogStatus(CommunicationLogDTO communicationLog) {
		Object[] args = new Object[] { communicationLog.getResponse(), communicationLog.getReferenceId(),
				communicationLog.getId() };

		int result = -1;

		// Leaves status and dateTime unchanged; returns 0 when no row has the id.
		result = jdbcTemplate.update("update communicationLogs set response =?, referenceId=? where id=?", args);

		return result;
	}

}
