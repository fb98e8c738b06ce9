package com.pelviria.meseemsapp.modules.social.topicselection.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.presenter.FirstInterestTopicSelectionContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.net.UnknownHostException;
import java.util.List;

/**
 * Reports the result of subscribing to a list of topics to the view.
 */
public class SubscribeToTopicListSubscriber implements SingleSubscriber<List<Subscription>> {

    private FirstInterestTopicSelectionContract.View view;

    public SubscribeToTopicListSubscriber(FirstInterestTopicSelectionContract.View view) {

        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {

    }

    @Override
    public void onSuccess(List<Subscription> value) {
        view.hideLoadingIndicator();
        view.showSuccessfulMessage();
    }

    @Override
    public void onError(Throwable error) {
        ExceptionLogger.getInstance().logException(error);
        view.hideLoadingIndicator();
        // Only an unknown host gets the connection message. Every other error gets the generic
        // dialog. Either one goes on to the main screen when its OK is tapped, so the message is
        // seen first.
        if (error instanceof UnknownHostException) {
            view.showConnectionErrorMessage();
        } else {
            view.showGenericErrorDialog();
        }
    }
}
