package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the old Facebook SDK's Session (the SDK is not used here: nobody signs in through
 * Facebook). A session is created and made active by {@link UiLifecycleHelper}; it never opens,
 * so it has no access token. A login ({@link com.facebook.widget.LoginButton}) closes it as
 * CLOSED_LOGIN_FAILED with a {@link FacebookOperationCanceledException}, reported to its status
 * callbacks on the main thread.
 */
public class Session {

    /**
     * Told of each change of a session's state.
     */
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    /**
     * A request for more permissions; only an open session may make one.
     */
    public static class NewPermissionsRequest {
        public NewPermissionsRequest(Activity activity, List<String> permissions) {
        }
    }

    private static Session activeSession;

    private final List<StatusCallback> callbacks = new ArrayList<>();
    private SessionState state = SessionState.CREATED;

    public static synchronized Session getActiveSession() {
        return activeSession;
    }

    public static synchronized void setActiveSession(Session session) {
        activeSession = session;
    }

    public synchronized SessionState getState() {
        return state;
    }

    public synchronized boolean isOpened() {
        return state.isOpened();
    }

    public synchronized boolean isClosed() {
        return state.isClosed();
    }

    /**
     * The token of an open session; null, as no session opens here.
     */
    public String getAccessToken() {
        return null;
    }

    public List<String> getPermissions() {
        return Collections.emptyList();
    }

    public synchronized void addCallback(StatusCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized void removeCallback(StatusCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * As in the SDK, only an open session may ask for more permissions.
     */
    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        if (!isOpened()) {
            throw new UnsupportedOperationException("Session: an attempt was made to request new permissions for a session that is not currently open.");
        }
    }

    /**
     * Takes the result of a Facebook login activity; none is ever started here, so none is taken.
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void closeAndClearTokenInformation() {
        changeState(SessionState.CLOSED, null);
    }

    /**
     * A login: there is no Facebook sign-in here, so it ends as cancelled.
     */
    public void openForRead() {
        if (!isClosed()) {
            changeState(SessionState.CLOSED_LOGIN_FAILED,
                    new FacebookOperationCanceledException("Facebook login is not available"));
        }
    }

    private void changeState(final SessionState newState, final Exception exception) {
        final List<StatusCallback> toCall;
        synchronized (this) {
            if (state == newState) {
                return;
            }
            state = newState;
            toCall = new ArrayList<>(callbacks);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (StatusCallback callback : toCall) {
                    callback.call(Session.this, newState, exception);
                }
            }
        });
    }
}
