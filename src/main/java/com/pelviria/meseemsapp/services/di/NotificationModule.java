/*
 * Supplies the sync services and use cases that notification classes depend on, each built by
 * calling a constructor with collaborators that Dagger resolves from the graph. Use cases are
 * built from schedulers, repositories and API services, and sync services then wrap them. Alerts,
 * trophy and notification sync each wrap one use case, while order sync takes
 * UpdateOrderListUseCase plus OrderRepositoryRx2. Profile and evaluate sync take the session
 * repository, account API and schedulers directly. Every method is @PerActivity, so one component
 * instance reuses a single instance of each binding.
 */
package com.pelviria.meseemsapp.services.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.services.AlertsSyncService;
import com.pelviria.domain.services.EvaluateSyncService;
import com.pelviria.domain.services.NotificationSyncService;
import com.pelviria.domain.services.OrderSyncService;
import com.pelviria.domain.services.ProfileSyncService;
import com.pelviria.domain.services.TrophySyncService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveAlertsUseCase;
import com.pelviria.domain.usecases.account.RetrieveNotificationsUseCase;
import com.pelviria.domain.usecases.account.UpdateTrophiesUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateOrderListUseCase;
import com.pelviria.library.appservices.impl.AlertsSyncServiceImpl;
import com.pelviria.library.appservices.impl.EvaluateSyncServiceImpl;
import com.pelviria.library.appservices.impl.NotificationSyncServiceImpl;
import com.pelviria.library.appservices.impl.OrderSyncServiceImpl;
import com.pelviria.library.appservices.impl.ProfileSyncServiceImpl;
import com.pelviria.library.appservices.impl.TrophySyncServiceImpl;
import com.pelviria.meseemsapp.di.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class NotificationModule {
    /**
     * Depends on the RetrieveAlertsUseCase binding below, so the use case is built first and,
     * being scoped, is the same instance any other consumer in the component receives.
     */
    @Provides
    @PerActivity
    AlertsSyncService providesAlertsSyncService(RetrieveAlertsUseCase retrieveAlertsUseCase) {
        return new AlertsSyncServiceImpl(retrieveAlertsUseCase);
    }

    /**
     * Takes the UpdateTrophiesUseCase from the method that follows; changing that method's
     * parameters does not affect this signature.
     */
    @Provides
    @PerActivity
    TrophySyncService providesTrophySyncService(UpdateTrophiesUseCase updateTrophiesUseCase) {
        return new TrophySyncServiceImpl(updateTrophiesUseCase);
    }

    /**
     * Schedulers, account API and trophy repository are not provided in this module, so they must
     * reach the graph from elsewhere, such as AppComponent.
     */
    @Provides
    @PerActivity
    UpdateTrophiesUseCase provideUpdateTrophiesUseCase(ExecutionSchedulersRx2 schedulers, AccountApiService accountApiService, TrophyRepositoryRx2 repository) {
        return new UpdateTrophiesUseCase(schedulers, accountApiService, repository);
    }

    /**
     * Profile and evaluate sync take the same three collaborators, but in different parameter
     * orders; each argument order must match its Impl constructor.
     */
    @Provides
    @PerActivity
    ProfileSyncService providesProfileSyncService(SessionRepository2 sessionRepository, AccountApiService accountApiService, ExecutionSchedulersRx2 executionScheduler) {
        return new ProfileSyncServiceImpl(sessionRepository, accountApiService, executionScheduler);
    }

    /**
     * Parameter order here is schedulers, repository, API service, which differs from the trophies
     * use case; this order must match RetrieveAlertsUseCase's constructor.
     */
    @Provides
    @PerActivity
    RetrieveAlertsUseCase providesRetrieveAlertsUseCase(ExecutionSchedulersRx2 executionSchedulers, AlertRepositoryRx2 repository, AccountApiService accountApiService) {
        return new RetrieveAlertsUseCase(executionSchedulers, repository, accountApiService);
    }

    @Provides
    @PerActivity
    NotificationSyncService providesNotificationSyncService(RetrieveNotificationsUseCase retrieveNotificationsUseCase) {
        return new NotificationSyncServiceImpl(retrieveNotificationsUseCase);
    }

    /**
     * Same inputs as the profile sync service, but evaluate sync passes the repository first and
     * the schedulers last.
     */
    @Provides
    @PerActivity
    EvaluateSyncService providesEvaluateSyncService(
            SessionRepository2 repository,
            AccountApiService accountApiService,
            ExecutionSchedulersRx2 executionSchedulers) {
        return new EvaluateSyncServiceImpl(repository, accountApiService, executionSchedulers);
    }

    /**
     * OrderRepositoryRx2 reaches this service both directly and inside UpdateOrderListUseCase.
     * Whether those are one object depends on how the repository binding is scoped upstream.
     */
    @Provides
    @PerActivity
    OrderSyncService providesOrderSyncService(
            UpdateOrderListUseCase updateOrderListUseCase,
            OrderRepositoryRx2 orderRepository) {

        return new OrderSyncServiceImpl(
                updateOrderListUseCase,
                orderRepository);
    }

    /**
     * Provides the use case wrapped by the notification sync service above; Dagger resolves this
     * dependency regardless of method order in the file.
     */
    @Provides
    @PerActivity
    RetrieveNotificationsUseCase providesRetrieveNotificationsUseCase(
            ExecutionSchedulersRx2 executionScheduler,
            NotificationRepositoryRx2 itemRepository,
            AccountApiService accountApiService) {

        return new RetrieveNotificationsUseCase(
                executionScheduler,
                itemRepository,
                accountApiService);
    }

    /**
     * The only binding here needing the loyalty API and the order notification repository, both of
     * which must come from outside this module.
     */
    @Provides
    @PerActivity
    UpdateOrderListUseCase providesUpdateOrderListUseCase(
            ExecutionSchedulersRx2 executionScheduler,
            LoyaltyApiService loyaltyApiService,
            OrderRepositoryRx2 orderRepository,
            OrderNotificationRepositoryRx2 orderNotificationRepository) {

        return new UpdateOrderListUseCase(
                executionScheduler,
                loyaltyApiService,
                orderRepository,
                orderNotificationRepository);
    }
}
