/*
 * RxJava 1 order-notification queries: unread counts for one order id or across all orders, a
 * lookup by a list of ids, and a newest-first list for one id.
 */
package com.pelviria.domain.repositories.loyalty;

import com.pelviria.domain.entities.loyalty.OrderNotification;
import com.pelviria.domain.repositories.Repository;

import java.util.List;

import rx.Observable;

public interface OrderNotificationRepository extends Repository<OrderNotification> {
    /**
     * Counts are Long here, unlike the Integer counts of alerts and notifications.
     */
    Observable<Long> getUnreadNotificationsCount(long orderId);
    Observable<Long> getAllUnreadNotificationsCount();

    Observable<List<OrderNotification>> list(List<Long> orderNotificationIds);

    Observable<List<OrderNotification>> findAllNotificationsOrderedByNewest(long id);
}
