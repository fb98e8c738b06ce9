/*
 * Base for entity data stores that holds the Android Context given at construction and exposes it
 * to subclasses and callers.
 */
package entitystore;

import android.content.Context;

import core.model.IdentifiedItem;

import data.store.EntityDataStore;

public abstract class BaseEntityStore<E extends IdentifiedItem> implements EntityDataStore<E> {
    public final Context context;

    public BaseEntityStore(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }
}
