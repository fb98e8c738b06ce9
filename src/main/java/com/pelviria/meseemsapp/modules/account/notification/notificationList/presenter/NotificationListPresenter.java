/*
 * Drives the notification list screen by turning each view action into a use case call and routing
 * the outcome to a subscriber that updates the view. subscribe starts a long-lived observation,
 * and rows reach the view through the lists it emits. Refresh and the mark actions are completable
 * calls whose subscribers report only success or failure. Every call is added to one composite,
 * which unsubscribe clears. Each request reads the user token from the account SDK at the moment
 * it is made.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList.presenter;

import com.pelviria.domain.usecases.account.MarkAllNotificationsAsReadUseCase;
import com.pelviria.domain.usecases.account.MarkNotificationAsReadUseCase;
import com.pelviria.domain.usecases.account.ObserveNotificationListUseCase;
import com.pelviria.domain.usecases.account.RetrieveNotificationsUseCase;
import com.pelviria.domain.usecases.models.NotificationModel;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.subscribers.LoadNotificationListSubscriber;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.subscribers.MarkAllNotificationsAsReadSubscriber;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.subscribers.MarkNotificationAsReadSubscriber;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.subscribers.RetrieveNotificationsSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class NotificationListPresenter implements NotificationListContract.Actions {

    private final ObserveNotificationListUseCase observeNotificationListUseCase;
    private final RetrieveNotificationsUseCase retrieveNotificationsUseCase;
    private final MarkNotificationAsReadUseCase markNotificationAsReadUseCase;
    private final MarkAllNotificationsAsReadUseCase markAllNotificationsAsReadUseCase;

    private NotificationListContract.View view;

    /**
     * Shared by all calls, so a single unsubscribe clears every subscription added here.
     */
    private final CompositeSubscription subscriptions;

    public NotificationListPresenter(RetrieveNotificationsUseCase retrieveNotificationsUseCase,
                                     MarkNotificationAsReadUseCase markNotificationAsReadUseCase,
                                     MarkAllNotificationsAsReadUseCase markAllNotificationsAsReadUseCase,
                                     ObserveNotificationListUseCase observeNotificationListUseCase,
                                     NotificationListContract.View view) {
        this.view = view;
        this.observeNotificationListUseCase = observeNotificationListUseCase;
        this.retrieveNotificationsUseCase = retrieveNotificationsUseCase;
        this.markNotificationAsReadUseCase = markNotificationAsReadUseCase;
        this.markAllNotificationsAsReadUseCase = markAllNotificationsAsReadUseCase;
        subscriptions = new CompositeSubscriptionSetImpl();
    }

    @Override
    public void subscribe() {
        // Each list this stream emits goes to showNotificationsList. Calling subscribe again adds
        // a second observation alongside the first.
        subscriptions.add(observeNotificationListUseCase.execute()
                .subscribeWith(new LoadNotificationListSubscriber(view)));
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

    @Override
    public void refreshNotificationList() {
        // Long.MAX_VALUE is passed unchanged as the second argument. The completable result
        // carries no list, so refreshed rows must come through the stream started in subscribe.
        subscriptions.add(retrieveNotificationsUseCase.execute(PelviRiaAccountSDK.getUserToken(), Long.MAX_VALUE)
                .subscribe(new RetrieveNotificationsSubscriber(view)));
    }

    @Override
    public void markNotificationAsRead(NotificationModel notificationModel) {
        // A notification that is already read sends no request at all.
        if (!notificationModel.isRead()) {
            subscriptions.add(markNotificationAsReadUseCase.execute(
                    PelviRiaAccountSDK.getUserToken(), notificationModel.getNotificationId())
                    .subscribe(new MarkNotificationAsReadSubscriber(view)));
        }
    }

    @Override
    public void markAllNotificationsAsRead() {
        // The dialog is shown before subscribing, and MarkAllNotificationsAsReadSubscriber hides
        // it on both completion and error.
        view.showLoadingDialog();
        subscriptions.add(markAllNotificationsAsReadUseCase.execute(PelviRiaAccountSDK.getUserToken())
                .subscribe(new MarkAllNotificationsAsReadSubscriber(view)));
    }

}
