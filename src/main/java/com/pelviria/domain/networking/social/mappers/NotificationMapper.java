package com.pelviria.domain.networking.social.mappers;

import com.pelviria.domain.entities.account.Notification;
import com.pelviria.domain.networking.account.dtos.AppNotificationDto;
import com.pelviria.domain.usecases.models.NotificationModel;

/**
 * Stateless static helpers that convert between the notification DTO, the entity and the view
 * model.
 */
public class NotificationMapper {

    /**
     * Maps a @{@link AppNotificationDto} into a @{@link Notification}
     * @param dto Remote dto.
     * @return New local entity.
     */
    public static Notification mapNotification(AppNotificationDto dto) {
        // The arguments are positional, in this order: id, date, title, message, read flag and
        // event code. A null dto throws a NullPointerException at the first getter.
        return new Notification(
                dto.getNotificationId(),
                dto.getCreationDate(),
                dto.getTitle(),
                dto.getMessage(),
                dto.isRead(),
                dto.getEventCode()
        );
    }

    /**
     * Maps a @{@link Notification} into a @{@link NotificationModel}
     * @param notification Source entity.
     * @return View model.
     */
    public static NotificationModel mapToViewModel(Notification notification) {
        return new NotificationModel.Builder()
                .buildWithNotification(notification)
                .build();
    }
}
