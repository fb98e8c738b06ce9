/*
 * Supplies the notification list presenter and the four use cases it needs. They are built from
 * schedulers, the notification repository and the account API service, which the component obtains
 * from AppComponent. The module receives the screen's view at construction and hands it to the
 * presenter, so one module instance belongs to one view. Every method is @PerActivity, so the
 * component builds each object once and shares it. The four use-case methods feed the presenter
 * method.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.MarkAllNotificationsAsReadUseCase;
import com.pelviria.domain.usecases.account.MarkNotificationAsReadUseCase;
import com.pelviria.domain.usecases.account.ObserveNotificationListUseCase;
import com.pelviria.domain.usecases.account.RetrieveNotificationsUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.presenter.NotificationListContract;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.presenter.NotificationListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class NotificationListModule {

    /**
     * This field is set only by the constructor and never replaced. The module does not check it
     * for null before passing it to the presenter.
     */
    private NotificationListContract.View notificationListView;

    public NotificationListModule(NotificationListContract.View notificationListView) {
        this.notificationListView = notificationListView;
    }

    @Provides
    @PerActivity
    NotificationListContract.Actions provideNotificationListPresenter(ObserveNotificationListUseCase onluc, RetrieveNotificationsUseCase rnuc, MarkNotificationAsReadUseCase mnaruc, MarkAllNotificationsAsReadUseCase manaruc) {
        // The argument order differs from this method's parameters. The use cases arrive as
        // observe, retrieve, mark one, mark all. The presenter takes retrieve, mark one, mark all,
        // observe, and then the view.
        return new NotificationListPresenter(rnuc, mnaruc, manaruc, onluc, this.notificationListView);
    }

    @Provides
    @PerActivity
    MarkNotificationAsReadUseCase providesMarkNotificationAsReadUseCase(ExecutionSchedulersRx2 schedulers, AccountApiService accountApiService, NotificationRepositoryRx2 notificationRepositoryRx2) {
        // The repository and API service are swapped relative to this method's parameters, because
        // the use-case constructor takes the repository second.
        return new MarkNotificationAsReadUseCase(schedulers, notificationRepositoryRx2, accountApiService);
    }

    @Provides
    @PerActivity
    RetrieveNotificationsUseCase providesRetrieveNotificationsUseCase(ExecutionSchedulersRx2 schedulers, AccountApiService accountApiService, NotificationRepositoryRx2 notificationRepositoryRx2) {
        return new RetrieveNotificationsUseCase(schedulers, notificationRepositoryRx2, accountApiService);
    }

    @Provides
    @PerActivity
    ObserveNotificationListUseCase provideObserverNotificationListUseCase(ExecutionSchedulersRx2 schedulers, NotificationRepositoryRx2 notificationRepositoryRx2) {
        // Unlike the other three use cases, this one needs no API service.
        return new ObserveNotificationListUseCase(schedulers, notificationRepositoryRx2);
    }

    @Provides
    @PerActivity
    MarkAllNotificationsAsReadUseCase providesMarkAllNotificationAsReadUseCase(ExecutionSchedulersRx2 schedulers, NotificationRepositoryRx2 notificationRepositoryRx2, AccountApiService accountApiService) {
        // This constructor takes the API service before the repository. That is the reverse of
        // MarkNotificationAsReadUseCase and RetrieveNotificationsUseCase.
        return new MarkAllNotificationsAsReadUseCase(schedulers, accountApiService, notificationRepositoryRx2);
    }
}
