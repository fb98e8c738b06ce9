package data.store;

import java.util.List;

import core.model.IdentifiedItem;
import rx.Observable;

/**
 * Items are addressed by a long id. Every operation returns an Observable rather than a plain value.
 */
public interface EntityStore<E extends IdentifiedItem> {

    Observable<StoreChange> getChanges();

    Observable<Void> deleteAll();

    Observable<Void> deleteById(long id);

    Observable<Void> addAll(List<E> items);

    Observable<List<E>> getAll();

    Observable<Void> add(E e);

    Observable<E> getById(long id);

    @Deprecated
    Observable<E> getFirst();

}
