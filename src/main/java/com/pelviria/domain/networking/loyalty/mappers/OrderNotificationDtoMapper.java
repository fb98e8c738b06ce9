/*
 * Turns a notification DTO into an OrderNotification tied to an order id that comes from the
 * caller rather than from the DTO.
 */
package com.pelviria.domain.networking.loyalty.mappers;

import com.pelviria.domain.entities.loyalty.OrderNotification;
import com.pelviria.domain.networking.account.dtos.AppNotificationDto;

public class OrderNotificationDtoMapper
{
    public static OrderNotification mapToEntity(AppNotificationDto dto, long orderId)
    {
        // Unlike NotificationDtoMapper, this copies no event code; only id, dates, text and read
        // flag are taken from the dto.
        return new OrderNotification(
                dto.getNotificationId(),
                orderId,
                dto.getCreationDate(),
                dto.getTitle(),
                dto.getMessage(),
                dto.isRead()
        );
    }
}
