package com.pelviria.meseemsapp.modules.main.main.subscriber;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

/**
 * Ends the alert sync that the main screen wakes up. Takes no view: completion does nothing and a failure is only logged.
 */
public class AlertsSyncServiceSubscriber implements CompletableSubscriber {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ExceptionLogger.getInstance().logException(e);
    }
}
