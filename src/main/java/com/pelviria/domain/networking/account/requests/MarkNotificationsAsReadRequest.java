/*
 * Immutable request body pairing the Token with the IDs of notifications to mark read.
 */
package com.pelviria.domain.networking.account.requests;

import java.util.List;

public class MarkNotificationsAsReadRequest {

    private final String Token;
    private final List<Long> NotificationsIds;

    /**
     * Stores the caller's list reference as given, so later changes to that list show through.
     */
    public MarkNotificationsAsReadRequest(String token, List<Long> notificationsIds) {
        Token = token;
        NotificationsIds = notificationsIds;
    }
}
