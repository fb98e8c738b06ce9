package com.facebook;

/**
 * Stand-in for the old Facebook SDK's SessionState. A stand-in session never gets past CREATED
 * except to a closed state: a login reports CLOSED_LOGIN_FAILED (cancelled).
 */
public enum SessionState {
    CREATED, OPENED, CLOSED_LOGIN_FAILED, CLOSED;

    public boolean isOpened() {
        return this == OPENED;
    }

    public boolean isClosed() {
        return this == CLOSED_LOGIN_FAILED || this == CLOSED;
    }
}
