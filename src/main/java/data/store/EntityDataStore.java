package data.store;

import java.util.List;

import core.model.IdentifiedItem;
import rx.Observable;

/**
 * The operations of an id-keyed store that entitystore.EntityStore keeps in memory; each one
 * returns an Observable rather than a plain value.
 */
public interface EntityDataStore<E extends IdentifiedItem> {

    Observable<StoreChange> getChanges();

    Observable<Void> deleteAll();

    Observable<Void> deleteById(long id);

    Observable<Void> addAll(List<E> items);

    Observable<E> getById(long id);

    Observable<E> getFirst();
}
