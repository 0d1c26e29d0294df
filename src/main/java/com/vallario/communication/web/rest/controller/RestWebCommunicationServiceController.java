/*
 * Base class for REST controllers. It checks a token against a device id by delegating to the
 * injected JWT token service. It fills a reply envelope, and it builds a key-value map for the
 * response payload. Subclasses call these protected helpers and get no request mapping from this
 * class.
 */
package com.vallario.communication.web.rest.controller;

import com.vallario.communication.service.IJWTTokenCommunicationService;
import com.vallario.communication.web.dto.WebServiceResponseCommunicationDTO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The base of the REST controllers: token check and the response they answer with.
 */
public class RestWebCommunicationServiceController {

	@Autowired
	private IJWTTokenCommunicationService jwtTokenCommunicationService;

	/**
	 * The result comes straight from IJWTTokenCommunicationService, and this method adds no check
	 * of its own.
	 */
	protected boolean validateToken(String token, String deviceId) {
		return jwtTokenCommunicationService.validateToken(token, deviceId);
	}

	/**
	 * Overwrites all three fields of the given object in place and returns that same object, so
	 * the caller must not pass null.
	 */
	protected WebServiceResponseCommunicationDTO setWebServieResponse(WebServiceResponseCommunicationDTO webServiceResponse,
			String message, Object data, String status) {
		webServiceResponse.setMessage(message);
		webServiceResponse.setData(data);
		webServiceResponse.setStatus(status);
		return webServiceResponse;
	}

	protected Map<String, Object> getApiResponse(Map<String, Object> apiResponse, String key, Object value) {
		// A null map is replaced by a new HashMap, which lets the first call start the map.
		// Example: getApiResponse(null, "a", 1) returns {a=1}, and passing that map with key "b"
		// adds b. A repeated key overwrites the earlier value.
		if (apiResponse == null) {
			apiResponse = new HashMap<>();
		}
		apiResponse.put(key, value);
		return apiResponse;
	}
}
