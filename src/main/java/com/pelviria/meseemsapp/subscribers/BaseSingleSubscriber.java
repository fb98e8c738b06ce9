/*
 * Base class for single-value subscribers that keeps a view for subclasses. Errors are sent to the
 * shared ExceptionLogger. onSubscribe and onSuccess do nothing, so a subclass overrides only the
 * callbacks it needs.
 */
package com.pelviria.meseemsapp.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.meseemsapp.BaseView;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public abstract class BaseSingleSubscriber<V extends BaseView, T> implements SingleSubscriber<T> {
    protected final V view;

    protected BaseSingleSubscriber(V view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        ExceptionLogger.getInstance().logException(e);
    }

    @Override
    public void onSubscribe(Subscription subscription) {

    }

    @Override
    public void onSuccess(T t) {

    }
}
