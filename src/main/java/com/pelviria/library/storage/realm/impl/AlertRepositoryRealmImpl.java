/*
 * Both queries build an Observable that does nothing until it is subscribed; each subscription
 * then opens a Realm, runs the query, emits, and closes the Realm, all on the scheduler supplied
 * by RealmExecutionSchedulers.
 */
package com.pelviria.library.storage.realm.impl;

import android.content.Context;

import com.pelviria.domain.entities.account.Alert;
import com.pelviria.domain.repositories.account.AlertRepository;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.RealmRepository;
import com.pelviria.library.storage.realm.mappers.RealmMapper;
import com.pelviria.library.storage.realm.models.RealmAlert;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Realm-backed alert repository on RxJava 1. Each query opens its own Realm instance on the Realm
 * execution scheduler and closes it after emitting.
 */
public class AlertRepositoryRealmImpl extends RealmRepository<Alert, RealmAlert> implements AlertRepository {

    public AlertRepositoryRealmImpl(Context context, RealmExecutionSchedulers realmSchedulers, RealmConfiguration configuration, Class<RealmAlert> realmObjectClass, RealmMapper<Alert, RealmAlert> mapper) {
        super(context, realmSchedulers, configuration, realmObjectClass, mapper);
    }

    /**
     * Emits the number of alerts not read yet, 0 when none.
     */
    @Override
    public Observable<Integer> getUnreadAlertCount() {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // Realm instances are bound to one thread, so this one is opened and closed in the
                // same call on the subscribe scheduler.
                Realm realm = getRealmInstance();
                // Realm returns the count as a long; it is narrowed to int for the Integer stream.
                subscriber.onNext((int) realm.where(RealmAlert.class)
                        .equalTo("read", false)
                        .count());
                subscriber.onCompleted();
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    /**
     * Emits one list, possibly empty, newest creationDate first.
     */
    @Override
    public Observable<List<Alert>> findAllOrderedByNewest() {
        return Observable.create(new Observable.OnSubscribe<List<Alert>>() {
            @Override
            public void call(Subscriber<? super List<Alert>> subscriber) {
                Realm realm = getRealmInstance();
                RealmResults<RealmAlert> results = realm.where(RealmAlert.class)
                        .sort("creationDate", Sort.DESCENDING)
                        .findAll();
                // Results are mapped into plain Alert objects before realm.close(), because live
                // RealmResults and RealmAlert objects cannot be used after their Realm is closed.
                List<Alert> alerts = new ArrayList<>();
                for (RealmAlert realmAlert : results) {
                    alerts.add(getMapper().mapToEntity(realmAlert));
                }
                subscriber.onNext(alerts);
                subscriber.onCompleted();
                // Runs only after onCompleted, so the subscriber receives the list while the Realm
                // is still open, but the list contains only mapped copies.
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }
}
