/*
 * Answers four notification queries as RxJava 1 Observables: the unread count, the list newest
 * first, the lowest stored id, and marking a set of ids as read. On subscription each one opens a
 * Realm instance on the Realm execution scheduler, emits one value, completes, and closes the
 * instance. Only markNotificationsAsRead writes, and after completing it publishes one Update per
 * changed notification on actionPublishSubject.
 */
package com.pelviria.library.storage.realm.impl;

import android.content.Context;

import com.pelviria.domain.entities.account.Notification;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.account.NotificationRepository;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.RealmRepository;
import com.pelviria.library.storage.realm.mappers.RealmMapper;
import com.pelviria.library.storage.realm.models.RealmNotification;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Realm-backed notification repository on RxJava 1. Each query opens its own Realm instance on
 * the Realm execution scheduler and closes it after emitting.
 */
public class NotificationRepositoryRealmImpl extends RealmRepository<Notification, RealmNotification> implements NotificationRepository {

    /**
     * Every collaborator goes to the superclass, which supplies getRealmInstance, getMapper,
     * realmSchedulers and actionPublishSubject.
     */
    public NotificationRepositoryRealmImpl(Context context, RealmExecutionSchedulers realmSchedulers, RealmConfiguration configuration, Class<RealmNotification> realmObjectClass, RealmMapper<Notification, RealmNotification> mapper) {
        super(context, realmSchedulers, configuration, realmObjectClass, mapper);
    }

    /**
     * Emits the number of notifications not read yet, 0 when none.
     */
    @Override
    public Observable<Integer> getNewNotificationsCount() {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                Realm realm = getRealmInstance();
                // count() returns a long, and it is narrowed to int for the emitted value.
                subscriber.onNext((int) realm.where(RealmNotification.class)
                        .equalTo("read", false)
                        .count());
                subscriber.onCompleted();
                // The instance is closed only after onNext and onCompleted have returned.
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    /**
     * Emits one list, possibly empty, newest creationDate first.
     */
    @Override
    public Observable<List<Notification>> findAllOrderedByNewest() {
        return Observable.create(new Observable.OnSubscribe<List<Notification>>() {
            @Override
            public void call(Subscriber<? super List<Notification>> subscriber) {
                Realm realm = getRealmInstance();
                // Sorting by creationDate descending means dates Monday, Wednesday, Tuesday are
                // emitted as Wednesday, Tuesday, Monday.
                RealmResults<RealmNotification> results = realm.where(RealmNotification.class)
                        .sort("creationDate", Sort.DESCENDING)
                        .findAll();
                // Results are copied into a plain list of mapped entities, so the emitted list
                // stays usable after the Realm closes.
                List<Notification> notifications = new ArrayList<>();
                for (RealmNotification realmNotification : results) {
                    notifications.add(getMapper().mapToEntity(realmNotification));
                }
                subscriber.onNext(notifications);
                subscriber.onCompleted();
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    /**
     * Emits the lowest stored notification id, from which older pages are fetched; 0 when none is
     * stored.
     */
    @Override
    public Observable<Long> getOffSetNotificationId() {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                Realm realm = getRealmInstance();
                // Ascending id puts the smallest first, so stored ids 42, 17 and 90 give 17.
                RealmNotification oldest = realm.where(RealmNotification.class)
                        .sort("id", Sort.ASCENDING)
                        .findFirst();
                // findFirst yields null on an empty table, and that case emits 0.
                subscriber.onNext(oldest == null ? 0L : oldest.getId());
                subscriber.onCompleted();
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    /**
     * Marks the stored notifications with these ids as read, publishes an Update for each, and
     * emits how many were marked; ids with no stored notification are skipped.
     */
    @Override
    public Observable<Long> markNotificationsAsRead(final List<Long> notificationsIds) {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                Realm realm = getRealmInstance();
                final List<Notification> marked = new ArrayList<>();
                try {
                    // All ids are marked in one transaction, so either every change commits or
                    // none does.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // in() matches only ids that are stored. For example, ids [3, 7, 99]
                            // with only 3 and 7 stored marks two notifications and emits 2.
                            RealmResults<RealmNotification> results = realm.where(RealmNotification.class)
                                    .in("id", notificationsIds.toArray(new Long[0]))
                                    .findAll();
                            for (RealmNotification realmNotification : results) {
                                // read is set before mapping, so each collected entity already has
                                // read set to true.
                                realmNotification.setRead(true);
                                marked.add(getMapper().mapToEntity(realmNotification));
                            }
                        }
                    });
                } finally {
                    // The finally block closes the instance even when the transaction throws, and
                    // the exception then leaves call without emitting.
                    realm.close();
                }
                subscriber.onNext((long) marked.size());
                subscriber.onCompleted();
                // Actions are published after onCompleted, one Update per marked notification, in
                // result order.
                for (Notification notification : marked) {
                    actionPublishSubject.onNext(new RepositoryAction.Update<>(notification));
                }
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }
}
