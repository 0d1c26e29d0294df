/*
 * Checks issuing and using tokens through the HTTP API: a token opens the API for its own device,
 * a wrong API key gets no token, and tokens for another device or signed with another key are
 * refused.
 */
package com.vallario.communication.web.rest.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.vallario.CommunicationTestSupport;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class JwtTokenCommunicationRestControllerTest extends CommunicationTestSupport {

	private static final String LANGUAGES = "/rest/webservices/communicationLanguage/data";

	@Test
	void givesATokenThatOpensTheApiForItsDevice() throws Exception {
		String token = token(DEVICE_ID);
		call(get(LANGUAGES), token, "").andExpect(jsonPath("$.status").value("SUCCESS"))
				.andExpect(jsonPath("$.data.communicationLanguageList").isArray());
		// The test expects exactly one active row for the device, even though other tests issue
		// tokens for the same device in the same database.
		int active = jdbcTemplate.queryForObject("select count(*) from apiToken where deviceId = ? and isActive = 1", Integer.class, DEVICE_ID);
		assertEquals(1, active);
	}

	@Test
	void refusesAWrongApiKey() throws Exception {
		mockMvc.perform(get("/rest/webservices/jwt/communication/generateToken").header("deviceId", DEVICE_ID).header("apiKey", "wrong"))
				.andExpect(jsonPath("$.status").value("FAILURE"))
				.andExpect(jsonPath("$.data").value("Unable to Create Token. Please try Again"));
	}

	@Test
	void refusesATokenOfAnotherDeviceOrSignedWithAnotherKey() throws Exception {
		// call sends DEVICE_ID, so this token's subject, other-device, does not match.
		String otherDevice = token("other-device");
		call(get(LANGUAGES), otherDevice, "").andExpect(jsonPath("$.message").value("Invalid Token. Please try Again"));

		// Same subject but a different HMAC key, so the signature check fails.
		String forged = Jwts.builder().setSubject(DEVICE_ID)
				.signWith(Keys.hmacShaKeyFor("another-secret-of-at-least-32-bytes".getBytes(StandardCharsets.UTF_8))).compact();
		call(get(LANGUAGES), forged, "").andExpect(jsonPath("$.message").value("Invalid Token. Please try Again"));
	}
}
