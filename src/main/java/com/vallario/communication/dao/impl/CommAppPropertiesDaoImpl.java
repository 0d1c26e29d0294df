/*
 * Looks up one systemParam row by its paramName through JdbcTemplate and returns it as a
 * SystemParamDTO, or null when no row has that name.
 */
package com.vallario.communication.dao.impl;

import com.vallario.communication.dao.ICommAppPropertiesDao;
import com.vallario.communication.web.dto.SystemParamDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class CommAppPropertiesDaoImpl implements ICommAppPropertiesDao {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public SystemParamDTO getSystemParamValueByName(String paramName) {

		Object[] args = new Object[] {paramName};
		// BeanPropertyRowMapper fills only the columns that match a setter, so of the selected
		// columns only paramValue is kept.
		List<SystemParamDTO> systemParamList = jdbcTemplate.query("select * from systemParam where paramName = ?", args,
				new BeanPropertyRowMapper<>(SystemParamDTO.class));

		// If several rows share a name, the first one returned wins.
		if (!systemParamList.isEmpty()) {
			return systemParamList.get(0);
		}else {
			return null;
		}
	}
}
