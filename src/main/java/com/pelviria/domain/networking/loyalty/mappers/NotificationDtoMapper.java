/*
 * Copies an account notification DTO into a Notification entity: id, creation date, title,
 * message, read flag and event code.
 */
package com.pelviria.domain.networking.loyalty.mappers;

import com.pelviria.domain.entities.account.Notification;
import com.pelviria.domain.networking.account.dtos.AppNotificationDto;

public class NotificationDtoMapper
{
    /**
     * A null dto throws NullPointerException.
     */
    public static Notification mapNotification(AppNotificationDto dto)
    {
        return new Notification(dto.getNotificationId(),
                dto.getCreationDate(),
                dto.getTitle(),
                dto.getMessage(),
                dto.isRead(),
                dto.getEventCode());
    }
}
