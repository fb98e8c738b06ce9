package com.facebook;

/**
 * Stand-in for the Facebook SDK's GraphResponse: the answer to a {@link GraphRequest}, its raw
 * JSON text or an error.
 */
public class GraphResponse {

    private final String rawResponse;
    private final FacebookRequestError error;

    GraphResponse(String rawResponse, FacebookRequestError error) {
        this.rawResponse = rawResponse;
        this.error = error;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public FacebookRequestError getError() {
        return error;
    }
}
