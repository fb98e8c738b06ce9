/*
 * Immutable request body holding only a token; here the field is lowercase, unlike Token
 * elsewhere.
 */
package com.pelviria.domain.networking.account.requests;

public class MarkAllNotificationsAsReadRequest {

    private final String token;

    public MarkAllNotificationsAsReadRequest(String token) {
        this.token = token;
    }
}
