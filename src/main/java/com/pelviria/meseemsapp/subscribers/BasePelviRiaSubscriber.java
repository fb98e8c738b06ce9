package com.pelviria.meseemsapp.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.meseemsapp.BaseView;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

/**
 * Every callback does nothing except onError, which logs. A subclass that overrides onError should
 * call super so the error is still logged.
 */
public abstract class BasePelviRiaSubscriber<V extends BaseView, T> implements Subscriber<T> {
    protected final V view;

    public BasePelviRiaSubscriber(V view) {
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

    @Override
    public void onNext(T t) {
        //We can leave this empty, some subscribers will override this method.
    }

    /**
     * The Subscription is not stored, so this class has no way to cancel it.
     */
    @Override
    public void onSubscribe(Subscription s) {
        //We can leave this empty
    }
}
