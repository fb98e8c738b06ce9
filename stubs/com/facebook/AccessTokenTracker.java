package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessTokenTracker: told when the current access token
 * changes. As no token ever exists here, the current token never changes, so starting or
 * stopping tracking changes nothing and onCurrentAccessTokenChanged is never called.
 */
public abstract class AccessTokenTracker {

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void startTracking() {
    }

    public void stopTracking() {
    }
}
