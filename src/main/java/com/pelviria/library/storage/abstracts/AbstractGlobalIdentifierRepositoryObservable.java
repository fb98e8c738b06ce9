/*
 * Base for GlobalIdentifierRepository implementations over GlobalIdentifierEntity types. It only
 * stores the Android Context passed at construction and hands it to subclasses through getContext.
 */
package com.pelviria.library.storage.abstracts;

import android.content.Context;

import com.pelviria.domain.entities.GlobalIdentifierEntity;
import com.pelviria.domain.repositories.GlobalIdentifierRepository;

public abstract class AbstractGlobalIdentifierRepositoryObservable<E extends GlobalIdentifierEntity> implements GlobalIdentifierRepository<E> {
    private Context mContext;

    public AbstractGlobalIdentifierRepositoryObservable(Context pContext) {
        this.mContext = pContext;
    }

    public Context getContext() {
        return mContext;
    }
}
