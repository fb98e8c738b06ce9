/*
 * Stores entities keyed by an id in Realm and exposes each read and write as an RxJava 1
 * Observable that does nothing until subscribed. Each data operation, except the static resetAll,
 * opens its own Realm instance through getRealmInstance. It then maps between domain entities and
 * Realm objects with the mapper and closes the instance at the end of its subscribe body.
 * Successful writes push Add, Update, Delete or DeleteAll actions into one shared PublishSubject,
 * which the getOn...Observable methods filter into typed change streams. Most operations subscribe
 * and unsubscribe on the Realm instance scheduler, but findAllEntities and resetAll run on
 * whatever thread subscribes or calls them.
 */
package com.pelviria.library.storage.realm;

import android.content.Context;

import com.pelviria.domain.entities.GlobalIdentifierEntity;
import com.pelviria.domain.repositories.GlobalIdentifierRepository;
import com.pelviria.domain.repositories.GlobalIdentifierRepositoryAction;
import com.pelviria.domain.repositories.exceptions.EntityNotFoundException;
import com.pelviria.domain.repositories.exceptions.EntityOverwriteException;
import com.pelviria.library.storage.abstracts.AbstractGlobalIdentifierRepositoryObservable;
import com.pelviria.library.storage.realm.mappers.GlobalIdentifierRealmMapper;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class GlobalIdentifierRealmRepository<E extends GlobalIdentifierEntity, T extends RealmObject>
    extends AbstractGlobalIdentifierRepositoryObservable<E>
    implements GlobalIdentifierRepository<E> {

    /**
     * Name of the key field every lookup queries; ids are always passed here as Strings (entity
     * ids through toString()), so matching is by string equality on this field of T.
     */
    protected static final String STRING_PRIMARY_KEY = "id";

    /**
     * Realm model class that every query and deleteAll target; delete also checks it for
     * IRealmCascade.
     */
    private final Class<T> clazz;
    private final GlobalIdentifierRealmMapper<E, T> mapper;
    protected RealmExecutionSchedulers realmSchedulers;
    /**
     * Shared change stream, fed by create, update, createOrUpdate, createOrUpdateAll, delete and
     * deleteAll after their transactions commit; as a PublishSubject it replays nothing to late
     * subscribers.
     */
    protected PublishSubject<GlobalIdentifierRepositoryAction> actionPublishSubject;
    /**
     * Passed to Realm.getInstance on every open, so all operations of this repository work against
     * the same configured Realm.
     */
    private RealmConfiguration realmConfiguration;

    public GlobalIdentifierRealmRepository(Context context, RealmExecutionSchedulers realmSchedulers, RealmConfiguration realmConfiguration, Class<T> clazz,
                                           GlobalIdentifierRealmMapper<E, T> mapper) {
        super(context);
        this.clazz = clazz;
        this.mapper = mapper;
        this.realmSchedulers = realmSchedulers;
        this.realmConfiguration = realmConfiguration;
        this.actionPublishSubject = PublishSubject.create();
    }

    /**
     * Wipes every object of every class in the given configuration, not only this repository's
     * type; with no scheduler, Observable.just makes the work run synchronously on the calling
     * thread, and no change action is published.
     */
    public static void resetAll(RealmConfiguration configuration) {
        Observable.just(configuration)
            .subscribe(new Action1<RealmConfiguration>() {
                @Override
                public void call(RealmConfiguration configuration) {
                    Realm realm = Realm.getInstance(configuration);
                    realm.beginTransaction();
                    realm.deleteAll();
                    realm.commitTransaction();
                    realm.close();
                }
            });
    }

    protected GlobalIdentifierRealmMapper<E, T> getMapper() {
        return mapper;
    }

    @Override
    public Observable<E> findAll() {
        // Emits one entity per stored row, then completes; an empty table yields onCompleted only.
        return Observable.create(new Observable.OnSubscribe<E>() {
            @Override
            public void call(Subscriber<? super E> subscriber) {
                Realm realm = getRealmInstance();

                RealmResults<T> results = realm.where(clazz).findAll();

                // findAll is a synchronous query, so its results are already loaded here; were
                // they not, the stream would complete with no items.
                if (results.isLoaded()) {
                    for (T r : results) {
                        subscriber.onNext(getMapper().mapToEntity(r));
                    }
                }

                subscriber.onCompleted();
                // Managed T objects become invalid once the instance closes, so entities produced
                // by mapToEntity must not keep references to them.
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
            .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    @Override
    public Observable<List<E>> findAllEntities() {
        // Same query as findAll but collects into one list emitted once, so an empty table emits
        // an empty list rather than nothing; with no subscribeOn it opens Realm on the subscribing
        // thread.
        return Observable.create(new Observable.OnSubscribe<List<E>>() {
            @Override
            public void call(Subscriber<? super List<E>> subscriber) {
                Realm realm = getRealmInstance();

                RealmResults<T> results = realm.where(clazz).findAll();
                List<E> entities = new ArrayList<>();
                if (results.isLoaded()) {
                    for (T r : results) {
                        entities.add(getMapper().mapToEntity(r));
                    }
                }


                subscriber.onNext(entities);
                subscriber.onCompleted();
                realm.close();
            }
        });
    }

    @Override
    public Observable<E> find(final String id) {
        return Observable.create(new Observable.OnSubscribe<E>() {
            @Override
            public void call(Subscriber<? super E> subscriber) {
                Realm realm = getRealmInstance();

                // findFirst gives null when no row has this id, which becomes an
                // EntityNotFoundException error instead of an empty completion.
                T result = realm.where(clazz).equalTo(STRING_PRIMARY_KEY, id).findFirst();

                if (result == null) {
                    subscriber.onError(new EntityNotFoundException(
                        "The object with id (" + id + ") of entity (" + clazz.getName() + ") doesn't exist."));
                } else {
                    subscriber.onNext(getMapper().mapToEntity(result));
                    subscriber.onCompleted();
                }

                // Reached on both the error and the success path, so the instance is closed either
                // way.
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
            .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    @Override
    public Observable<Void> create(final E entity) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                Realm realm = getRealmInstance();

                // An existing id ends in EntityOverwriteException with the stored row untouched;
                // the insert itself uses copyToRealmOrUpdate, so this check is what keeps create
                // from overwriting.
                if (realm.where(clazz).equalTo(STRING_PRIMARY_KEY, entity.getId().toString()).count() > 0) {
                    subscriber.onError(new EntityOverwriteException("The object with id (" + entity.getId() + ") already exists."));
                } else {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(mapper.mapToRealm(entity));
                        }
                    });

                    // Published after the transaction commits and before the subscriber's onNext,
                    // so action listeners see the Add first.
                    actionPublishSubject.onNext(new GlobalIdentifierRepositoryAction.Add<E>(entity));
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }

                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
            .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    @Override
    public Observable<Void> update(final E entity) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                Realm realm = getRealmInstance();

                // Requires exactly one stored row with this id; with none the call ends in
                // EntityNotFoundException and nothing is written.
                if (realm.where(clazz).equalTo(STRING_PRIMARY_KEY, entity.getId().toString()).count() == 1) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(mapper.mapToRealm(entity));
                        }
                    });

                    actionPublishSubject.onNext(new GlobalIdentifierRepositoryAction.Update<E>(entity));
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new EntityNotFoundException(
                        "The object with id (" + entity.getId() + ") doesn't exist."));
                }

                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
            .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    /**
     * Upserts without an existence check, and the published action is always Update, even when the
     * row did not exist, so getOnAddObservable never sees entities written this way.
     */
    @Override
    public Observable<Void> createOrUpdate(final E entity) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                Realm realm = getRealmInstance();

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(mapper.mapToRealm(entity));
                    }
                });

                actionPublishSubject.onNext(new GlobalIdentifierRepositoryAction.Update<E>(entity));
                subscriber.onNext(null);
                subscriber.onCompleted();
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
            .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    /**
     * Uses the caller's open Realm instance and leaves it open; true when at least one row of T
     * has this id.
     */
    public boolean checkIfExists(Realm realm, String id) {
        return realm.where(clazz).equalTo(STRING_PRIMARY_KEY, id).count() != 0;
    }

    @Override
    public Observable<Void> createOrUpdateAll(final List<E> entities) {

        // An empty list returns a single null item at once, opening no Realm and publishing no
        // actions.
        if (entities.isEmpty()) {
            return Observable.just(null);
        }

        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                Realm realm = getRealmInstance();
                final List<GlobalIdentifierRepositoryAction> actions = new ArrayList<>();
                final List<T> realmEntities = new ArrayList<>();

                for (E entity : entities) {
                    GlobalIdentifierRepositoryAction action;

                    // Each entity is classified against the stored state before the batch
                    // transaction; with ids [a, b] where only a exists, actions become [Update(a),
                    // Add(b)] in list order.
                    if (checkIfExists(realm, entity.getId().toString())) {
                        action = new GlobalIdentifierRepositoryAction.Update<E>(entity);
                    } else {
                        action = new GlobalIdentifierRepositoryAction.Add<E>(entity);
                    }

                    realmEntities.add(mapper.mapToRealm(entity));
                    actions.add(action);
                }

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        // One transaction covers the whole batch, so if it throws,
                        // executeTransaction cancels and none of the objects are written.
                        realm.copyToRealmOrUpdate(realmEntities);

                    }
                });

                subscriber.onNext(null);
                subscriber.onCompleted();

                // Actions go out only after the subscriber has completed, one per input entity in
                // input order.
                for (GlobalIdentifierRepositoryAction action : actions) {
                    actionPublishSubject.onNext(action);
                }
                realm.close();
            }
        })
            .subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
            .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    @Override
    public Observable<Void> delete(final String id) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                Realm realm = getRealmInstance();

                // Deletes whatever rows match without checking existence first, so a missing id
                // still completes and still publishes a Delete action.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<T> results = realm.where(clazz).equalTo(STRING_PRIMARY_KEY, id).findAll();
                        // Delete all matching records

                        if (IRealmCascade.class.isAssignableFrom(clazz)) {
                            // Reached only when T implements IRealmCascade; each matching object
                            // goes through RealmUtils.deleteCascade instead of the bulk
                            // deleteAllFromRealm below.
                            for (T realmObject : results) {
                                RealmUtils.deleteCascade(realmObject);
                            }
                        } else {
                            results.deleteAllFromRealm();
                        }
                    }
                });

                subscriber.onNext(null);
                subscriber.onCompleted();
                // The payload is the id string, which getOnDeleteObservable casts back to String.
                actionPublishSubject.onNext(new GlobalIdentifierRepositoryAction.Delete(id));
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
            .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    @Override
    public Observable<Void> deleteAll() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                Realm realm = getRealmInstance();

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Removes every row of T only, unlike resetAll; listeners get one
                        // DeleteAll action, which none of the typed getOn...Observable streams
                        // pass through.
                        realm.delete(clazz);
                    }
                });

                subscriber.onNext(null);
                subscriber.onCompleted();
                actionPublishSubject.onNext(new GlobalIdentifierRepositoryAction.DeleteAll());
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
            .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }


    @Override
    public Observable<GlobalIdentifierRepositoryAction> getRepositoryActionObservable() {
        // asObservable hides the subject, and buffering holds actions for subscribers that request
        // slowly; subscribers only get actions published after they subscribe.
        return actionPublishSubject.asObservable().onBackpressureBuffer();
    }

    @Override
    public Observable<E> getOnAddObservable() {
        return getRepositoryActionObservable()
            .filter(new Func1<GlobalIdentifierRepositoryAction, Boolean>() {
                @Override
                public Boolean call(GlobalIdentifierRepositoryAction action) {
                    // This class builds Add actions only from E values, so the cast to E in the
                    // map below matches what it publishes.
                    return action.getAction().equals(GlobalIdentifierRepositoryAction.Action.Add);
                }
            }).map(new Func1<GlobalIdentifierRepositoryAction, E>() {
                @Override
                public E call(GlobalIdentifierRepositoryAction action) {
                    return (E) action.getObject();
                }
            });
    }

    @Override
    public Observable<E> getOnUpdateObservable() {
        return getRepositoryActionObservable()
            .filter(new Func1<GlobalIdentifierRepositoryAction, Boolean>() {
                @Override
                public Boolean call(GlobalIdentifierRepositoryAction action) {
                    // Matches update and createOrUpdate, plus createOrUpdateAll entries whose id
                    // already existed.
                    return action.getAction().equals(GlobalIdentifierRepositoryAction.Action.Update);
                }
            }).map(new Func1<GlobalIdentifierRepositoryAction, E>() {
                @Override
                public E call(GlobalIdentifierRepositoryAction action) {
                    return (E) action.getObject();
                }
            });
    }

    @Override
    public Observable<String> getOnDeleteObservable() {
        return getRepositoryActionObservable()
            .filter(new Func1<GlobalIdentifierRepositoryAction, Boolean>() {
                @Override
                public Boolean call(GlobalIdentifierRepositoryAction action) {
                    // Keeps only single-id deletes; DeleteAll actions are filtered out.
                    return action.getAction().equals(GlobalIdentifierRepositoryAction.Action.Delete);
                }
            }).map(new Func1<GlobalIdentifierRepositoryAction, String>() {
                @Override
                public String call(GlobalIdentifierRepositoryAction action) {
                    return (String) action.getObject();
                }
            });
    }

    protected Realm getRealmInstance() {
        // Realm.init runs on every open with the context from the superclass; each caller owns the
        // returned instance and must close it.
        Realm.init(getContext());
        return Realm.getInstance(realmConfiguration);
    }

    @Override
    public Observable<Void> clear() {
        // Delegates to deleteAll, so clearing also publishes a DeleteAll action.
        return deleteAll();
    }
}
