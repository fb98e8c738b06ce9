/*
 * Base class for completable subscribers that keeps a view for subclasses. Errors go to the shared
 * ExceptionLogger, and completion does nothing unless a subclass overrides onCompleted.
 */
package com.pelviria.meseemsapp.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.meseemsapp.BaseView;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public abstract class BaseCompletableSubscriber<V extends BaseView> implements CompletableSubscriber {
    protected final V view;

    protected BaseCompletableSubscriber(V view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        ExceptionLogger.getInstance().logException(e);
    }

    @Override
    public void onCompleted() {

    }
}
