/*
 * RxJava 1 queries over notifications that extend the generic Repository: a count of new items, a
 * newest-first list, an offset id, and a bulk mark-as-read by a list of ids.
 */
package com.pelviria.domain.repositories.account;

import com.pelviria.domain.entities.account.Notification;
import com.pelviria.domain.repositories.Repository;

import java.util.List;

import rx.Observable;

public interface NotificationRepository extends Repository<Notification> {
    Observable<Integer> getNewNotificationsCount();

    Observable<List<Notification>> findAllOrderedByNewest();

    Observable<Long> getOffSetNotificationId();

    /**
     * Returns an Observable of Long rather than a plain completion, so subscribers receive a Long
     * after marking.
     */
    Observable<Long> markNotificationsAsRead(List<Long> notificationsIds);
}
