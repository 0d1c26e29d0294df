/*
 * Plain get/set holder for a device id, a token and an API key, with no checks, so any of them may
 * be null.
 */
package com.vallario.communication.web.dto;

public class ApiTokenCommunicationDTO {

	private String deviceId;
	private String token;
	private String apiKey;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}
}
