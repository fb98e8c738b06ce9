/*
 * Serves notification reads (unread count, all stored notifications sorted or not, one by id) and
 * writes (single and batch createOrUpdate) as RxJava 2 types. On subscription each operation opens
 * a Realm instance on the Rx2 Realm execution scheduler, maps results to plain entities before
 * closing, and emits. Both write paths publish their actions on the RxJava 1 actionPublishSubject.
 * getRepositoryActionObservableRx2 then converts that subject into an RxJava 2 stream.
 */
package com.pelviria.library.storage.realm.impl;

import android.content.Context;

import com.pelviria.domain.entities.account.Notification;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.repositories.exceptions.EntityNotFoundException;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.RealmRepository;
import com.pelviria.library.storage.realm.mappers.RealmMapper;
import com.pelviria.library.storage.realm.models.RealmNotification;
import com.pelviria.reactive.converter.RxVersionConverter;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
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
 * RxJava 2 Realm repository for notifications. Writes publish a RepositoryAction on
 * actionPublishSubject, so subscribers of getRepositoryActionObservableRx2 learn of changes.
 */
public class NotificationRepositoryRx2RealmImpl extends RealmRepository<Notification, RealmNotification> implements NotificationRepositoryRx2 {

    /**
     * Every collaborator goes to the superclass, which supplies getRealmInstance, getMapper,
     * realmSchedulers and actionPublishSubject.
     */
    public NotificationRepositoryRx2RealmImpl(Context context, RealmExecutionSchedulers realmSchedulers, RealmConfiguration configuration, Class<RealmNotification> realmObjectClass, RealmMapper<Notification, RealmNotification> mapper) {
        super(context, realmSchedulers, configuration, realmObjectClass, mapper);
    }

    /**
     * Emits the number of notifications not read yet and completes; callers count again when the
     * repository reports a change.
     */
    @Override
    public Observable<Integer> getNewNotificationsCount() {
        // fromCallable waits until subscription, then emits the single count and completes;
        // opening and closing the Realm happen inside countUnread.
        return Observable.fromCallable(new java.util.concurrent.Callable<Integer>() {
            @Override
            public Integer call() {
                return countUnread();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    @Override
    public Observable<List<Notification>> findAllOrderedByNewestRx2() {
        // Reuses the Single helper with descending creationDate, turned into an Observable that
        // emits one list.
        return findAllSorted(Sort.DESCENDING).toObservable();
    }

    @Override
    public Completable createOrUpdateRx2(final Notification entity) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // The instance is opened per subscription and closed right after the transaction.
                Realm realm = getRealmInstance();
                // Inserts or overwrites by primary key; reported as an Update either way.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(getMapper().mapToRealm(entity));
                    }
                });
                realm.close();
                // Published only after the transaction committed and the instance closed.
                actionPublishSubject.onNext(new RepositoryAction.Update<>(entity));
                emitter.onComplete();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    @Override
    public Completable createOrUpdateAllRx2(final List<Notification> entities) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                Realm realm = getRealmInstance();
                // Actions are collected in input order so they can be published in that order
                // after the write.
                List<RepositoryAction> actions = new ArrayList<>();
                final List<RealmNotification> realmObjects = new ArrayList<>();
                // With an empty list no action is collected, so none is published.
                for (Notification entity : entities) {
                    // Checked before the write, after which every id exists.
                    actions.add(checkIfExists(realm, entity.getId())
                            ? new RepositoryAction.Update<>(entity) : new RepositoryAction.Add<>(entity));
                    // Mapping happens outside the transaction, so only unmanaged objects are
                    // handed to copyToRealmOrUpdate.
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
                // Completion is signalled before any action is published. For example, a batch of
                // stored id 5 and new id 8 completes, then publishes Update(5) and Add(8).
                emitter.onComplete();
                for (RepositoryAction action : actions) {
                    actionPublishSubject.onNext(action);
                }
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    @Override
    public Single<Notification> findRx2(final long id) {
        return Single.create(new SingleOnSubscribe<Notification>() {
            @Override
            public void subscribe(SingleEmitter<Notification> emitter) throws Exception {
                Realm realm = getRealmInstance();
                // equalTo on "id" matches at most one row when id is the primary key, and
                // findFirst gives null when none matches.
                RealmNotification target = realm.where(RealmNotification.class).equalTo("id", id).findFirst();
                if (target == null) {
                    emitter.onError(new EntityNotFoundException("The object with id (" + id + ") of entity (Notification) doesn't exist."));
                } else {
                    emitter.onSuccess(getMapper().mapToEntity(target));
                }
                // This is reached on both branches, after the error or the success has been
                // emitted.
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    @Override
    public Single<List<Notification>> findAllEntitiesRx2() {
        // A null order skips sorting, so entities come in whatever order Realm returns them.
        return findAllSorted(null);
    }

    /**
     * All stored entities, newest creationDate first when sorted, else in stored order.
     */
    private Single<List<Notification>> findAllSorted(final Sort order) {
        return Single.create(new SingleOnSubscribe<List<Notification>>() {
            @Override
            public void subscribe(SingleEmitter<List<Notification>> emitter) throws Exception {
                Realm realm = getRealmInstance();
                // The null check picks between the unsorted query and a creationDate sort in the
                // given direction.
                RealmResults<RealmNotification> results = order == null
                        ? realm.where(RealmNotification.class).findAll()
                        : realm.where(RealmNotification.class).sort("creationDate", order).findAll();
                // Each row is mapped into a plain entity, so the list stays usable after close.
                List<Notification> entities = new ArrayList<>();
                for (RealmNotification realmObject : results) {
                    entities.add(getMapper().mapToEntity(realmObject));
                }
                // The list is emitted before close, which is safe because it holds no managed
                // objects.
                emitter.onSuccess(entities);
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    /**
     * Counts the notifications not read yet, 0 when none.
     */
    private int countUnread() {
        // Runs on the calling thread, which is the Rx2 Realm scheduler when called from
        // getNewNotificationsCount.
        Realm realm = getRealmInstance();
        // count() returns a long, and it is narrowed to int; an empty table gives 0.
        int count = (int) realm.where(RealmNotification.class).equalTo("read", false).count();
        realm.close();
        return count;
    }

    /**
     * Every write above feeds this stream through actionPublishSubject.
     */
    @Override
    public Observable<RepositoryAction> getRepositoryActionObservableRx2() {
        // The action subject is an RxJava 1 subject; the buffer keeps slow consumers from failing.
        return RxVersionConverter.toRx2Observable(actionPublishSubject.asObservable().onBackpressureBuffer());
    }
}
