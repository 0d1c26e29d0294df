/*
 * Looks up one system parameter record by its name.
 */
package com.vallario.communication.dao;

import com.vallario.communication.web.dto.SystemParamDTO;

public interface ICommAppPropertiesDao {

	public SystemParamDTO getSystemParamValueByName(String paramName);
}
