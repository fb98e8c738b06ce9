/*
 * Base for Repository implementations over Entity types. It only stores the Android Context given
 * at construction and exposes it to subclasses via getContext.
 */
package com.pelviria.library.storage.abstracts;

import android.content.Context;

import com.pelviria.domain.entities.Entity;
import com.pelviria.domain.repositories.Repository;

public abstract class AbstractRepositoryObservable<E extends Entity> implements Repository<E> {

    private Context mContext;

    public AbstractRepositoryObservable(Context pContext) {
        this.mContext = pContext;
    }

    public Context getContext() {
        return mContext;
    }

}
