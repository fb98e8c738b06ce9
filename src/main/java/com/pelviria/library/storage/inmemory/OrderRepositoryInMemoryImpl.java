/*
 * Keeps Order entities in the inherited in-memory store and adds an RxJava 1 query for the highest
 * stored order id. That query falls back to 0 when the store is empty.
 */
package com.pelviria.library.storage.inmemory;

import android.content.Context;

import com.pelviria.domain.entities.loyalty.Order;
import com.pelviria.domain.repositories.loyalty.OrderRepository;
import com.pelviria.library.storage.abstracts.AbstractRepositoryInMemory;

import java.util.NavigableMap;

import rx.Observable;
import rx.Subscriber;

public class OrderRepositoryInMemoryImpl
        extends AbstractRepositoryInMemory<Order>
        implements OrderRepository {

    public OrderRepositoryInMemoryImpl(Context context) {
        super(context);
    }

    @Override
    public Observable<Long> getOffsetOrderId() {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                if (!getEntities().isEmpty()) {
                    // The cast requires the inherited map to be a NavigableMap, whose lastKey is
                    // its largest key: stored ids 3, 7 and 12 emit 12, and an empty store emits
                    // nothing, so defaultIfEmpty yields 0.
                    subscriber.onNext(((NavigableMap<Long, Order>) getEntities()).lastKey());
                }
                subscriber.onCompleted();
            }
        }).defaultIfEmpty(0L);
    }
}
