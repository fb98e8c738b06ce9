/*
 * Stores the user's trophies in Realm through the base repository's helpers and reports each
 * committed change on its own subject. Writes go through store, removeAll and deleteWhere on the
 * Realm scheduler. After each transaction, the base class or deleteById calls the overridden
 * publish, which pushes the StoreChange into changes, and getChanges hands those changes on to
 * subscribers.
 */
package persistence;

import android.content.Context;

import com.pelviria.domain.entities.account.Trophy;
import com.pelviria.domain.repositories.exceptions.EntityNotFoundException;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.models.RealmTrophy;

import java.util.Collections;
import java.util.List;

import account.TrophyRepository;
import data.store.StoreChange;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import mapper.Mapper;
import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Keeps the user's trophies in Realm as RealmTrophy objects.
 */
public class RealmTrophyRepository extends BaseRealmRepository<Trophy, RealmTrophy> implements TrophyRepository {

    /**
     * Serialized so onNext calls from different threads reach subscribers one at a time; as a
     * PublishSubject it keeps nothing, so a subscriber only sees changes made after it subscribed.
     */
    public final Subject<StoreChange, StoreChange> changes = new SerializedSubject<>(PublishSubject.<StoreChange>create());

    public RealmTrophyRepository(Context context, RealmExecutionSchedulers schedulers, RealmConfiguration configuration, Class<RealmTrophy> realmClass, Mapper<Trophy, RealmTrophy> mapper) {
        super(context, schedulers, configuration, realmClass, mapper);
    }

    @Override
    public Observable<StoreChange> getChanges() {
        // Buffers changes a slow subscriber has not yet requested instead of failing with a
        // missing-backpressure error.
        return changes.asObservable().onBackpressureBuffer();
    }

    @Override
    public Observable<Void> deleteAll() {
        // Publishes a DeleteAllChange even when no trophy was stored, since removeAll ignores the
        // deleted count.
        return removeAll();
    }

    /**
     * Fails with EntityNotFoundException, and publishes nothing, when no trophy has this id.
     */
    @Override
    public Observable<Void> deleteById(final long id) {
        return deleteWhere(byId(id)).flatMap(new Func1<Integer, Observable<Void>>() {
            @Override
            public Observable<Void> call(Integer deleted) {
                if (deleted == 0) {
                    return Observable.error(new EntityNotFoundException("Entity with primaryKey " + id + " doesn't exist."));
                }
                // Reached only after the delete transaction has committed, so subscribers never
                // hear of a removal that was rolled back.
                publish(new StoreChange.DeleteChange(id));
                return Observable.just(null);
            }
        });
    }

    @Override
    public Observable<Void> addAll(List<Trophy> items) {
        // Publishes one AddChange or UpdateChange per trophy, depending on whether its id was
        // already stored.
        return store(items);
    }

    @Override
    public Observable<List<Trophy>> getAll() {
        return findWhere(all());
    }

    @Override
    public Observable<Void> add(Trophy trophy) {
        return addAll(Collections.singletonList(trophy));
    }

    @Override
    public Observable<Trophy> getById(long id) {
        return findById(id);
    }

    /**
     * Emits every trophy, from the highest id to the lowest.
     */
    @Override
    public Observable<Trophy> getFirst() {
        return findWhere(all()).flatMapIterable(new Func1<List<Trophy>, Iterable<Trophy>>() {
            @Override
            public Iterable<Trophy> call(List<Trophy> trophies) {
                // Sorts by Trophy's own compareTo; the list is a new one built by findWhere, so
                // sorting it in place touches no stored data.
                Collections.sort(trophies);
                return trophies;
            }
        });
    }

    /**
     * Emits the stored trophies whose ids are in the list, one item each; unknown ids are skipped.
     */
    @Override
    public Observable<Trophy> findByIds(final List<Long> ids) {
        return findWhere(new Func1<RealmQuery<RealmTrophy>, RealmQuery<RealmTrophy>>() {
            @Override
            public RealmQuery<RealmTrophy> call(RealmQuery<RealmTrophy> query) {
                // A list holding the same id twice still yields that trophy once, since the query
                // returns each matching object a single time.
                return query.in("id", ids.toArray(new Long[ids.size()]));
            }
        }).flatMapIterable(BaseRealmRepository.<Trophy>each());
    }

    @Override
    protected void publish(StoreChange change) {
        changes.onNext(change);
    }
}
