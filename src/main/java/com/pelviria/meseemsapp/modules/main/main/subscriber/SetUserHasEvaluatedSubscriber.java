package com.pelviria.meseemsapp.modules.main.main.subscriber;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

/**
 * Ends the write that records that the user has rated the app. Takes no view: completion does nothing and a failure is only logged.
 */
public class SetUserHasEvaluatedSubscriber implements CompletableSubscriber {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ExceptionLogger.getInstance().logException(e);
    }
}
