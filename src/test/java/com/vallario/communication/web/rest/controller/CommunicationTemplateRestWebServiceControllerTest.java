package com.vallario.communication.web.rest.controller;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.vallario.CommunicationTestSupport;

import org.junit.jupiter.api.Test;

class CommunicationTemplateRestWebServiceControllerTest extends CommunicationTestSupport {

	private static final String API = "/rest/webservices/communicationTemplate";

	@Test
	void addsListsEditsAndDeletesATemplate() throws Exception {
		String token = token(DEVICE_ID);
		// Both lists must match exactly, in this order.
		call(get(API + "/entityTypesList"), token, "").andExpect(jsonPath("$.data.entityTypesList", contains("User", "Customer")));
		call(get(API + "/followUpFrequenceTypeList"), token, "")
				.andExpect(jsonPath("$.data.followUpFrequenceTypeList", contains("Daily", "Weekly", "Monthly")));

		int eventId = event();
		String name = "Template " + unique;
		// The first %s is the name; the second takes extra fields such as the id.
		String template = "{\"commLanguageId\":" + ENGLISH_ID + ",\"commMediumId\":" + EMAIL_ID + ",\"eventId\":" + eventId
				+ ",\"templateName\":\"%s\",\"description\":\"d\",\"receipientGroups\":\"1\",\"msgTemplate\":\"Hello\",\"entityType\":\"User\"%s}";
		call(post(API + "/add"), token, String.format(template, name, ""))
				.andExpect(jsonPath("$.data.communicationTemplate").value("communication Template Added Successfully"));
		// Refused though the name differs, so duplicates are not judged by name alone.
		call(post(API + "/add"), token, String.format(template, name + " again", ""))
				.andExpect(jsonPath("$.message").value("communication Template Aready Exist"));
		// Matches only rows that also show the medium's name, Email here.
		String inList = "$.data.CommunicationTemplateList[?(@.templateName == '%s' && @.mediumName == 'Email')]";
		call(get(API + "/data"), token, "").andExpect(jsonPath(inList, name).exists());

		int id = jdbcTemplate.queryForObject("select id from communicationTemplate where templateName = ?", Integer.class, name);
		call(post(API + "/edit"), token, String.format(template, name + " 2", ",\"id\":" + id))
				.andExpect(jsonPath("$.data.communicationTemplate").value("communication Template Updated Successfully"));
		// An edit without id is refused.
		call(post(API + "/edit"), token, String.format(template, name + " 2", ""))
				.andExpect(jsonPath("$.message").value("Please Enter Required Fields"));
		call(get(API + "/data"), token, "").andExpect(jsonPath(inList, name + " 2").exists());

		call(delete(API + "/delete"), token, "{\"id\":" + id + "}")
				.andExpect(jsonPath("$.data.communicationTemplate").value("communication Template Deleted Successfully."));
		call(get(API + "/data"), token, "").andExpect(jsonPath(inList, name + " 2").doesNotExist());
	}
}
