package com.facebook;

import com.facebook.model.GraphObject;

/**
 * Stand-in for the old Facebook SDK's Response: the answer to a {@link Request}, either a graph
 * object or an error.
 */
public class Response {

    private final GraphObject graphObject;
    private final FacebookRequestError error;

    Response(GraphObject graphObject, FacebookRequestError error) {
        this.graphObject = graphObject;
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }

    public GraphObject getGraphObject() {
        return graphObject;
    }
}
