/*
 * Reads order notifications from a Realm database and exposes the results as RxJava Observables
 * that do nothing until subscribed. Each method wraps one query in Observable.create, opens a
 * Realm instance for that subscription, emits the result once and then completes. The inherited
 * Realm execution scheduler carries out that work. Query results are either counted or mapped to
 * domain OrderNotification entities through the inherited mapper. No state is kept between calls
 * beyond what the base repository holds.
 */
package com.pelviria.library.storage.realm.impl;

import android.content.Context;

import com.pelviria.domain.entities.loyalty.OrderNotification;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepository;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.RealmRepository;
import com.pelviria.library.storage.realm.mappers.RealmMapper;
import com.pelviria.library.storage.realm.models.RealmOrderNotification;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class OrderNotificationRepositoryRealmImpl extends RealmRepository<OrderNotification, RealmOrderNotification> implements OrderNotificationRepository{


    // CONSTRUCTOR
    public OrderNotificationRepositoryRealmImpl(Context context, RealmExecutionSchedulers realmSchedulers, RealmConfiguration configuration, Class<RealmOrderNotification> realmObjectClass, RealmMapper<OrderNotification, RealmOrderNotification> mapper) {
        super(context, realmSchedulers, configuration, realmObjectClass, mapper);
    }

    @Override
    public Observable<Long> getUnreadNotificationsCount(final long orderId) {
        // The query runs once per subscription, not when this method is called, so each subscriber
        // sees the count as it stands at subscribe time.
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                // Each subscription opens its own Realm on the scheduler thread and closes it
                // after emitting, so no instance is shared across threads.
                Realm realm = getRealmInstance();
                // Counts records matching both conditions; for example, if order 42 has three
                // notifications and one is read, this emits 2.
                subscriber.onNext(realm.where(RealmOrderNotification.class)
                        .equalTo("read", false)
                        .equalTo("orderId", orderId)
                        .count());
                subscriber.onCompleted();
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    @Override
    public Observable<Long> getAllUnreadNotificationsCount() {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                Realm realm = getRealmInstance();
                // Same as the per-order count but without the orderId filter, so unread
                // notifications of every order are counted together.
                subscriber.onNext(realm.where(RealmOrderNotification.class)
                        .equalTo("read", false)
                        .count());
                subscriber.onCompleted();
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    @Override
    public Observable<List<OrderNotification>> findAllNotificationsOrderedByNewest(final long orderId) {
        return Observable.create(new Observable.OnSubscribe<List<OrderNotification>>() {
            @Override
            public void call(Subscriber<? super List<OrderNotification>> subscriber) {
                Realm realm = getRealmInstance();
                List<OrderNotification> orderNotifications = new ArrayList<>();
                // Sorting on creationDate in descending order puts the most recent notification at
                // index 0 of the emitted list.
                RealmResults<RealmOrderNotification> results = realm.where(RealmOrderNotification.class)
                        .equalTo("orderId", orderId)
                        .sort("creationDate", Sort.DESCENDING)
                        .findAll();
                // Mapping is done while the Realm is still open, because managed Realm objects
                // cannot be read after close; the emitted list holds domain entities only.
                for(RealmOrderNotification orderNotification : results) {
                    orderNotifications.add(getMapper().mapToEntity(orderNotification));

                }
                subscriber.onNext(orderNotifications);
                subscriber.onCompleted();
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    @Override
    public Observable<List<OrderNotification>> list(final List<Long> notificationsId) {
        return Observable.create(new Observable.OnSubscribe<List<OrderNotification>>() {
            @Override
            public void call(Subscriber<? super List<OrderNotification>> subscriber) {
                Realm realm = getRealmInstance();
                List<OrderNotification> orderNotifications = new ArrayList<>();
                // With an empty id list no query is run, and an empty list is emitted.
                if(!notificationsId.isEmpty()) {
                    // The in() filter takes an array, so the id list is copied into a Long array
                    // of the same size first.
                    Long[] array = new Long[notificationsId.size()];
                    array = notificationsId.toArray(array);
                    RealmResults<RealmOrderNotification> results = realm.where(RealmOrderNotification.class).in("id", array).findAll();
                    for(RealmOrderNotification orderNotification : results) {
                        orderNotifications.add(getMapper().mapToEntity(orderNotification));
                    }
                }
                subscriber.onNext(orderNotifications);
                subscriber.onCompleted();
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .observeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }
}
