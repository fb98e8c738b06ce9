package persistence;

import android.content.Context;

import com.pelviria.domain.repositories.exceptions.EntityNotFoundException;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import core.model.IdentifiedItem;
import data.store.StoreChange;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import mapper.Mapper;
import rx.Observable;
import rx.functions.Func1;

/**
 * What the app layer's Realm repositories share: each keeps one model class in the configuration's
 * Realm, maps it to its entity through the mapper, and does its Realm work on the scheduler's
 * single Realm thread. The primary key of every model is its "id" field.
 */
public abstract class BaseRealmRepository<E extends IdentifiedItem, R extends RealmModel> {

    public final Context context;
    public final RealmExecutionSchedulers schedulers;
    public final RealmConfiguration configuration;
    public final Class<R> realmClass;
    public final Mapper<E, R> mapper;

    public BaseRealmRepository(Context context, RealmExecutionSchedulers schedulers, RealmConfiguration configuration, Class<R> realmClass, Mapper<E, R> mapper) {
        this.context = context;
        this.schedulers = schedulers;
        this.configuration = configuration;
        this.realmClass = realmClass;
        this.mapper = mapper;
    }

    /**
     * Emits one list with the entities of every stored object the filter lets through, mapped
     * before the Realm is closed.
     */
    protected final Observable<List<E>> findWhere(final Func1<RealmQuery<R>, RealmQuery<R>> filter) {
        return Observable.fromCallable(new Callable<List<E>>() {
            @Override
            public List<E> call() {
                Realm realm = Realm.getInstance(configuration);
                try {
                    List<E> entities = new ArrayList<>();
                    for (R model : filter.call(realm.where(realmClass)).findAll()) {
                        entities.add(mapper.toDomain(model));
                    }
                    return entities;
                } finally {
                    realm.close();
                }
            }
        }).subscribeOn(schedulers.getRealmInstanceExecutionScheduler());
    }

    /**
     * Fails with EntityNotFoundException when no object has this id.
     */
    protected final Observable<E> findById(final long id) {
        return findWhere(byId(id)).flatMap(new Func1<List<E>, Observable<E>>() {
            @Override
            public Observable<E> call(List<E> found) {
                if (found.isEmpty()) {
                    return Observable.error(new EntityNotFoundException("Entity with id " + id + " doesn't exist."));
                }
                return Observable.just(found.get(0));
            }
        });
    }

    /**
     * Told of each change once its write transaction is committed: an AddChange for a new id, an
     * UpdateChange for a replaced one, a DeleteAllChange when all are removed. Repositories that
     * report their changes override it; by default nothing is told.
     */
    protected void publish(StoreChange change) {
    }

    /**
     * Copies every entity into the Realm in one write transaction, replacing stored objects with
     * the same id, publishes the changes and emits a single null.
     */
    protected final Observable<Void> store(final List<E> entities) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final List<StoreChange> changes = new ArrayList<>();
                Realm realm = Realm.getInstance(configuration);
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            for (E entity : entities) {
                                boolean stored = byId(entity.getId()).call(realm.where(realmClass)).findFirst() != null;
                                realm.copyToRealmOrUpdate(mapper.toRealm(entity));
                                changes.add(stored ? new StoreChange.UpdateChange<>(entity) : new StoreChange.AddChange<>(entity));
                            }
                        }
                    });
                } finally {
                    realm.close();
                }
                for (StoreChange change : changes) {
                    publish(change);
                }
                return null;
            }
        }).subscribeOn(schedulers.getRealmInstanceExecutionScheduler());
    }

    /**
     * Removes every stored object, publishes a DeleteAllChange and emits a single null.
     */
    protected final Observable<Void> removeAll() {
        return deleteWhere(all()).map(new Func1<Integer, Void>() {
            @Override
            public Void call(Integer deleted) {
                publish(new StoreChange.DeleteAllChange());
                return null;
            }
        });
    }

    /**
     * Deletes every stored object the filter lets through in one write transaction and emits how
     * many there were.
     */
    protected final Observable<Integer> deleteWhere(final Func1<RealmQuery<R>, RealmQuery<R>> filter) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                final int[] deleted = new int[1];
                Realm realm = Realm.getInstance(configuration);
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            RealmResults<R> found = filter.call(realm.where(realmClass)).findAll();
                            deleted[0] = found.size();
                            found.deleteAllFromRealm();
                        }
                    });
                    return deleted[0];
                } finally {
                    realm.close();
                }
            }
        }).subscribeOn(schedulers.getRealmInstanceExecutionScheduler());
    }

    protected final Func1<RealmQuery<R>, RealmQuery<R>> byId(final long id) {
        return where("id", id);
    }

    protected final Func1<RealmQuery<R>, RealmQuery<R>> where(final String field, final Object value) {
        return new Func1<RealmQuery<R>, RealmQuery<R>>() {
            @Override
            public RealmQuery<R> call(RealmQuery<R> query) {
                return matching(query, field, value);
            }
        };
    }

    private RealmQuery<R> matching(RealmQuery<R> query, String field, Object value) {
        if (value == null) return query.isNull(field);
        if (value instanceof String) return query.equalTo(field, (String) value);
        if (value instanceof Long) return query.equalTo(field, (Long) value);
        if (value instanceof Integer) return query.equalTo(field, (Integer) value);
        if (value instanceof Short) return query.equalTo(field, (Short) value);
        if (value instanceof Byte) return query.equalTo(field, (Byte) value);
        if (value instanceof Double) return query.equalTo(field, (Double) value);
        if (value instanceof Float) return query.equalTo(field, (Float) value);
        if (value instanceof Boolean) return query.equalTo(field, (Boolean) value);
        if (value instanceof Date) return query.equalTo(field, (Date) value);
        throw new IllegalArgumentException("Unsupported value type for field " + field);
    }

    protected final Func1<RealmQuery<R>, RealmQuery<R>> all() {
        return new Func1<RealmQuery<R>, RealmQuery<R>>() {
            @Override
            public RealmQuery<R> call(RealmQuery<R> query) {
                return query;
            }
        };
    }

    /**
     * Passes a found list on as its items.
     */
    protected static <T> Func1<List<T>, Iterable<T>> each() {
        return new Func1<List<T>, Iterable<T>>() {
            @Override
            public Iterable<T> call(List<T> list) {
                return list;
            }
        };
    }
}
