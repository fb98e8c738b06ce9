/*
 * Reports the outcome of marking all notifications read. Success and failure both close the
 * loading dialog the presenter opened, then show either a confirmation or an error.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList.subscribers;

import com.pelviria.R;
import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.presenter.NotificationListContract;
import com.pelviria.meseemsapp.subscribers.BaseCompletableSubscriber;

public class MarkAllNotificationsAsReadSubscriber extends BaseCompletableSubscriber<NotificationListContract.View> {
    public MarkAllNotificationsAsReadSubscriber(NotificationListContract.View view) {
        super(view);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        view.hideLoadingDialog();
        view.showAllItemsMarkedAsReadMessage();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        view.hideLoadingDialog();
        // A WebApiException's own display message takes precedence; any other throwable shows the
        // clear-all failure string.
        if (e instanceof WebApiException) {
            view.showErrorMessage(((WebApiException) e).getDisplayMessage());
        } else {
            view.showErrorMessage(R.string.clear_all_notifications_error);
        }
    }
}
