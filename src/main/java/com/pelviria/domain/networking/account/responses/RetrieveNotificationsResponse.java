/*
 * Page of AppNotificationDto values with unread IDs held as strings, plus updated user points.
 * OldestNotificationId is a long, matching the request's OffsetNotificationId.
 */
package com.pelviria.domain.networking.account.responses;

import com.pelviria.domain.networking.account.dtos.AppNotificationDto;

import java.util.List;

public class RetrieveNotificationsResponse {

    public List<AppNotificationDto> Notifications;
    public List<String> UnreadNotificationsIds;
    public long OldestNotificationId;
    public long UpdatedUserPoints;
}
