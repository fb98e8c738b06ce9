package io.realm;

import java.util.Collection;
import java.util.ArrayList;

/**
 * Stand-in for Realm's RealmResults (Realm's native core can't load on this JVM): the managed
 * objects a RealmQuery found, in query order, as a plain list taken when the query ran.
 */
public class RealmResults<E> extends ArrayList<E> {

    private final RealmStore store;

    RealmResults(RealmStore store, Collection<E> found) {
        super(found);
        this.store = store;
    }

    /**
     * Queries here run at once, so results are always loaded.
     */
    public boolean isLoaded() {
        return true;
    }

    /**
     * The first result; like Realm, throws IndexOutOfBoundsException when there is none.
     */
    public E first() {
        return get(0);
    }

    /**
     * Removes every object of these results from the store (inside a write transaction) and
     * empties the results. Returns false when there was nothing to remove.
     */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        boolean any = !isEmpty();
        for (E object : this) {
            store.remove((RealmModel) object);
        }
        clear();
        return any;
    }
}
