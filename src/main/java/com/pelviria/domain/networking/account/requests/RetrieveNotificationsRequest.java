/*
 * Mutable paging request: Token, page Length and an offset notification ID.
 */
package com.pelviria.domain.networking.account.requests;

public class RetrieveNotificationsRequest {

    public String Token;
    public int Length;
    public long OffsetNotificationId;
}
