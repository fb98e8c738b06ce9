/*
 * Reads the date of the first or last stored publication from a Realm database, ordering by id,
 * and emits it as a single String through a cold Observable. Each method opens a Realm per
 * subscription on the inherited execution scheduler. It emits the date, or an empty string when no
 * publications exist, closes the Realm in a finally block and then completes.
 */
package com.pelviria.library.storage.realm.impl;

import android.content.Context;

import com.pelviria.domain.entities.survey.Publication;
import com.pelviria.domain.repositories.survey.PublicationRepository;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.RealmRepository;
import com.pelviria.library.storage.realm.mappers.RealmMapper;
import com.pelviria.library.storage.realm.models.RealmPublication;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import rx.Observable;
import rx.Subscriber;

public class PublicationRepositoryRealmImpl extends RealmRepository<Publication, RealmPublication> implements PublicationRepository {
    // CONSTRUCTOR
    public PublicationRepositoryRealmImpl(Context context, RealmExecutionSchedulers realmSchedulers, RealmConfiguration configuration, Class<RealmPublication> realmObjectClass, RealmMapper<Publication, RealmPublication> mapper) {
        super(context, realmSchedulers, configuration, realmObjectClass, mapper);
    }

    @Override
    public Observable<String> getNewestPublicationDate() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Realm realm = getRealmInstance();
                try {
                    // A higher id is treated as newer, so for ids 3, 7 and 5 the descending sort
                    // puts 7 first and its date is emitted.
                    RealmResults<RealmPublication> results = realm.where(RealmPublication.class).sort("id", Sort.DESCENDING).findAll();
                    // The date is read inside the try, before the finally closes the Realm, since
                    // the result object cannot be accessed afterwards.
                    subscriber.onNext(((results.size() > 0) ? results.first().getDate() : ""));
                } finally {
                    realm.close();
                }
                // Completion is signalled only after the Realm has been closed, and is skipped if
                // the query or onNext throws.
                subscriber.onCompleted();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    @Override
    public Observable<String> getOldestPublicationDate() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Realm realm = getRealmInstance();
                try {
                    // The ascending query runs inside a write transaction that is committed right
                    // after the date is emitted.
                    realm.beginTransaction();
                    RealmResults<RealmPublication> results = realm.where(RealmPublication.class).sort("id", Sort.ASCENDING).findAll();
                    subscriber.onNext(((results.size() > 0) ? results.first().getDate() : ""));
                    realm.commitTransaction();
                } finally {
                    // If anything between beginTransaction and commitTransaction threw, the
                    // transaction is still open here and is cancelled before the Realm is closed.
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    realm.close();
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }
}
