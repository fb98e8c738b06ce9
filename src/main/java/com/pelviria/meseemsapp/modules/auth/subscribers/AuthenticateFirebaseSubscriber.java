/*
 * Completion of the authentication call is ignored. The only effect is that any failure goes to
 * the shared crash logger, so errors never reach the UI.
 */
package com.pelviria.meseemsapp.modules.auth.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class AuthenticateFirebaseSubscriber implements CompletableSubscriber {

    public AuthenticateFirebaseSubscriber() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ExceptionLogger.getInstance().logException(e);
    }
}
