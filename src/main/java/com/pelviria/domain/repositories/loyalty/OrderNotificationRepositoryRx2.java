/*
 * RxJava 2 order-notification store that returns Observable even for lookups of a single entity,
 * with Completable writes for create-or-update and update.
 */
package com.pelviria.domain.repositories.loyalty;

import com.pelviria.domain.entities.loyalty.OrderNotification;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.RepositoryRx2;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface OrderNotificationRepositoryRx2 extends RepositoryRx2<OrderNotification> {
    Observable<Long> getUnreadNotificationsCount(long orderId);
    Observable<Long> getAllUnreadNotificationsCountRx2();

    Observable<List<OrderNotification>> findAllNotificationsOrderedByNewest(long id);

    /**
     * Observable rather than Single, so by its type a subscriber may see zero, one or several
     * emissions for an id.
     */
    Observable<OrderNotification> findRx2(long id);

    Completable createOrUpdateRx2(OrderNotification entity);

    Completable updateRx2(OrderNotification entity);

    /**
     * Redeclares the inherited action-stream method with the same RepositoryAction element type.
     */
    @Override
    Observable<RepositoryAction> getRepositoryActionObservableRx2();
}
