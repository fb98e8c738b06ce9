/*
 * Immutable pair of a token and a target app user id, set once in the constructor and exposed by
 * no getter.
 */
package com.pelviria.domain.networking.social.requests;

public class FollowRequest {
    private final String Token;
    private final long AppUserId;

    public FollowRequest(String token, long appUserId) {
        Token = token;
        AppUserId = appUserId;
    }
}
