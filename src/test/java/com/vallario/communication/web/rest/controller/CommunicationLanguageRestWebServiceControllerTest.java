/*
 * Exercises the language REST API through MockMvc, sending a token for DEVICE_ID on every request.
 * It covers add, a duplicate add, list, edit and delete, then the refusals for missing fields and
 * for a bad token. Expected messages are matched character for character as the API returns them.
 */
package com.vallario.communication.web.rest.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.vallario.CommunicationTestSupport;

import org.junit.jupiter.api.Test;

class CommunicationLanguageRestWebServiceControllerTest extends CommunicationTestSupport {

	private static final String API = "/rest/webservices/communicationLanguage";

	@Test
	void addsListsEditsAndDeletesALanguage() throws Exception {
		String token = token(DEVICE_ID);
		String name = "Language " + unique;
		String language = "{\"languageCode\":\"xx\",\"languageName\":\"" + name + "\",\"description\":\"d\"}";
		call(post(API + "/add"), token, language).andExpect(jsonPath("$.data.communicationLanguage").value("communication Language Added Successfully"));
		call(post(API + "/add"), token, language).andExpect(jsonPath("$.message").value("communication Language Aready Exist"));
		// A JsonPath filter over the list; jsonPath fills %s with the name given after it.
		String inList = "$.data.communicationLanguageList[?(@.languageName == '%s')]";
		call(get(API + "/data"), token, "").andExpect(jsonPath(inList, name).exists());

		// The id is read from the table by the unique name, for the edit and delete calls.
		int id = jdbcTemplate.queryForObject("select id from communicationLanguage where languageName = ?", Integer.class, name);
		// Edit changes both the code and the name; the list must then show the new name.
		call(post(API + "/edit"), token, "{\"id\":" + id + ",\"languageCode\":\"yy\",\"languageName\":\"" + name + " 2\",\"description\":\"d\"}")
				.andExpect(jsonPath("$.data.communicationLanguage").value("communication Language Updated Successfully"));
		call(get(API + "/data"), token, "").andExpect(jsonPath(inList, name + " 2").exists());

		// Delete takes the id in a JSON body, not in the path.
		call(delete(API + "/delete"), token, "{\"id\":" + id + "}")
				.andExpect(jsonPath("$.data.communicationLanguage").value("communication Language Deleted Successfully."));
		call(get(API + "/data"), token, "").andExpect(jsonPath(inList, name + " 2").doesNotExist());
	}

	@Test
	void refusesMissingFieldsAndABadToken() throws Exception {
		String token = token(DEVICE_ID);
		// A blank languageName counts as missing.
		call(post(API + "/add"), token, "{\"languageCode\":\"xx\",\"languageName\":\"\",\"description\":\"d\"}")
				.andExpect(jsonPath("$.message").value("Please Enter Required Fields"));
		// An edit without an id is refused.
		call(post(API + "/edit"), token, "{\"languageCode\":\"xx\",\"languageName\":\"n\",\"description\":\"d\"}")
				.andExpect(jsonPath("$.message").value("Please Enter Required Fields"));
		call(delete(API + "/delete"), token, "{}").andExpect(jsonPath("$.message").value("Please Enter Required Fields"));
		// The body is complete, so the token alone causes this refusal.
		call(post(API + "/add"), "not-a-token", "{\"languageCode\":\"xx\",\"languageName\":\"n\",\"description\":\"d\"}")
				.andExpect(jsonPath("$.message").value("Invalid Token. Please try Again"));
	}
}
