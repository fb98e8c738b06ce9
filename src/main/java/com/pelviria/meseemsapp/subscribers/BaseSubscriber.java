package com.pelviria.meseemsapp.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.meseemsapp.BaseView;

import rx.Subscriber;

/**
 * This extends rx.Subscriber, so onNext stays abstract. Errors are only logged unless a subclass
 * overrides onError.
 */
public abstract class BaseSubscriber<V extends BaseView, T> extends Subscriber<T> {
    protected final V view;

    public BaseSubscriber(V view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
        //We can leave this empty, some subscribers will override this method.
    }

    @Override
    public void onError(Throwable e) {
        ExceptionLogger.getInstance().logException(e);
    }
}
