/*
 * Stand-in for the two outside services the app calls, the login service and the place
 * autocomplete service: one HTTP server on a loopback port, started once for the JVM, which
 * points the app's settings featuresapp.baseUrl and featuresapp.placesUrl at itself.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StubServers {

	private StubServers() {
	}

	/* The settings are read once when the app's classes load, so a second call keeps the first server. */
	public static synchronized void start() throws IOException {
		if (System.getProperty("featuresapp.baseUrl") != null) {
			return;
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/api/", new LoginService());
		server.createContext("/maps/api/place/autocomplete/json", new PlacesService());
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("featuresapp.baseUrl", base + "/api/");
		System.setProperty("featuresapp.placesUrl", base + "/maps/api/place/autocomplete/json?input=");
	}

	static Map<String, String> query(String rawQuery) {
		Map<String, String> values = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					values.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return values;
	}

	static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
