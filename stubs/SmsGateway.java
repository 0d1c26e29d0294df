/*
 * Stand-in for the SMS gateway (not the real one): a small local server that takes the form that
 * SMSServiceImpl posts to sms.notification.url, for tries and runs on this machine. Start it with
 *   java stubs/SmsGateway.java <port> <user> <password>
 * It answers 1702 to a request that lacks a field and 1703 to a wrong user or password. Otherwise it gives
 * each destination of the comma-separated list a new message id, records the destination and the message
 * (printed, and appended to sms-gateway.log in the folder it runs in) and answers
 * 1701|<destination>|<message id> for each destination, comma-separated.
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;

public class SmsGateway {

	private static final String[] FIELDS = {"username", "password", "dlr", "type", "destination", "source", "message"};

	public static void main(String[] args) throws IOException {
		String user = args[1];
		String password = args[2];
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] nameValue = pair.split("=", 2);
				if (nameValue.length == 2) {
					form.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
				}
			}
			String answer = answer(form, user, password);
			System.out.println(answer);
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("SMS gateway stand-in listening on localhost:" + args[0]);
	}

	private static String answer(Map<String, String> form, String user, String password) throws IOException {
		for (String field : FIELDS) {
			if (form.getOrDefault(field, "").isEmpty()) {
				return "1702";
			}
		}
		if (!user.equals(form.get("username")) || !password.equals(form.get("password"))) {
			return "1703";
		}
		StringJoiner answer = new StringJoiner(",");
		for (String destination : form.get("destination").split(",")) {
			String messageId = UUID.randomUUID().toString();
			String record = messageId + "\t" + destination + "\t" + form.get("message") + System.lineSeparator();
			System.out.print(record);
			Files.writeString(Path.of("sms-gateway.log"), record, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			answer.add("1701|" + destination + "|" + messageId);
		}
		return answer.toString();
	}
}
