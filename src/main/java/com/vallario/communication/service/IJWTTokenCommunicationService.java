package com.vallario.communication.service;

public interface IJWTTokenCommunicationService {

	public String generateToken(String userId);
	
	public boolean validateToken(String jwtToken, String userId);
	
	public boolean isValidRequest(String emailRequest);
}
