/*
 * Serves Order entities from the inherited in-memory map through RxJava 2 types. Reads either copy
 * the map into a list or look up one id when subscribed, and getOffsetOrderId reports the largest
 * key or 0. createOrUpdateRx2 writes when subscribed and then publishes an Add or Update action on
 * the inherited action subject. It decides which kind by checking the map before the write.
 */
package com.pelviria.library.storage.inmemory;

import android.content.Context;

import com.pelviria.domain.entities.loyalty.Order;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.library.storage.abstracts.AbstractRepositoryInMemory;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;
import java.util.concurrent.Callable;

public class OrderRepositoryInMemoryRx2Impl
        extends AbstractRepositoryInMemory<Order>
        implements OrderRepositoryRx2 {

    public OrderRepositoryInMemoryRx2Impl(Context context) {
        super(context);
    }

    @Override
    public Observable<List<Order>> findAllEntitiesRx2() {
        // The copy is taken when this method is called, not on subscription, so later writes do
        // not show up in an Observable that was already built.
        return Observable.just((List<Order>) new ArrayList(getEntities().values()));
    }

    @Override
    public Observable<Order> findRx2(final long primaryKey) {
        // The lookup runs at subscription. An absent id gives null, which RxJava 2's fromCallable
        // signals as an error rather than as an empty result.
        return Observable.fromCallable(new Callable<Order>() {
            @Override
            public Order call() throws Exception {
                return getEntities().get(primaryKey);
            }
        });
    }

    @Override
    public Observable<Long> getOffsetOrderId() {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                if (!getEntities().isEmpty()) {
                    // Needs a NavigableMap store. lastKey is the largest id, and an empty store
                    // emits nothing, so defaultIfEmpty yields 0.
                    emitter.onNext(((NavigableMap<Long, Order>) getEntities()).lastKey());
                }
                emitter.onComplete();
            }
        }).defaultIfEmpty(0L);
    }

    @Override
    public Completable createOrUpdateRx2(final Order order) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (order == null) {
                    emitter.onError(new IllegalArgumentException("Order cannot be null"));
                    return;
                }
                // Decided before the put, because afterwards the id would always be present and
                // every write would count as an update.
                RepositoryAction repositoryAction = exists(order)
                        ? new RepositoryAction.Update<Order>(order)
                        : new RepositoryAction.Add<Order>(order);

                getEntities().put(order.getId(), order);
                // The subscriber completes before listeners on the action subject hear of the
                // change.
                emitter.onComplete();

                actionPublishSubject.onNext(repositoryAction);
            }
        });
    }

    private boolean exists(Order order) {
        // An id mapped to null counts as absent.
        return getEntities().get(order.getId()) != null;
    }
}
