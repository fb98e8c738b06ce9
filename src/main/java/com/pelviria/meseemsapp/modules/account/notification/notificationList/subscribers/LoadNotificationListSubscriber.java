/*
 * Receives the observed notification list stream and mirrors it on the view. Each emitted list is
 * shown as is, and the end of the stream or a failure turns off the refresh indicator.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList.subscribers;

import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.domain.usecases.models.NotificationModel;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.presenter.NotificationListContract;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.util.List;

public class LoadNotificationListSubscriber implements Subscriber<List<NotificationModel>> {

    private NotificationListContract.View notificationListView;

    public LoadNotificationListSubscriber(NotificationListContract.View notificationListView) {
        this.notificationListView = notificationListView;
    }

    @Override
    public void onSubscribe(Subscription s) {
        //do nothing
    }

    @Override
    public void onCompleted() {
        notificationListView.hideRefreshingStatus();
    }

    @Override
    public void onError(Throwable e) {
        // Logs first, then clears the refresh indicator in every error case. A WebApiException
        // supplies its own display message, while any other throwable falls back to the generic
        // connection-check string.
        ExceptionLogger.getInstance().logException(e);
        notificationListView.hideRefreshingStatus();
        if (e instanceof WebApiException) {
            notificationListView.showErrorMessage(((WebApiException) e).getDisplayMessage());
        } else {
            notificationListView.showErrorMessage(R.string.unexpected_error_check_connection);
        }
    }

    @Override
    public void onNext(List<NotificationModel> notificationModels) {
        // An empty list is passed through like any other.
        notificationListView.showNotificationsList(notificationModels);
    }
}
