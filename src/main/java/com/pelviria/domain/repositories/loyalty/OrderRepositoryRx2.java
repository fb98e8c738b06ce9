/*
 * RxJava 2 order access on the Repository base: an Observable lookup and list, a Completable
 * create-or-update, and the Long offset order id.
 */
package com.pelviria.domain.repositories.loyalty;

import com.pelviria.domain.entities.loyalty.Order;
import com.pelviria.domain.repositories.Repository;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface OrderRepositoryRx2 extends Repository<Order> {
    Observable<Order> findRx2(long id);

    Completable createOrUpdateRx2(Order entity);

    Observable<List<Order>> findAllEntitiesRx2();

    Observable<Long> getOffsetOrderId();
}
