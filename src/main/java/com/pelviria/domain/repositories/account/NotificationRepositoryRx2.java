/*
 * RxJava 2 notification repository that uses Observable for the count and the newest-first list,
 * Single for lookups and Completable for writes.
 */
package com.pelviria.domain.repositories.account;

import com.pelviria.domain.entities.account.Notification;
import com.pelviria.domain.repositories.RepositoryRx2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface NotificationRepositoryRx2 extends RepositoryRx2<Notification> {
    /**
     * Declared as Observable rather than Single, so one subscription can emit more than one count.
     */
    Observable<Integer> getNewNotificationsCount();

    Observable<List<Notification>> findAllOrderedByNewestRx2();

    Completable createOrUpdateRx2(Notification entity);

    /**
     * The whole list is written through one Completable, so callers get one success or failure
     * signal for the batch.
     */
    Completable createOrUpdateAllRx2(List<Notification> entities);

    Single<Notification> findRx2(long id);

    Single<List<Notification>> findAllEntitiesRx2();
}
