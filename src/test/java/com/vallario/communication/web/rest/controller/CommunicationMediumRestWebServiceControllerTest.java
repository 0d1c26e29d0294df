/*
 * Exercises the medium REST API through MockMvc with a DEVICE_ID token. It checks the fixed medium
 * type list, then add, a duplicate add, list, edit, an edit missing its description, and delete.
 */
package com.vallario.communication.web.rest.controller;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.vallario.CommunicationTestSupport;

import org.junit.jupiter.api.Test;

class CommunicationMediumRestWebServiceControllerTest extends CommunicationTestSupport {

	private static final String API = "/rest/webservices/communicationMedium";

	@Test
	void addsListsEditsAndDeletesAMedium() throws Exception {
		String token = token(DEVICE_ID);
		// Hamcrest contains requires exactly these three types, in this order.
		call(get(API + "/communicationMediumTypeList"), token, "")
				.andExpect(jsonPath("$.data.communicationMediumTypeList", contains("Email", "SMS", "Push Notification")));

		String name = "Medium " + unique;
		String medium = "{\"mediumName\":\"" + name + "\",\"description\":\"d\"}";
		call(post(API + "/add"), token, medium).andExpect(jsonPath("$.data.communicationMedium").value("communication Medium Added Successfully"));
		call(post(API + "/add"), token, medium).andExpect(jsonPath("$.message").value("communication Medium Aready Exist"));
		// jsonPath fills %s with the name; the filter finds the medium in the list by that name.
		String inList = "$.data.communicationMediumList[?(@.mediumName == '%s')]";
		call(get(API + "/data"), token, "").andExpect(jsonPath(inList, name).exists());

		// The id is read from the table by the unique name.
		int id = jdbcTemplate.queryForObject("select id from communicationMedium where mediumName = ?", Integer.class, name);
		call(post(API + "/edit"), token, "{\"id\":" + id + ",\"mediumName\":\"" + name + " 2\",\"description\":\"d\"}")
				.andExpect(jsonPath("$.data.communicationMedium").value("communication Medium Updated Successfully"));
		// Leaving out description makes the edit fail with the required-fields message.
		call(post(API + "/edit"), token, "{\"id\":" + id + ",\"mediumName\":\"" + name + " 2\"}")
				.andExpect(jsonPath("$.message").value("Please Enter Required Fields"));

		call(delete(API + "/delete"), token, "{\"id\":" + id + "}")
				.andExpect(jsonPath("$.data.communicationMedium").value("communication Medium Deleted Successfully."));
		// The check uses name + " 2", the name the edit gave the medium before it was deleted.
		call(get(API + "/data"), token, "").andExpect(jsonPath(inList, name + " 2").doesNotExist());
	}
}
