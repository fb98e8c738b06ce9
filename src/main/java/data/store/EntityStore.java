package data.store;

import java.util.List;

import core.model.IdentifiedItem;
import no.e_2;

/**
 * Items are addressed by a long id. Every operation returns an e_2 rather than a plain value.
 */
public interface EntityStore<E extends IdentifiedItem> {

    e_2<StoreChange> getChanges();

    e_2<Void> deleteAll();

    e_2<Void> deleteById(long id);

    e_2<Void> addAll(List<E> items);

    e_2<List<E>> getAll();

    e_2<Void> add(E e);

    e_2<E> getById(long id);

    @Deprecated
    e_2<E> getFirst();

}
