/*
 * Ignores completion and items of a Void stream and hands any error to the shared ExceptionLogger
 * instance, so a failed call is only logged.
 */
package com.pelviria.meseemsapp.modules.survey.surveycover.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;

import rx.Subscriber;

public class MarkSurveyAsNotNewSubscriber extends Subscriber<Void> {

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
