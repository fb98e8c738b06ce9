/*
 * Callbacks through which WebApiClient reports success, server error or failure.
 */
package com.pelviria.core.web;

public interface WebApiClientListener {
    public void onResponse(JsonReader response);
    public void onServerError(JsonReader response);
	public void onException(Exception exc);
}
