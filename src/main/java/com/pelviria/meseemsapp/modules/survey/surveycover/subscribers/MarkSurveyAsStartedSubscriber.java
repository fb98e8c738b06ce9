/*
 * Ignores each completion and item of a Void stream and sends any error to the shared
 * ExceptionLogger, so failures are logged and nothing else happens.
 */
package com.pelviria.meseemsapp.modules.survey.surveycover.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;

import rx.Subscriber;

public class MarkSurveyAsStartedSubscriber extends Subscriber<Void> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ExceptionLogger.getInstance().logException(e);
    }

    @Override
    public void onNext(Void nothing) {
    }
}
