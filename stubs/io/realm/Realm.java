package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm (Realm's native core can't load on this JVM): an open handle on the in-memory
 * store of one configuration. Instances opened with the same file name share their data for the
 * life of the process. Writes (copyToRealmOrUpdate, delete, deleteAll and the deletes of results
 * and objects) must run inside a write transaction, as with Realm; closing an instance that is
 * still in one cancels it.
 */
public class Realm {

    /**
     * Work to run inside one write transaction.
     */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static Context applicationContext;

    private final RealmStore store;
    private boolean inTransaction;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /**
     * Must run before a RealmConfiguration is built.
     */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(RealmStore.forFile(configuration.getRealmFileName()));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public void beginTransaction() {
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        store.commit();
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void cancelTransaction() {
        store.cancel();
        inTransaction = false;
    }

    /**
     * Runs the transaction and commits it; if it throws, nothing it wrote is kept.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Stores a copy of object (and of the objects it links to), overwriting the stored object with
     * the same primary key, and returns the stored copy.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!RealmStore.hasPrimaryKey(object.getClass())) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return store.copyIn(object, true, RealmStore.newCopyMap());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    /**
     * Removes every object of one model class.
     */
    public void delete(Class<? extends RealmModel> clazz) {
        store.checkInTransaction();
        store.clear(clazz);
    }

    /**
     * Removes every object of every class.
     */
    public void deleteAll() {
        store.checkInTransaction();
        store.clearAll();
    }

    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
    }
}
