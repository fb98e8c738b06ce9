/*
 * Immutable token and app user id, set only through the constructor and exposed by no getter.
 */
package com.pelviria.domain.networking.social.requests;

public class UnfollowRequest {
    private final String Token;
    private final long AppUserId;

    public UnfollowRequest(String token, long appUserId) {
        Token = token;
        AppUserId = appUserId;
    }
}
