/*
 * Ends a manual refresh: completion and failure both stop the refresh indicator, and a failure
 * also shows a message.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList.subscribers;

import com.pelviria.R;
import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.presenter.NotificationListContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class RetrieveNotificationsSubscriber implements CompletableSubscriber {

    private final NotificationListContract.View view;

    public RetrieveNotificationsSubscriber(NotificationListContract.View view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        // Unlike the list stream subscriber, this one does not log the error. Failures that are
        // not API errors show the generic operation-failed string, and the indicator is hidden
        // after the message.
        if (e instanceof WebApiException) {
            view.showErrorMessage(((WebApiException) e).getDisplayMessage());
        } else {
            view.showErrorMessage(R.string.operation_fail);
        }
        view.hideRefreshingStatus();
    }

    @Override
    public void onCompleted() {
        view.hideRefreshingStatus();
    }
}
