/*
 * Realm-backed trophy repository that returns RxJava 1 Observables. markTrophiesAsReceived clears
 * the isNew flag on each listed trophy that exists. findAllAwarded counts trophies whose awarded
 * flag is set, on the Realm scheduler. Both Observables do their work only when subscribed.
 */
package com.pelviria.library.storage.realm.impl;

import android.content.Context;

import com.pelviria.domain.entities.account.Trophy;
import com.pelviria.domain.repositories.account.TrophyRepository;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.RealmRepository;
import com.pelviria.library.storage.realm.mappers.RealmMapper;
import com.pelviria.library.storage.realm.models.RealmTrophy;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class TrophyRepositoryRealmImpl extends RealmRepository<Trophy, RealmTrophy> implements TrophyRepository {

    public TrophyRepositoryRealmImpl(Context applicationContext, RealmExecutionSchedulers realmSchedulers, RealmConfiguration configuration, Class<RealmTrophy> entityClass, RealmMapper<Trophy, RealmTrophy> mapper) {
        super(applicationContext,
                realmSchedulers,
                configuration,
                entityClass,
                mapper);
    }

    @Override
    public Observable<Void> markTrophiesAsReceived(final List<Long> idTrophies) {
        // No scheduler is set, so the updates run on the subscribing thread; ids without a
        // matching trophy are skipped, and an empty list just emits null and completes.
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                Realm realm = getRealmInstance();

                for (Long id : idTrophies) {
                    RealmTrophy trophy = realm.where(RealmTrophy.class).equalTo("id", id).findFirst();
                    if (trophy == null) {
                        continue;
                    }
                    // Each trophy gets its own transaction, so updates made earlier in the loop
                    // stay committed if a later one throws.
                    realm.beginTransaction();
                    trophy.setIsNew(false);
                    realm.commitTransaction();
                }
                // A single null stands in for the Void item, so onNext subscribers learn the batch
                // is done before onCompleted.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Long> findAllAwarded() {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                // count returns a long, which matches the Long item type; the query runs on the
                // scheduler set below.
                subscriber.onNext(getRealmInstance().where(RealmTrophy.class).equalTo("awarded", true).count());
                subscriber.onCompleted();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }
}
