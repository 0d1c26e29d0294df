/*
 * Issues HMAC-signed JWTs whose subject is a device id, records each issued token with the
 * configured API key through the DAO, and checks tokens and API keys on later requests. Signing
 * and checking both rebuild the key from jwt.secret on every call, so a token validates only while
 * that secret stays the same.
 */
package com.vallario.communication.service.impl;

import com.vallario.communication.dao.IApiTokenCommunicationDao;
import com.vallario.communication.service.IJWTTokenCommunicationService;
import com.vallario.communication.web.dto.ApiTokenCommunicationDTO;

import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class JWTTokenCommunicationServiceImpl implements IJWTTokenCommunicationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(JWTTokenCommunicationServiceImpl.class);

	@Autowired
	private Environment env;

	@Autowired
	private IApiTokenCommunicationDao apiTokenCommunicationDao;

	@Override
	public String generateToken(String deviceId) {
		long now = System.currentTimeMillis();
		// Expiry is now plus the configured minutes in milliseconds; for example, 30 minutes gives
		// now + 1,800,000.
		String token = Jwts.builder().setSubject(deviceId).setIssuedAt(new Date(now))
				.setExpiration(new Date(now + env.getProperty("jwt.token.validity.minutes", Long.class) * 60000))
				.signWith(getSigningKey()).compact();

		ApiTokenCommunicationDTO apiTokenCommunication = new ApiTokenCommunicationDTO();
		apiTokenCommunication.setDeviceId(deviceId);
		apiTokenCommunication.setToken(token);
		apiTokenCommunication.setApiKey(env.getProperty("jwt.api.key"));
		apiTokenCommunicationDao.saveToken(apiTokenCommunication);
		return token;
	}

	@Override
	public boolean validateToken(String jwtToken, String deviceId) {
		try {
			// Parsing checks the signature and the expiry and throws if either fails. A null or
			// empty token throws IllegalArgumentException, which is also answered with false.
			String subject = Jwts.parserBuilder().setSigningKey(getSigningKey()).build()
					.parseClaimsJws(jwtToken).getBody().getSubject();
			return StringUtils.equals(subject, deviceId);
		} catch (JwtException | IllegalArgumentException e) {
			LOGGER.error("Invalid token for device " + deviceId + " -- " + e.getMessage());
			return false;
		}
	}

	@Override
	public boolean isValidRequest(String apiKey) {
		return StringUtils.equals(apiKey, env.getProperty("jwt.api.key"));
	}

	/**
	 * Keys.hmacShaKeyFor rejects keys under 256 bits, so jwt.secret must be at least 32 bytes in
	 * UTF-8.
	 */
	private Key getSigningKey() {
		return Keys.hmacShaKeyFor(env.getProperty("jwt.secret").getBytes(StandardCharsets.UTF_8));
	}
}
