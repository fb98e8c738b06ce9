package com.pelviria.library.storage.realm.impl;

import android.content.Context;

import com.pelviria.domain.entities.loyalty.OrderNotification;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.exceptions.EntityNotFoundException;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.RealmRepository;
import com.pelviria.library.storage.realm.mappers.RealmMapper;
import com.pelviria.library.storage.realm.models.RealmOrderNotification;
import com.pelviria.reactive.converter.RxVersionConverter;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * RxJava 2 variant of the order notification repository. Writes also publish a RepositoryAction on
 * actionPublishSubject, so subscribers of getRepositoryActionObservableRx2 learn of changes.
 */
public class OrderNotificationRepositoryRealmRx2Impl extends RealmRepository<OrderNotification, RealmOrderNotification> implements OrderNotificationRepositoryRx2 {

    // CONSTRUCTOR
    public OrderNotificationRepositoryRealmRx2Impl(Context context, RealmExecutionSchedulers realmSchedulers, RealmConfiguration configuration, Class<RealmOrderNotification> realmObjectClass, RealmMapper<OrderNotification, RealmOrderNotification> mapper) {
        super(context, realmSchedulers, configuration, realmObjectClass, mapper);
    }

    @Override
    public Observable<Long> getUnreadNotificationsCount(final long orderId) {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                Realm realm = getRealmInstance();
                // Emits 0 when the order has no unread notifications.
                emitter.onNext(realm.where(RealmOrderNotification.class)
                        .equalTo("read", false)
                        .equalTo("orderId", orderId)
                        .count());
                emitter.onComplete();
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    @Override
    public Observable<List<OrderNotification>> findAllNotificationsOrderedByNewest(final long orderId) {
        return Observable.create(new ObservableOnSubscribe<List<OrderNotification>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OrderNotification>> emitter) throws Exception {
                Realm realm = getRealmInstance();
                List<OrderNotification> orderNotifications = new ArrayList<>();
                RealmResults<RealmOrderNotification> results = realm.where(RealmOrderNotification.class)
                        .equalTo("orderId", orderId)
                        .sort("creationDate", Sort.DESCENDING)
                        .findAll();
                // Entities are built before realm.close(); managed objects are unreadable after
                // it.
                for(RealmOrderNotification orderNotification : results) {
                    orderNotifications.add(getMapper().mapToEntity(orderNotification));

                }
                emitter.onNext(orderNotifications);
                emitter.onComplete();
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    @Override
    public Observable<OrderNotification> findRx2(long orderId) {
        final long finalOrderId = orderId;
        return Observable.create(new ObservableOnSubscribe<OrderNotification>() {
            @Override
            public void subscribe(ObservableEmitter<OrderNotification> emitter) throws Exception {
                Realm realm = getRealmInstance();
                // The parameter is matched against the notification's id field, not its orderId.
                RealmOrderNotification orderNotification = realm.where(RealmOrderNotification.class).equalTo("id", finalOrderId).findFirst();
                // A missing id ends the stream with EntityNotFoundException instead of completing
                // empty. The Realm is closed in both branches.
                if(orderNotification == null) {
                    emitter.onError(new EntityNotFoundException("The object with id (" + finalOrderId + ") of entity (" + "OrderNotification" + ") doesn't exists"));
                } else {
                    emitter.onNext(getMapper().mapToEntity(orderNotification));
                    emitter.onComplete();
                }
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    @Override
    public Completable updateRx2(final OrderNotification orderNotification) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                Realm realm = getRealmInstance();
                // Update requires an existing row with this id; otherwise it errors with
                // EntityNotFoundException and nothing is written or published.
                if(realm.where(RealmOrderNotification.class).equalTo("id", orderNotification.getId()).count() == 1) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(getMapper().mapToRealm(orderNotification));
                        }
                    });
                    // Published only after the transaction has committed, so listeners that
                    // re-query see the new values.
                    actionPublishSubject.onNext(new RepositoryAction.Update<>(orderNotification));
                    emitter.onComplete();
                } else {
                    emitter.onError(new EntityNotFoundException("The object with id (" + orderNotification.getId() + ") doesn't exist."));
                }
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    @Override
    public Completable createOrUpdateRx2(final OrderNotification orderNotification) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                Realm realm = getRealmInstance();
                // Unlike updateRx2 there is no existence check; copyToRealmOrUpdate inserts or
                // overwrites by primary key.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(getMapper().mapToRealm(orderNotification));
                    }
                });
                // Reports an Update action even when the row was just created.
                actionPublishSubject.onNext(new RepositoryAction.Update<>(orderNotification));
                emitter.onComplete();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }


    @Override
    public Observable<RepositoryAction> getRepositoryActionObservableRx2() {
        // Bridges the RxJava 1 subject into RxJava 2; onBackpressureBuffer queues actions for slow
        // subscribers instead of failing with MissingBackpressureException.
        return RxVersionConverter.toRx2Observable(actionPublishSubject.asObservable().onBackpressureBuffer());
    }

    @Override
    public Observable<Long> getAllUnreadNotificationsCountRx2() {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                Realm realm = getRealmInstance();
                // Counts unread notifications across all orders; emits 0 when none.
                emitter.onNext(realm.where(RealmOrderNotification.class)
                        .equalTo("read", false)
                        .count());
                emitter.onComplete();
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }
}
