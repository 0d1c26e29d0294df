/*
 * Base for the integration tests. It gives helpers that get a JWT from the token endpoint, send
 * JSON requests with the device and token headers, and insert rows directly through JDBC,
 * returning their generated id. The SMS URL points at localhost:18091, where the handler test runs
 * its gateway.
 */
package com.vallario;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.jayway.jsonpath.JsonPath;

import java.sql.PreparedStatement;
import java.sql.Statement;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The whole application on a random port against its own MariaDB database; one context for every test class.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = {
		"spring.datasource.url=jdbc:mariadb://localhost:3306/communication_test?createDatabaseIfNotExist=true",
		"communication.handler.delay=500",
		"sms.notification.url=http://localhost:18091/sms" })
@AutoConfigureMockMvc
public abstract class CommunicationTestSupport {

	// call always sends this device id, so every token passed to call is checked against it.
	protected static final String DEVICE_ID = "test-device";

	// seeded by data.sql
	protected static final int ENGLISH_ID = 1;
	protected static final int EMAIL_ID = 1;
	protected static final int SMS_ID = 2;

	@Autowired
	protected MockMvc mockMvc;

	@Autowired
	protected JdbcTemplate jdbcTemplate;

	@Value("${jwt.api.key}")
	protected String apiKey;

	// JUnit makes a new instance for each test method, so each test gets its own value; names
	// built from it don't collide with rows that other tests leave in the same database.
	protected final String unique = String.valueOf(System.nanoTime());

	protected String token(String deviceId) throws Exception {
		String body = mockMvc.perform(get("/rest/webservices/jwt/communication/generateToken")
				.header("deviceId", deviceId).header("apiKey", apiKey)).andReturn().getResponse().getContentAsString();
		return JsonPath.read(body, "$.data.token");
	}

	protected ResultActions call(MockHttpServletRequestBuilder request, String token, String json) throws Exception {
		return mockMvc.perform(request.header("deviceId", DEVICE_ID).header("token", token)
				.contentType(MediaType.APPLICATION_JSON).content(json));
	}

	protected int insert(String sql, Object... args) {
		KeyHolder keyHolder = new GeneratedKeyHolder();
		jdbcTemplate.update(connection -> {
			PreparedStatement ps = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			return ps;
		}, keyHolder);
		return keyHolder.getKey().intValue();
	}

	// a new automatic communication event
	protected int event() {
		return insert("insert into event set eventName=?, eventCategory='Automatic', eventHandler='Communication'", "Event " + unique);
	}
}
