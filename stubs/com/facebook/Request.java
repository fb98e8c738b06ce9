package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

/**
 * Stand-in for the old Facebook SDK's Request: a Graph API request. A request needs an open
 * session; none opens here, so executeAsync answers on the main thread with an error response
 * (and no user), as the SDK does for a session without a token. Nothing goes over the network.
 */
public class Request {

    /**
     * Told of the answer to a request.
     */
    public interface Callback {
        void onCompleted(Response response);
    }

    /**
     * Told of the answer to a "me" request.
     */
    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private final Session session;
    private final Callback callback;

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.session = session;
        this.callback = callback;
    }

    /**
     * A request for the session's user.
     */
    public static Request newMeRequest(Session session, final GraphUserCallback callback) {
        return new Request(session, "me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(Response response) {
                if (callback != null) {
                    callback.onCompleted((GraphUser) response.getGraphObject(), response);
                }
            }
        });
    }

    public void executeAsync() {
        final Response response = new Response(null, new FacebookRequestError(
                session == null || !session.isOpened() ? "Session is not open" : "Graph API is not available"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }
}
