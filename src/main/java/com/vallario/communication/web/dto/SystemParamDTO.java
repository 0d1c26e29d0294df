/*
 * Carries only paramValue, which CommAppPropertiesDaoImpl fills by matching the column name.
 */
package com.vallario.communication.web.dto;

public class SystemParamDTO {

	private String paramValue;

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
}
