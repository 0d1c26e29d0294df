/*
 * Declares lookups of named system parameters, either as one value or split into fields.
 */
package com.vallario.communication.service;

import java.util.List;

public interface ICommAppPropertiesService {

	public List<String> getCommunicationFields(String fieldName);

	public String getSystemParamValueByName(String paramName);

}
