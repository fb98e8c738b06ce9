package io.realm;

/**
 * Stand-in for Realm's RealmObject (Realm's native core can't load on this JVM). An object that
 * was copied into a store (Realm.copyToRealmOrUpdate) or read from one is "managed": it is the
 * stored row itself, so changing it inside a write transaction changes the stored data, as with
 * Realm. An object made with new is unmanaged until it is copied in.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * The store that holds this object, or null while it is unmanaged.
     */
    transient RealmStore realm$store;

    /**
     * Removes this managed object from its store. Like Realm, it must run inside a write
     * transaction, and objects it links to are left in place.
     */
    public final void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        realm$store.checkInTransaction();
        realm$store.remove(this);
    }
}
