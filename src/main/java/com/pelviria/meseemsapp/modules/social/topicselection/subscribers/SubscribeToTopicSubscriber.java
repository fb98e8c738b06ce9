/*
 * Receives one TopicModel from a single-value stream and changes no UI: the subscription and the
 * delivered topic are both ignored, and any error is only passed to ExceptionLogger.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class SubscribeToTopicSubscriber implements SingleSubscriber<TopicModel> {

    @Override
    public void onSubscribe(Subscription subscription) {

    }

    @Override
    public void onSuccess(TopicModel value) {

    }

    @Override
    public void onError(Throwable error) {
        ExceptionLogger.getInstance().logException(error);
    }
}
