/*
 * Runs the scheduled communication handler end to end. Each test inserts two users with a new
 * role, an event with one template aimed at that role, and then an event log. It then polls
 * communicationLogs until the handler has settled the log. Mails are read back from the GreenMail
 * SMTP server. SMS goes to an HTTP gateway on port 18091 that records each text and accepts only
 * the password the test sets.
 */
package com.vallario.communication.service.impl;

import static org.assertj.core.api.Assertions.assertThat;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.sun.net.httpserver.HttpServer;
import com.vallario.CommunicationTestSupport;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * Event logs written as the rest of the application writes them, picked up by the scheduled handler.
 */
class CommunicatonHandlerServiceImplTest extends CommunicationTestSupport {

	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP);

	// the SMS gateway: refuses any password but this one, else accepts each destination
	private static HttpServer gateway;
	/**
	 * Written by the test thread and read by the gateway's handler thread, hence volatile.
	 */
	private static volatile String gatewayPassword;
	/**
	 * Filled on the gateway's threads and read by the tests, so it is a thread-safe list.
	 */
	private static final List<String> texts = new CopyOnWriteArrayList<>();

	@BeforeAll
	static void startGateway() throws Exception {
		gateway = HttpServer.create(new InetSocketAddress("localhost", 18091), 0);
		gateway.createContext("/sms", exchange -> {
			String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
			StringJoiner answer = new StringJoiner(",");
			// The check matches only when password sits between two other fields, neither first
			// nor last.
			if (!form.contains("&password=" + gatewayPassword + "&")) {
				answer.add("1703");
			} else {
				// Keeps the destination field's value up to the next &; for example,
				// destination=919800000001,919800000002 gives two numbers.
				for (String destination : form.replaceAll(".*destination=([^&]*).*", "$1").split(",")) {
					// Everything after message= is taken as the text, so message has to be the
					// last field.
					texts.add(destination + ":" + form.replaceAll(".*message=", ""));
					answer.add("1701|" + destination + "|ref" + destination);
				}
			}
			byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		gateway.start();
	}

	@AfterAll
	static void stopGateway() {
		gateway.stop(0);
	}

	private int templateFor(int mediumId, String message) {
		// A fresh role on each call, so the template's group holds only the two users inserted
		// next.
		int roleId = (int) (System.nanoTime() % 1000000000);
		insert("insert into user set email=?, mobileNumber='919800000001', roleId=?", "a" + unique + "@vallario.example", roleId);
		insert("insert into user set email=?, mobileNumber='919800000002', roleId=?", "b" + unique + "@vallario.example", roleId);
		int eventId = event();
		insert("insert into communicationTemplate set commLanguageId=?, commMediumId=?, eventId=?, templateName=?, receipientGroups=?, msgTemplate=?",
				ENGLISH_ID, mediumId, eventId, "Template " + unique, "0," + roleId, message);
		return eventId;
	}

	/**
	 * Polls up to 100 times, 100 ms apart (about ten seconds), until count non-Pending logs exist,
	 * then returns whatever is there, so a slow handler fails the assertions rather than hanging.
	 */
	private List<Map<String, Object>> handledLogs(int eventId, int count) throws InterruptedException {
		String sql = "select status, response, referenceId from communicationLogs where eventId = ? and status <> 'Pending'";
		for (int i = 0; i < 100 && jdbcTemplate.queryForList(sql, eventId).size() < count; i++) {
			Thread.sleep(100);
		}
		return jdbcTemplate.queryForList(sql, eventId);
	}

	@Test
	void mailsTheTemplateToItsRecipientGroupsOncePerEventLog() throws Exception {
		int first = templateFor(EMAIL_ID, "<p>Hello " + unique + "</p>");
		int second = templateFor(EMAIL_ID, "<p>Hello " + unique + "</p>");
		insert("insert into eventLog set eventId=?", first);
		insert("insert into eventLog set eventId=?", second);

		for (int eventId : new int[] {first, second}) {
			assertThat(handledLogs(eventId, 1)).extracting(log -> log.get("status")).containsExactly("Sent");
			// The handler is expected to flag each handled event log with isUsed = 1.
			assertThat(jdbcTemplate.queryForList("select isUsed from eventLog where eventId = ?", Integer.class, eventId)).containsExactly(1);
		}
		List<String> mails = new ArrayList<>();
		for (MimeMessage mail : greenMail.getReceivedMessages()) {
			if (mail.getSubject().equals("Template " + unique)) {
				assertThat(GreenMailUtil.getBody(mail)).contains("<p>Hello " + unique + "</p>");
				// GreenMail keeps one copy per recipient, so each sent mail adds its two To
				// addresses twice.
				mails.add(mail.getRecipients(Message.RecipientType.TO)[0] + " " + mail.getRecipients(Message.RecipientType.TO)[1]);
			}
		}
		// one copy a mailbox: two event logs, two users
		assertThat(mails).containsOnly("a" + unique + "@vallario.example b" + unique + "@vallario.example").hasSize(4);
	}

	@Test
	void textsTheTemplateThroughTheGatewayAndKeepsItsReference() throws Exception {
		gatewayPassword = "smspass";
		int eventId = templateFor(SMS_ID, "<p>Code " + unique + "</p>");
		insert("insert into eventLog set eventId=?", eventId);

		Map<String, Object> log = handledLogs(eventId, 1).get(0);
		// The gateway answers 1701|919800000001|ref919800000001,1701|919800000002|ref919800000002;
		// the log keeps the first code as response and everything after the second | as reference.
		assertThat(log).containsEntry("status", "Sent").containsEntry("response", "1701")
				.containsEntry("referenceId", "ref919800000001,1701|919800000002|ref919800000002");
		// The assertion expects each HTML tag to reach the gateway as a space, so <p>Code X</p>
		// arrives as " Code X ".
		assertThat(texts).contains("919800000001: Code " + unique + " ", "919800000002: Code " + unique + " ");
	}

	@Test
	void keepsTheGatewaysRefusal() throws Exception {
		gatewayPassword = "another password";
		int eventId = templateFor(SMS_ID, "Code " + unique);
		insert("insert into eventLog set eventId=?", eventId);

		Map<String, Object> log = handledLogs(eventId, 1).get(0);
		// A refusal marks the log Failed, keeps the gateway's 1703 code and stores no reference.
		assertThat(log).containsEntry("status", "Failed").containsEntry("response", "1703").containsEntry("referenceId", null);
	}
}
