/*
 * Loads one notification by id through LoadNotificationUseCase and sends the result to a
 * LoadNotificationSubscriber bound to the view. Each load's subscription is collected in one
 * composite, so unsubscribe() clears them together.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationDetails.presenter;

import com.pelviria.domain.usecases.account.LoadNotificationUseCase;
import com.pelviria.meseemsapp.modules.account.notification.notificationDetails.subscribers.LoadNotificationSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class NotificationDetailsPresenter implements NotificationDetailsContract.Actions {
    private NotificationDetailsContract.View notificationDetailsView;
    private LoadNotificationUseCase loadNotificationUseCase;
    /**
     * One composite is shared by every load, and it is final, so clear() always targets the same
     * set.
     */
    private final CompositeSubscription subscription;

    public NotificationDetailsPresenter(NotificationDetailsContract.View notificationDetailsView,
                                        LoadNotificationUseCase loadNotificationUseCase) {
        this.notificationDetailsView = notificationDetailsView;
        this.loadNotificationUseCase = loadNotificationUseCase;
        subscription = new CompositeSubscriptionSetImpl();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        subscription.clear();
    }

    @Override
    public void loadNotification(long idNotification) {
        // Each call adds another entry, so repeated loads before unsubscribe() pile up in the
        // composite instead of replacing earlier ones.
        subscription.add(
                loadNotificationUseCase
                        .execute(idNotification)
                        .subscribe(new LoadNotificationSubscriber(notificationDetailsView))
        );
    }
}
