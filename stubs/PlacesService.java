/*
 * Stand-in for the place autocomplete service: answers a GET's input with the places in
 * stubs/places.txt whose name holds it, in any case.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns each nonempty line containing the input as a description-only prediction, with
 * ZERO_RESULTS when none match; an empty input matches every line.
 */
class PlacesService implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String input = StubServers.query(exchange.getRequestURI().getRawQuery()).getOrDefault("input", "").toLowerCase(Locale.ROOT);
		JSONArray predictions = new JSONArray();
		try {
			for (String place : Files.readAllLines(Paths.get("stubs", "places.txt"))) {
				if (!place.isEmpty() && place.toLowerCase(Locale.ROOT).contains(input)) {
					predictions.put(new JSONObject().put("description", place));
				}
			}
			JSONObject reply = new JSONObject().put("predictions", predictions)
					.put("status", predictions.length() > 0 ? "OK" : "ZERO_RESULTS");
			StubServers.reply(exchange, 200, reply.toString());
		} catch (JSONException e) {
			StubServers.reply(exchange, 500, "{}");
		}
	}
}
