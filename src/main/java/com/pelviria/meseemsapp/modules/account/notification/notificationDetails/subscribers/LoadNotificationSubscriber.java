/*
 * Receives the single result of loading one notification and hands it to the details view: a
 * loaded model goes to showNotification, and any failure becomes a fixed non-interactive message
 * taken from string resources.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationDetails.subscribers;

import com.pelviria.R;
import com.pelviria.domain.usecases.models.NotificationModel;
import com.pelviria.meseemsapp.modules.account.notification.notificationDetails.presenter.NotificationDetailsContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class LoadNotificationSubscriber implements SingleSubscriber<NotificationModel> {

    private NotificationDetailsContract.View view;

    public LoadNotificationSubscriber(NotificationDetailsContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {

    }

    @Override
    public void onSuccess(NotificationModel model) {
        view.showNotification(model);
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable itself is dropped, so every failure, whatever its cause, shows the same
        // resource message.
        view.showNonInteractiveMessage(R.string.error_during_notification_loading);
    }
}
