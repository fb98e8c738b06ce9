/*
 * Keeps entities of one type in a map keyed by id and exposes every read and write as a lazy
 * RxJava 1 Observable, so nothing runs until subscription. Each successful write updates the map,
 * completes the caller's subscriber, then pushes a RepositoryAction into a shared PublishSubject.
 * The add, update and delete observables filter that stream by action type and unwrap its payload.
 * The map is created on first use and ordered by the overridable comparator, which sorts ids from
 * highest to lowest.
 */
package com.pelviria.library.storage.abstracts;

import android.content.Context;

import com.pelviria.domain.entities.Entity;
import com.pelviria.domain.repositories.Repository;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.exceptions.EntityNotFoundException;
import com.pelviria.domain.repositories.exceptions.EntityOverwriteException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class AbstractRepositoryInMemory<E extends Entity> extends AbstractRepositoryObservable<E> implements Repository<E> {

    /**
     * Hot stream of write events shared by all subscribers; it has no replay, so a subscriber sees
     * only actions published after it subscribed.
     */
    protected final PublishSubject<RepositoryAction> actionPublishSubject = PublishSubject.create();
    private Map<Long, E> entities;

    public AbstractRepositoryInMemory(Context context) {
        super(context);

        actionPublishSubject.onErrorResumeNext(new Func1<Throwable, Observable<? extends RepositoryAction>>() {
            @Override
            public Observable<? extends RepositoryAction> call(Throwable pThrowable) {
                return Observable.just(new RepositoryAction.DeleteAll());
            }
        });
    }

    /**
     * Builds the TreeMap on the first call using getComparator, so a subclass override takes
     * effect as long as it is in place before the first access; code should read the map through
     * this method because the field stays null until then.
     */
    protected Map<Long, E> getEntities() {
        if (entities == null)
            entities = new TreeMap<>(getComparator());
        return entities;
    }

    /**
     * Orders ids descending: for 3 and 7 it returns 1, placing 7 first, so a map holding 3, 5 and
     * 7 iterates as 7, 5, 3 in findAll and findAllEntities.
     */
    protected Comparator<Long> getComparator() {
        return new Comparator<Long>() {
            @Override
            public int compare(Long lhs, Long rhs) {
                if (lhs < rhs)
                    return 1;
                else if (lhs > rhs)
                    return -1;
                return 0;
            }
        };
    }

    @Override
    public Observable<RepositoryAction> getRepositoryActionObservable() {
        // Buffers actions for slow subscribers instead of signalling a backpressure error.
        return actionPublishSubject.asObservable().onBackpressureBuffer();
    }

    @Override
    public Observable<E> getOnAddObservable() {
        return getRepositoryActionObservable().filter(new Func1<RepositoryAction, Boolean>() {
            @Override
            public Boolean call(RepositoryAction pE) {
                return pE.getAction().equals(RepositoryAction.Action.Add);
            }
        }).map(new Func1<RepositoryAction, E>() {
            @Override
            public E call(RepositoryAction pE) {
                // Add and Update actions carry the entity itself, so the unchecked cast to E holds
                // for actions published by this class.
                return (E) pE.getObject();
            }
        });
    }

    @Override
    public Observable<E> getOnUpdateObservable() {
        return getRepositoryActionObservable().filter(new Func1<RepositoryAction, Boolean>() {
            @Override
            public Boolean call(RepositoryAction pE) {
                return pE.getAction().equals(RepositoryAction.Action.Update);
            }
        }).map(new Func1<RepositoryAction, E>() {
            @Override
            public E call(RepositoryAction pE) {
                return (E) pE.getObject();
            }
        });
    }

    @Override
    public Observable<Long> getOnDeleteObservable() {
        return getRepositoryActionObservable().filter(new Func1<RepositoryAction, Boolean>() {
            @Override
            public Boolean call(RepositoryAction pE) {
                return pE.getAction().equals(RepositoryAction.Action.Delete);
            }
        }).map(new Func1<RepositoryAction, Long>() {
            @Override
            public Long call(RepositoryAction pE) {
                // Delete actions carry the primary key rather than the entity, which is why this
                // stream is typed Long; deleteAll publishes DeleteAll and so never reaches it.
                return (Long) pE.getObject();
            }
        });
    }

    @Override
    public Observable<E> find(final long primaryKey) {
        // The lookup runs at subscription time, and an unknown key makes the callable return null
        // instead of signalling an error.
        return Observable.fromCallable(new Callable<E>() {
            @Override
            public E call() {
                return getEntities().get(primaryKey);
            }
        });
    }

    @Override
    public Observable<E> findAll() {
        // Deferred so the map is read when subscribed, not when findAll is called, giving each
        // subscriber the contents at that moment in descending id order.
        return Observable.defer(new Func0<Observable<E>>() {
            @Override
            public Observable<E> call() {
                return Observable.from(getEntities().values());
            }
        }).onBackpressureBuffer();
    }

    @Override
    public Observable<List<E>> findAllEntities() {
        // Unlike findAll, copies the values when the method is called, so a later subscriber still
        // gets that earlier snapshot as one list.
        return Observable.just(new ArrayList<>(getEntities().values()));
    }

    @Override
    public Observable<Void> create(final E entity) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> pSubscriber) {
                pSubscriber.onStart();
                if (entity == null) {
                    pSubscriber.onError(new IllegalArgumentException("Entity cannot be null"));
                    return;
                }
                // A second create with an id already stored fails with EntityOverwriteException
                // and leaves the stored entity unchanged; update or createOrUpdate replace it
                // instead.
                if (getEntities().get(entity.getId()) != null) {
                    pSubscriber.onError(new EntityOverwriteException("Entity already exists"));
                    return;
                }

                getEntities().put(entity.getId(), entity);

                pSubscriber.onNext(null);
                pSubscriber.onCompleted();
                // Published after the caller's subscriber completes, so listeners on the action
                // stream learn of the add only once the write has been reported.
                actionPublishSubject.onNext(new RepositoryAction.Add(entity));
            }
        });
    }

    @Override
    public Observable<Void> createOrUpdate(final E entity) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> pSubscriber) {
                if (entity == null) {
                    pSubscriber.onError(new IllegalArgumentException("Entity cannot be null"));
                    return;
                }

                // Decided before the put, because afterwards the id would always be present and
                // every call would be reported as an update.
                RepositoryAction action = exists(entity) ? new RepositoryAction.Update(entity) : new RepositoryAction.Add(entity);

                getEntities().put(entity.getId(), entity);

                pSubscriber.onNext(null);
                pSubscriber.onCompleted();

                actionPublishSubject.onNext(action);
            }
        });
    }

    @Override
    public Observable<Void> createOrUpdateAll(List<E> entities) {
        // Wrapping the list in just moves the null check into flatMap, so a null list is reported
        // through onError at subscription.
        return Observable.just(entities).flatMap(new Func1<List<E>, Observable<Void>>() {
            @Override
            public Observable<Void> call(List<E> pEntities) {
                if (pEntities == null)
                    return Observable.error(new IllegalArgumentException("Entity cannot be null"));

                // Entities are stored and announced one at a time in list order, so listeners get
                // one Add or Update per element before the single null item below. An id repeated
                // in the list is announced as Add, then Update.
                for (E pEntity : pEntities) {
                    RepositoryAction action = exists(pEntity) ? new RepositoryAction.Update(pEntity) : new RepositoryAction.Add(pEntity);

                    getEntities().put(pEntity.getId(), pEntity);

                    actionPublishSubject.onNext(action);
                }
                return Observable.just(null);
            }
        });
    }

    /**
     * Relies on stored values never being null, which the null checks and getId calls in the write
     * methods keep.
     */
    private boolean exists(E entity) {
        return getEntities().get(entity.getId()) != null;
    }

    @Override
    public Observable<Void> update(final E entity) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> pSubscriber) {
                if (entity == null) {
                    pSubscriber.onError(new IllegalArgumentException("Entity cannot be null"));
                    return;
                }
                // Update only replaces an entity already stored; an unknown id fails with
                // EntityNotFoundException and publishes nothing.
                if (getEntities().get(entity.getId()) == null) {
                    pSubscriber.onError(new EntityNotFoundException("Entity doesn't exist"));
                    return;
                }

                getEntities().put(entity.getId(), entity);

                pSubscriber.onNext(null);
                pSubscriber.onCompleted();

                actionPublishSubject.onNext(new RepositoryAction.Update(entity));
            }
        });
    }

    @Override
    public Observable<Void> delete(final long primaryKey) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> pSubscriber) {
                // Checks presence first so deleting a missing key reports EntityNotFoundException
                // rather than silently succeeding.
                if (getEntities().get(primaryKey) == null) {
                    pSubscriber.onError(new EntityNotFoundException("Entity with primaryKey " + primaryKey + " doesn't exist."));
                    return;
                }

                getEntities().remove(primaryKey);

                pSubscriber.onNext(null);
                pSubscriber.onCompleted();

                actionPublishSubject.onNext(new RepositoryAction.Delete(primaryKey));
            }
        });
    }

    @Override
    public Observable<Void> deleteAll() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> pSubscriber) {
                // Clears without checking for contents, so DeleteAll is published even when the
                // map was already empty.
                getEntities().clear();

                pSubscriber.onNext(null);
                pSubscriber.onCompleted();

                actionPublishSubject.onNext(new RepositoryAction.DeleteAll());
            }
        });
    }

    @Override
    public Observable<Void> clear() {
        return deleteAll();
    }
}
