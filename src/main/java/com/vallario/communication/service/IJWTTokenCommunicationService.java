/*
 * Declares issuing and checking tokens bound to a device id, and checking an API key.
 */
package com.vallario.communication.service;

public interface IJWTTokenCommunicationService {

	public String generateToken(String deviceId);
	
	public boolean validateToken(String jwtToken, String deviceId);
	
	public boolean isValidRequest(String apiKey);
}
