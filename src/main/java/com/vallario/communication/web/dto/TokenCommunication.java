/*
 * Immutable holder for one token string, set once in the constructor.
 */
package com.vallario.communication.web.dto;

public class TokenCommunication {

	private String token;

	public TokenCommunication(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
