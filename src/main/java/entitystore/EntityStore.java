/*
 * Keeps entities in memory in a map keyed by id and serves them through RxJava 1 observables.
 * Every mutating method updates the map first and then pushes a StoreChange onto a shared
 * PublishSubject, which getChanges exposes. The work inside each returned observable runs when it
 * is subscribed, and again on every resubscription, not when the method is called. The map is
 * created lazily with the ordering from createComparator, so reads and writes must go through
 * entityMap rather than the field.
 */
package entitystore;

import android.content.Context;

import core.model.IdentifiedItem;

import data.store.StoreChange;

import com.pelviria.domain.repositories.exceptions.EntityNotFoundException;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.PublishSubject;



public class EntityStore<E extends IdentifiedItem> extends BaseEntityStore<E> {
    /**
     * Null until the first entityMap call, so direct reads of this field can see null.
     */
    public Map<Long, E> entities;
    /**
     * Hot subject with no history: a change published while nobody is subscribed is lost.
     */
    public final PublishSubject<StoreChange> changeSubject = PublishSubject.create();

    public EntityStore(Context context) {
        super(context);
        this.changeSubject.onErrorResumeNext(new Func1<Throwable, Observable<? extends StoreChange>>() {
            @Override
            public Observable<? extends StoreChange> call(Throwable throwable) {
                return Observable.just(new StoreChange.DeleteAllChange());
            }
        });
    }

    @Override
    public Observable<StoreChange> getChanges() {
        // Buffers changes for slow consumers, and asObservable hides the subject so callers cannot
        // push their own changes.
        return this.changeSubject.asObservable().onBackpressureBuffer();
    }

    @Override
    public Observable<Void> deleteAll() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                EntityStore.this.entityMap().clear();
                subscriber.onNext(null);
                subscriber.onCompleted();
                // Published only after the caller has been completed, so change observers run
                // after the caller's onCompleted.
                EntityStore.this.changeSubject.onNext(new StoreChange.DeleteAllChange());
            }
        });
    }

    @Override
    public Observable<Void> deleteById(final long primaryKey) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                IdentifiedItem storedItem = EntityStore.this.entityMap().get(Long.valueOf(primaryKey));
                // A missing id fails with EntityNotFoundException, publishes no change and leaves
                // the map as it was.
                if (storedItem == null) {
                    subscriber.onError(new EntityNotFoundException("Entity with primaryKey " + primaryKey + " doesn't exist."));
                    return;
                }
                EntityStore.this.entityMap().remove(Long.valueOf(primaryKey));
                subscriber.onNext(null);
                subscriber.onCompleted();
                EntityStore.this.changeSubject.onNext(new StoreChange.DeleteChange(primaryKey));
            }
        });
    }

    @Override
    public Observable<Void> addAll(List<E> entities) {
        return Observable.just(entities).flatMap(new Func1<List<E>, Observable<Void>>() {
            @Override
            public Observable<Void> call(List<E> items) {
                if (items == null) {
                    return Observable.error(new IllegalArgumentException("Entity cannot be null"));
                }
                for (E storedItem : items) {
                    StoreChange change;
                    // Add or update is decided before the put, so an id appearing twice in one
                    // list yields an AddChange then an UpdateChange, and the later item wins.
                    if (EntityStore.this.containsEntity(storedItem)) {
                        change = new StoreChange.UpdateChange<>(storedItem);
                    } else {
                        change = new StoreChange.AddChange<>(storedItem);
                    }
                    EntityStore.this.entityMap().put(Long.valueOf(storedItem.getId()), storedItem);
                    EntityStore.this.changeSubject.onNext(change);
                }
                // A single null emission signals that every item has been stored and announced.
                return Observable.just(null);
            }
        });
    }

    @Override
    public Observable<E> getById(final long id) {
        return Observable.fromCallable(new Func0<E>() {
            @Override
            public E call() {
                // Emits whatever the map returns, null for an id that is not stored.
                return EntityStore.this.entityMap().get(Long.valueOf(id));
            }
        });
    }

    @Override
    public Observable<E> getFirst() {
        return Observable.defer(new Func0<Observable<E>>() {
            @Override
            public Observable<E> call() {
                // Emits every stored entity, not just one, in map order: for ids 3, 10 and 7 that
                // is 10, 7, 3.
                return Observable.from(EntityStore.this.entityMap().values());
            }
        }).onBackpressureBuffer();
    }

    public final boolean containsEntity(E entity) {
        return entityMap().get(Long.valueOf(entity.getId())) != null;
    }

    // Orders keys from the highest to the lowest
    public Comparator<Long> createComparator() {
        return new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                // Compares instead of subtracting, which could overflow for ids far apart such as
                // Long.MIN_VALUE and Long.MAX_VALUE.
                if (o1 < o2) {
                    return 1;
                }
                if (o1 > o2) {
                    return -1;
                }
                return 0;
            }
        };
    }

    public Map<Long, E> entityMap() {
        if (this.entities == null) {
            // A subclass can override createComparator to change the order, since it is consulted
            // only here on first access.
            this.entities = new TreeMap<>(createComparator());
        }
        return this.entities;
    }
}
