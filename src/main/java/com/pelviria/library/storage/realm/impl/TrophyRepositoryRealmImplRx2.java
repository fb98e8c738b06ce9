/*
 * Realm-backed trophy repository using RxJava 2 Completable and Single. createOrUpdateAllRx2
 * writes a batch in one transaction and then publishes an Add or Update action per trophy on the
 * inherited action subject. findAllEntitiesRx2 maps all stored trophies to domain objects, and
 * markTrophiesAsReceived clears the isNew flag per id. Only createOrUpdateAllRx2 sets the Realm
 * scheduler; the other two run on the subscribing thread.
 */
package com.pelviria.library.storage.realm.impl;

import android.content.Context;

import com.pelviria.domain.entities.account.Trophy;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.RealmRepository;
import com.pelviria.library.storage.realm.mappers.RealmMapper;
import com.pelviria.library.storage.realm.models.RealmTrophy;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class TrophyRepositoryRealmImplRx2 extends RealmRepository<Trophy, RealmTrophy> implements TrophyRepositoryRx2 {

    public TrophyRepositoryRealmImplRx2(Context applicationContext, RealmExecutionSchedulers realmSchedulers, RealmConfiguration configuration, Class<RealmTrophy> entityClass, RealmMapper<Trophy, RealmTrophy> mapper) {
        super(applicationContext,
                realmSchedulers,
                configuration,
                entityClass,
                mapper);
    }

    @Override
    public Completable createOrUpdateAllRx2(final List<Trophy> trophies) {
        // Add versus Update is decided before the write, because after copyToRealmOrUpdate every
        // trophy in the batch would already exist.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull CompletableEmitter completableEmitter) throws Exception {
                Realm realm = getRealmInstance();
                List<RepositoryAction> actions = new ArrayList<>();
                final List<RealmTrophy> tList = new ArrayList<>();

                for (Trophy trophy : trophies) {
                    RepositoryAction action;
                    // With ids 1 and 2 given and only 1 stored, this yields Update for 1 and Add
                    // for 2.
                    if (checkIfExists(realm, trophy.getId())) {
                        action = new RepositoryAction.Update<>(trophy);
                    } else {
                        action = new RepositoryAction.Add<>(trophy);
                    }
                    tList.add(getMapper().mapToRealm(trophy));
                    actions.add(action);
                }
                // The whole batch is written in one transaction; copyToRealmOrUpdate inserts new
                // primary keys and overwrites existing ones.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(tList);
                    }
                });
                // The Completable finishes before any action is published; the actions then follow
                // in the same order as the input list.
                completableEmitter.onComplete();
                for (RepositoryAction action : actions) {
                    actionPublishSubject.onNext(action);
                }
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    @Override
    public Single<List<Trophy>> findAllEntitiesRx2() {
        // Emits an empty list when no trophies are stored.
        return Single.create(new SingleOnSubscribe<List<Trophy>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<List<Trophy>> e) throws Exception {
                Realm realm = getRealmInstance();
                RealmResults<RealmTrophy> trophies = realm.where(RealmTrophy.class).findAll();
                List<Trophy> mappedList = new ArrayList<>();
                // findAll is a synchronous query, so its results are loaded here; if they were
                // not, an empty list would be emitted.
                if(trophies.isLoaded()) {
                    for (RealmTrophy trophy : trophies) {
                        mappedList.add(getMapper().mapToEntity(trophy));
                    }
                }
                // All mapping is finished before this emission, and the Realm instance is closed
                // only after it.
                e.onSuccess(mappedList);
                realm.close();
            }
        });
    }

    @Override
    public Completable markTrophiesAsReceived(final List<Long> idTrophies) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull CompletableEmitter booleanSingleEmitter) throws Exception {
                Realm realm = getRealmInstance();

                // Unknown ids are skipped, and each found trophy is updated in its own
                // transaction.
                for (Long id : idTrophies) {
                    RealmTrophy trophy = realm.where(RealmTrophy.class).equalTo("id", id).findFirst();
                    if (trophy == null) {
                        continue;
                    }
                    realm.beginTransaction();
                    trophy.setIsNew(false);
                    realm.commitTransaction();
                }
                // Completes even when none of the ids matched.
                booleanSingleEmitter.onComplete();
            }
        });
    }
}
