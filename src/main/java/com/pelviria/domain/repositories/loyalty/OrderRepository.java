/*
 * Adds to the generic order Repository a single RxJava 1 read of a Long offset order id.
 */
package com.pelviria.domain.repositories.loyalty;

import com.pelviria.domain.entities.loyalty.Order;
import com.pelviria.domain.repositories.Repository;

import rx.Observable;

public interface OrderRepository extends Repository<Order> {
    Observable<Long> getOffsetOrderId();
}
