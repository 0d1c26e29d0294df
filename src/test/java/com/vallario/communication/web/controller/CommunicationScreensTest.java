/*
 * Drives the MVC screens through a real HTTP client on the server's random port. The client keeps
 * cookies and follows redirects, so the body of each POST is the list page the controller
 * redirects to, showing the result message and the table rows. Each test adds a row, checks the
 * duplicate message where the screen has one, finds the id by SQL, opens the update form, then
 * edits and deletes.
 */
package com.vallario.communication.web.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.vallario.CommunicationTestSupport;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * The three screens as a browser uses them: each form posts, the controller redirects back to the list with its message.
 */
class CommunicationScreensTest extends CommunicationTestSupport {

	@LocalServerPort
	private int port;

	/**
	 * The cookie manager keeps the session across the redirect, which Spring's flash attributes
	 * need to carry the message to the list page.
	 */
	private final HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	private String get(String path) throws Exception {
		return browser.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + path)).build(),
				HttpResponse.BodyHandlers.ofString()).body();
	}

	/**
	 * Form values are sent as given, without encoding, so the tests build them only from letters,
	 * digits and +.
	 */
	private String post(String path, String form) throws Exception {
		return browser.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
				.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
				HttpResponse.BodyHandlers.ofString()).body();
	}

	@Test
	void managesLanguages() throws Exception {
		String name = "Language" + unique;
		assertThat(post("/communicationLanguage/add", "languageCode=xx&languageName=" + name + "&description=d"))
				.contains("Communication Language Added Successfully.").contains("<td>" + name + "</td>");
		// A second add with the same language name gives the duplicate message.
		assertThat(post("/communicationLanguage/add", "languageCode=xx&languageName=" + name + "&description=d"))
				.contains("Communication Language Already Exists.");

		// The id is read from the table by the unique name.
		int id = jdbcTemplate.queryForObject("select id from communicationLanguage where languageName = ?", Integer.class, name);
		assertThat(get("/communicationLanguage/update?id=" + id)).contains("action=\"/communicationLanguage/edit\"")
				.contains("name=\"id\" value=\"" + id + "\"").contains("value=\"" + name + "\"");
		assertThat(post("/communicationLanguage/edit", "id=" + id + "&languageCode=xx&languageName=" + name + "B&description=d"))
				.contains("Communication Language Updated Successfully.").contains("<td>" + name + "B</td>");
		// name is a prefix of nameB, so doesNotContain(name) also proves the renamed row is gone.
		assertThat(post("/communicationLanguage/delete", "id=" + id))
				.contains("Communication Language Deleted Successfully.").doesNotContain(name);
	}

	@Test
	void managesMedia() throws Exception {
		// The view offers medium types as options, Push Notification among them.
		assertThat(get("/communicationMedium/view")).contains("<option value=\"Push Notification\"");
		String name = "Medium" + unique;
		assertThat(post("/communicationMedium/add", "mediumName=" + name + "&description=d"))
				.contains("Communication Medium Added Successfully.").contains("<td>" + name + "</td>");

		int id = jdbcTemplate.queryForObject("select id from communicationMedium where mediumName = ?", Integer.class, name);
		assertThat(get("/communicationMedium/update?id=" + id)).contains("action=\"/communicationMedium/edit\"");
		assertThat(post("/communicationMedium/edit", "id=" + id + "&mediumName=" + name + "B&description=d"))
				.contains("Communication Medium Updated Successfully.").contains("<td>" + name + "B</td>");
		assertThat(post("/communicationMedium/delete", "id=" + id))
				.contains("Communication Medium Deleted Successfully.").doesNotContain(name);
	}

	@Test
	void managesTemplatesAndShowsTheirMessage() throws Exception {
		int eventId = event();
		String name = "Template" + unique;
		// templateName comes last, so appending a name, or a name plus B and an id, completes the
		// form. The + decodes to a space, so the message is "Hello X".
		String form = "commLanguageId=" + ENGLISH_ID + "&commMediumId=" + SMS_ID + "&eventId=" + eventId
				+ "&entityType=User&entityTypeId=&description=d&receipientGroups=1&msgTemplate=Hello+" + unique + "&templateName=";
		assertThat(post("/communicationTemplate/add", form + name))
				.contains("Communication Template Added Successfully.").contains("<td>" + name + "</td>").contains("<td>Event " + unique + "</td>");
		assertThat(post("/communicationTemplate/add", form + name)).contains("Communication Template Already Exists.");

		int id = jdbcTemplate.queryForObject("select id from communicationTemplate where templateName = ?", Integer.class, name);
		assertThat(post("/communicationTemplate/detail/" + id, "")).contains("Hello " + unique);
		assertThat(get("/communicationTemplate/update?id=" + id)).contains("action=\"/communicationTemplate/edit\"")
				.contains("<option value=\"" + eventId + "\" selected>");
		assertThat(post("/communicationTemplate/edit", form + name + "B&id=" + id))
				.contains("Communication Template Updated Successfully.").contains("<td>" + name + "B</td>");
		assertThat(post("/communicationTemplate/delete", "id=" + id))
				.contains("Communication Template Deleted Successfully.").doesNotContain(name);
	}
}
