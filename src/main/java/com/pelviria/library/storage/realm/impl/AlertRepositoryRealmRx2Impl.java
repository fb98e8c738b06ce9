/*
 * Reads and writes run on the Rx2 Realm scheduler from realmSchedulers, and each opens and closes
 * its own Realm inside the subscribe callback. getRealmInstance, getMapper, realmSchedulers and
 * actionPublishSubject come from RealmRepository; the mapper converts Alert to RealmAlert for
 * writes and back for reads. Only the two write methods publish to actionPublishSubject, and
 * getRepositoryActionObservableRx2 exposes that subject as an RxJava 2 stream.
 */
package com.pelviria.library.storage.realm.impl;

import android.content.Context;

import com.pelviria.domain.entities.account.Alert;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.repositories.exceptions.EntityNotFoundException;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.RealmRepository;
import com.pelviria.library.storage.realm.mappers.RealmMapper;
import com.pelviria.library.storage.realm.models.RealmAlert;
import com.pelviria.reactive.converter.RxVersionConverter;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * RxJava 2 Realm repository for alerts. Writes publish a RepositoryAction on actionPublishSubject,
 * so subscribers of getRepositoryActionObservableRx2 learn of changes.
 */
public class AlertRepositoryRealmRx2Impl extends RealmRepository<Alert, RealmAlert> implements AlertRepositoryRx2 {

    public AlertRepositoryRealmRx2Impl(Context context, RealmExecutionSchedulers realmSchedulers, RealmConfiguration configuration, Class<RealmAlert> realmObjectClass, RealmMapper<Alert, RealmAlert> mapper) {
        super(context, realmSchedulers, configuration, realmObjectClass, mapper);
    }

    @Override
    public Single<Integer> getUnreadAlertCount() {
        // fromCallable defers countUnread until subscription, so the Realm is opened on the Realm
        // scheduler rather than on the thread that called this method.
        return Single.fromCallable(new java.util.concurrent.Callable<Integer>() {
            @Override
            public Integer call() {
                return countUnread();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    @Override
    public Single<List<Alert>> findAllOrderedByNewest() {
        // Shares the query and mapping code with findAllEntitiesRx2; only the sort order differs.
        return findAllSorted(Sort.DESCENDING);
    }

    @Override
    public Completable createOrUpdateRx2(final Alert entity) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                Realm realm = getRealmInstance();
                // Inserts or overwrites by primary key; reported as an Update either way.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // mapToRealm builds an unmanaged RealmAlert; copyToRealmOrUpdate then
                        // writes it, replacing any stored object with the same primary key.
                        realm.copyToRealmOrUpdate(getMapper().mapToRealm(entity));
                    }
                });
                realm.close();
                // The action is published after the Realm is closed and before onComplete, so
                // action observers hear of the change before this Completable finishes.
                actionPublishSubject.onNext(new RepositoryAction.Update<>(entity));
                emitter.onComplete();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    @Override
    public Completable createOrUpdateAllRx2(final List<Alert> entities) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                Realm realm = getRealmInstance();
                List<RepositoryAction> actions = new ArrayList<>();
                final List<RealmAlert> realmObjects = new ArrayList<>();
                for (Alert entity : entities) {
                    // Checked before the write, after which every id exists.
                    actions.add(checkIfExists(realm, entity.getId())
                            ? new RepositoryAction.Update<>(entity) : new RepositoryAction.Add<>(entity));
                    realmObjects.add(getMapper().mapToRealm(entity));
                }
                // One transaction, so the batch is stored all or nothing.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(realmObjects);
                    }
                });
                realm.close();
                // Unlike createOrUpdateRx2, completion is signalled first, and the actions are
                // published afterwards in input order.
                emitter.onComplete();
                for (RepositoryAction action : actions) {
                    actionPublishSubject.onNext(action);
                }
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    @Override
    public Single<Alert> findRx2(final long id) {
        return Single.create(new SingleOnSubscribe<Alert>() {
            @Override
            public void subscribe(SingleEmitter<Alert> emitter) throws Exception {
                Realm realm = getRealmInstance();
                RealmAlert target = realm.where(RealmAlert.class).equalTo("id", id).findFirst();
                if (target == null) {
                    // A missing id ends the Single with an error rather than a null value.
                    emitter.onError(new EntityNotFoundException("The object with id (" + id + ") of entity (Alert) doesn't exist."));
                } else {
                    emitter.onSuccess(getMapper().mapToEntity(target));
                }
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    @Override
    public Single<List<Alert>> findAllEntitiesRx2() {
        // A null order selects the unsorted query in findAllSorted.
        return findAllSorted(null);
    }

    /**
     * All stored entities, newest creationDate first when sorted, else in stored order.
     */
    private Single<List<Alert>> findAllSorted(final Sort order) {
        return Single.create(new SingleOnSubscribe<List<Alert>>() {
            @Override
            public void subscribe(SingleEmitter<List<Alert>> emitter) throws Exception {
                Realm realm = getRealmInstance();
                // With order null, results come in Realm's stored order; otherwise they are sorted
                // by creationDate in the given order.
                RealmResults<RealmAlert> results = order == null
                        ? realm.where(RealmAlert.class).findAll()
                        : realm.where(RealmAlert.class).sort("creationDate", order).findAll();
                List<Alert> entities = new ArrayList<>();
                for (RealmAlert realmObject : results) {
                    entities.add(getMapper().mapToEntity(realmObject));
                }
                emitter.onSuccess(entities);
                // onSuccess receives mapped Alert copies, so closing the Realm right afterwards
                // does not affect them.
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    /**
     * Counts the alerts not read yet, 0 when none.
     */
    private int countUnread() {
        // Opens and closes its own Realm on the calling thread, which is the Rx2 Realm scheduler
        // when called from getUnreadAlertCount.
        Realm realm = getRealmInstance();
        int count = (int) realm.where(RealmAlert.class).equalTo("read", false).count();
        realm.close();
        return count;
    }

    @Override
    public io.reactivex.Observable<RepositoryAction> getRepositoryActionObservableRx2() {
        // The action subject is an RxJava 1 subject; the buffer keeps slow consumers from failing.
        return RxVersionConverter.toRx2Observable(actionPublishSubject.asObservable().onBackpressureBuffer());
    }
}
