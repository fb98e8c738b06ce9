/*
 * Sends a JSON POST to a URL built from a base address, controller and action, and reports the
 * outcome to a listener. Callers add body members with accumulate, optionally set a listener, and
 * then call execute. Execute runs the request on a new thread, so listener callbacks run on that
 * thread and not on the caller's. The response is buffered before the connection closes, then
 * routed by status code to onResponse or onServerError, or through a thrown exception to
 * onException.
 */
package com.pelviria.core.web;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelviria.domain.networking.ServerUrl;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class WebApiClient {

	private String webServiceUrl;
	/**
	 * Body members are keyed by name, so a repeated name overwrites the earlier value; the map is
	 * kept across execute calls.
	 */
	private Map<String, Object> parameters;

	private WebApiClientListener listener;

	public WebApiClient(String webServiceUrl) {
		this.webServiceUrl = ServerUrl.of(webServiceUrl);
		this.parameters = new HashMap<String, Object>();
	}

	public WebApiClient(String webServiceUrl, WebApiClientListener listener) {
		this.webServiceUrl = ServerUrl.of(webServiceUrl);
		this.parameters = new HashMap<String, Object>();
		setWebApiClientListener(listener);
	}

	public void setWebApiClientListener(WebApiClientListener listener) {
		this.listener = listener;
	}

	public WebApiClient accumulate(String name, Object value) {
		parameters.put(name, value);
		return this;
	}

	/**
	 * Returns at once; nothing is reported if no listener is set.
	 */
	public void execute(final String action, final String controller) {
		Thread thread = new Thread(new Runnable() {
			public void run() {
				executeHttpPostRequest(action, controller);
			}
		});
        thread.start();
	}
	
	private void executeHttpPostRequest(String action, String controller) {
		try {
			HttpResponse response = makePostRequest(action, controller);
			parseHttpResponse(response);

		} catch (Exception exc) {
			// Any failure ends here, including unexpected status codes thrown from
			// parseHttpResponse.
			if (listener != null) {
				listener.onException(exc);
			}
		}
	}
	
	private HttpResponse makePostRequest(String action, String controller) throws UnsupportedEncodingException, IOException, ClientProtocolException {
			HttpClient httpclient = new DefaultHttpClient();
			try {
				HttpPost post = preparePostRequest(action, controller);
				HttpResponse response = httpclient.execute(post);
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					// Buffering copies the body into memory so it can still be read after the
					// connection manager is shut down in the finally block.
					response.setEntity(new BufferedHttpEntity(entity));
				}
				return response;
			} finally {
				httpclient.getConnectionManager().shutdown();
			}
	}
	
	private void parseHttpResponse(HttpResponse response) throws IOException, HttpResponseException {
		String body;
		int statusCode = response.getStatusLine().getStatusCode();
		String statusMsg = response.getStatusLine().getReasonPhrase();
		
		switch (statusCode) {
		case HttpStatus.SC_OK:
			if (listener != null) {
				// The body is read only when a listener exists; a 200 with an empty body gives an
				// empty reader.
				body = EntityUtils.toString(response.getEntity());
				listener.onResponse(new JsonReader(body));
			}
			break;
		case HttpStatus.SC_NO_CONTENT:
			if (listener != null) {
				// A 204 has no body, so an empty reader is passed instead of reading the entity.
				listener.onResponse(new JsonReader());
			}
			break;
		case HttpStatus.SC_INTERNAL_SERVER_ERROR:
			if (listener != null) {
				body = EntityUtils.toString(response.getEntity());
				listener.onServerError(new JsonReader(body));
			}
			break;
		default:
			// Any other status, such as 404, becomes an exception that executeHttpPostRequest
			// hands to onException.
			throw new HttpResponseException(statusCode, statusMsg);
		}
	}

	private HttpPost preparePostRequest(String action, String controller) throws UnsupportedEncodingException {
		// For example, controller "feedback" and action "send" post to the base URL followed by
		// /feedback/send.
		HttpPost post = new HttpPost(webServiceUrl + "/" + controller + "/" + action);
		StringEntity entity = new StringEntity(getJsonParameter(), "UTF8");
		entity.setContentType("application/json");
		post.setHeader("Content-type", "application/json");
		post.setEntity(entity);
		return post;
	}

	private String getJsonParameter() {
		String json = "{";
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(Date.class, new DateAdapter());
		Gson gson = gsonBuilder.create();
		
		for (java.util.Map.Entry<String, Object> entry : parameters.entrySet()) {
			// A separator is needed once anything beyond the opening brace has been written.
			if (json.length() > 1) json += ", ";
			String gsonValue = gson.toJson(entry.getValue());
			// Keys are inserted as given while values go through Gson, so accumulating "id" with 5
			// gives {"id": 5}; entry order follows the HashMap.
			json += "\""+ entry.getKey() + "\": " + gsonValue;
		}
		
		json += "}";
		Log.d("JSON", json);
		return json;
	}
	
}
