/*
 * Supplies the notification details presenter and its load-notification use case, binding the
 * presenter to the view passed in when the module is built.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationDetails.di;

import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.LoadNotificationUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.notification.notificationDetails.presenter.NotificationDetailsContract;
import com.pelviria.meseemsapp.modules.account.notification.notificationDetails.presenter.NotificationDetailsPresenter;

import dagger.Provides;

@dagger.Module
public class NotificationDetailsModule {

    /**
     * Set once at construction, and every presenter this module provides talks to this same view,
     * so a different view needs a new module.
     */
    private final NotificationDetailsContract.View notificationDetailsView;

    public NotificationDetailsModule(NotificationDetailsContract.View notificationDetailsView) {
        this.notificationDetailsView = notificationDetailsView;
    }

    @PerActivity
    @Provides
    NotificationDetailsPresenter provideNotificationDetailsPresenter(LoadNotificationUseCase lnuc) {
        return new NotificationDetailsPresenter(notificationDetailsView, lnuc);
    }

    @PerActivity
    @Provides
    LoadNotificationUseCase provideLoadNotificationUseCase(ExecutionSchedulersRx2 schedulers, NotificationRepositoryRx2 notificationRepository) {
        return new LoadNotificationUseCase(schedulers, notificationRepository);
    }
}
