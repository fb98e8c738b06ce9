package com.facebook;

import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's GraphRequest: a Graph API request made with an access token.
 * No token exists here and nothing goes over the network: executing a request answers with an
 * error response and no body.
 */
public class GraphRequest {

    private final AccessToken accessToken;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod) {
        this.accessToken = accessToken;
    }

    public GraphResponse executeAndWait() {
        return new GraphResponse(null, new FacebookRequestError(
                accessToken == null ? "No access token" : "Graph API is not available"));
    }
}
