/*
 * Stand-in for the login service (api/Account/Login): checks EmailAddress and Password, from a
 * POST's JSON body or a GET's query string, against the accounts in stubs/accounts.json.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replies 404 off the login path and 400 on an unreadable JSON body; a match returns the account,
 * minus its Password, under Data with Success "true", otherwise Success "false" and an error
 * message.
 */
class LoginService implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		if (!exchange.getRequestURI().getPath().endsWith("/api/Account/Login")) {
			StubServers.reply(exchange, 404, "{}");
			return;
		}
		try {
			String email;
			String password;
			if ("POST".equals(exchange.getRequestMethod())) {
				JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				email = body.optString("EmailAddress");
				password = body.optString("Password");
			} else {
				Map<String, String> query = StubServers.query(exchange.getRequestURI().getRawQuery());
				email = query.getOrDefault("EmailAddress", "");
				password = query.getOrDefault("Password", "");
			}
			StubServers.reply(exchange, 200, login(email, password).toString());
		} catch (JSONException e) {
			StubServers.reply(exchange, 400, "{}");
		}
	}

	private JSONObject login(String email, String password) throws IOException, JSONException {
		JSONArray accounts = new JSONArray(Files.readString(Paths.get("stubs", "accounts.json")));
		JSONObject result = new JSONObject();
		JSONObject reply = new JSONObject().put("Result", result);
		for (int i = 0; i < accounts.length(); i++) {
			JSONObject account = accounts.getJSONObject(i);
			if (account.getString("EmailAddress").equalsIgnoreCase(email) && account.getString("Password").equals(password)) {
				account.remove("Password");
				result.put("Success", "true").put("Error", "");
				return reply.put("Data", account);
			}
		}
		result.put("Success", "false").put("Error", "The email address or password is incorrect.");
		return reply;
	}
}
