/*
 * Sends one blocking HTTP request to the backend and returns the response body parsed as a JSON
 * object. POST requests carry the parameters as a JSON body, and GET requests carry them as an
 * encoded query string. The cookie store, the captured auth cookie and the HTTP context are
 * static, so all instances share one session. Once a cookie is captured, later requests replay it
 * through the shared context. Each call builds a fresh client with 12-second connect and read
 * timeouts and shuts it down after reading the body.
 */
package bcx.za.featuresapp.Model.ServiceAccess.ServiceAccess;

import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class ServiceClient {
	/**
	 * Can be overridden by the featuresapp.baseUrl system property; method names are appended with
	 * no separator added.
	 */
	private static String BASE_URL = System.getProperty("featuresapp.baseUrl", "http://backend.example/api/");
	static InputStream is = null;

	/**
	 * Shared by all instances; holds the cookie sent on requests that use localContext.
	 */
	private static CookieStore basicCookieStore = new BasicCookieStore();
	/**
	 * First cookie captured from a response; null until one is captured or after a login clears
	 * it.
	 */
	private static Cookie authCookie = null;
	private static HttpContext localContext = new BasicHttpContext();

	/* Preparers */

	public JSONObject doServiceCall(String method, String[] paramNames, String[] paramValues, Boolean isPost) throws IOException, JSONException,
			SocketTimeoutException, ConnectTimeoutException {
		String result = "";
		JSONObject json = null;

		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		int timeoutConnection = 12000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 12000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		InputStream is;

		if (isPost) {

			HttpPost httpPost = new HttpPost(BASE_URL + method);
			StringEntity se = new StringEntity(buildParameters(paramNames, paramValues).toString());
			se.setContentType(new BasicHeader("Content-Type", "application/json"));
			httpPost.setEntity(se);

			/* Cookie Store */
			localContext.setAttribute("http.cookie-store", basicCookieStore);

			// The login call goes out without the shared context, so no stored cookie is sent, and
			// clearing authCookie lets this response's cookie be captured below.
			if ("api/Account/Login".equals(method)) {
				authCookie = null;
				is = httpClient.execute(httpPost).getEntity().getContent();
			} else {
				is = httpClient.execute(httpPost, localContext).getEntity().getContent();
			}

		} else {

			HttpGet httpGet = new HttpGet(BASE_URL + method + buildUrl(paramNames, paramValues));
			httpGet.setHeader("Content-Type", "application/json");

			/* Cookie Store */
			localContext.setAttribute("http.cookie-store", basicCookieStore);

			is = httpClient.execute(httpGet, localContext).getEntity().getContent();
		}

		// If there is an existing cookie, it wil stick with it

		if (authCookie == null) {
			// Reads the cookies this call's own client received; only the first one is kept.
			List<Cookie> cookies = httpClient.getCookieStore().getCookies();

			if (cookies.size() > 0) {
				authCookie = cookies.get(0);
			}

			// Once authCookie is set this block is skipped, so the stored cookie stays until the
			// next login clears it.
			basicCookieStore.addCookie(authCookie);
		}

		try {
			// Decodes the body as UTF-8 line by line, appending a newline after each line.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			result = sb.toString();

		} catch (Exception e) {
			Log.e("log_tag", "Error converting result " + e.toString());
			// The error is logged and rethrown; finally still closes the stream and shuts the
			// client down.
			throw e;
		} finally {
			is.close();
			httpClient.getConnectionManager().shutdown();
		}

		try {
			// A body that is not a JSON object throws JSONException to the caller.
			json = new JSONObject(result);
		} catch (JSONException e) {
			Log.e("log_tag", "Error parsing data " + e.toString());
			throw e;
		}

		return json;
	}

	/**
	 * Pairs names and values by index, so paramValues must be at least as long as paramNames.
	 * Example: names {"user","pass"} with values {"a","b"} give {"user":"a","pass":"b"}.
	 */
	protected JSONObject buildParameters(String[] paramNames, String[] paramValues) throws JSONException {
		JSONObject json = new JSONObject();
		for (int i = 0; i < paramNames.length; i++) {
			json.put(paramNames[i].toString(), paramValues[i].toString());
		}

		return json;
	}

	/**
	 * Prefixes the first pair with ? and later ones with &, encoding only the values. Example:
	 * names {"id","q"} with values {"7","a b"} give "?id=7&q=a%20b". Empty arrays give an empty
	 * string.
	 */
	protected String buildUrl(String[] paramNames, String[] paramValues) {
		String URL = "";
		for (int i = 0; i < paramNames.length; i++) {
			if (URL.length() <= 0)
				URL = "?" + paramNames[i].toString() + "=" + Uri.encode(paramValues[i].toString());
			else
				URL += "&" + paramNames[i].toString() + "=" + Uri.encode(paramValues[i].toString());
		}
		return URL;
	}

	/* Setters and Getters */
	public static String getBASE_URL() {
		return BASE_URL;
	}

	public static CookieStore getBasicCookieStore() {
		return basicCookieStore;
	}

}
