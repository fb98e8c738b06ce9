/*
 * Wires the main screen's presenter, and the use cases and sync services it needs, into a Dagger
 * object graph. The constructor captures the activity's view, and provideMainActivityPresenter
 * passes it, with sixteen injected collaborators, to MainActivityPresenter. Providers feed one
 * another: each sync or submit service is built from a retrieve, update or submit use case bound
 * further down. Those use cases are built from schedulers, repositories and API services that this
 * module does not bind itself, so the component must obtain them from another module or a parent
 * component. Every provider method carries the @PerActivity annotation.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.geolocation.GeoLocationApiService;
import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.networking.system.SystemApiService;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.repositories.survey.SurveyRepositoryRx2;
import com.pelviria.domain.services.AlertsSyncService;
import com.pelviria.domain.services.LocationServiceRx2;
import com.pelviria.domain.services.NotificationSyncService;
import com.pelviria.domain.services.OrderSyncService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.AuthenticateFirebaseUseCase;
import com.pelviria.domain.usecases.account.RetrieveAlertsUseCase;
import com.pelviria.domain.usecases.account.RetrieveNotificationsUseCase;
import com.pelviria.domain.usecases.account.RetrievePendingBundleUseCase;
import com.pelviria.domain.usecases.location.SubmitCoordinateUseCase;
import com.pelviria.domain.usecases.loyalty.ObserveAllUnreadOrderNotificationCountUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateAndLoadOrderListUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateOrderListUseCase;
import com.pelviria.domain.usecases.main.GetPromptToEvaluateUseCase;
import com.pelviria.domain.usecases.main.LoadAndroidAppVersionUseCase;
import com.pelviria.domain.usecases.main.ObserveInvalidatedTokenUseCase;
import com.pelviria.domain.usecases.main.ObserveNewNotificationCountUseCase;
import com.pelviria.domain.usecases.main.ObserveSurveyCountUseCase;
import com.pelviria.domain.usecases.main.ObserveUnreadAlertCountUseCase;
import com.pelviria.domain.usecases.main.SetPromptUserUseCase;
import com.pelviria.domain.usecases.main.SetUserHasEvaluatedUseCase;
import com.pelviria.library.appservices.SubmitCoordinateService;
import com.pelviria.library.appservices.impl.AlertsSyncServiceImpl;
import com.pelviria.library.appservices.impl.NotificationSyncServiceImpl;
import com.pelviria.library.appservices.impl.OrderSyncServiceImpl;
import com.pelviria.library.appservices.impl.location.SubmitCoordinateServiceImpl;
import com.pelviria.library.firebase.AuthenticateFirebaseUseCaseImpl;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.main.main.presenter.MainActivityContract;
import com.pelviria.meseemsapp.modules.main.main.presenter.MainActivityPresenter;
import com.pelviria.meseemsapp.remoteconfig.AppConfig;

import dagger.Provides;

/**
 * Because the only constructor takes an argument, Dagger cannot create this module itself, so
 * whoever builds the component must pass in an instance already holding the view.
 */
@dagger.Module
public class MainActivityModule {

    /**
     * The module's only state. It is set once in the constructor and read only by
     * provideMainActivityPresenter, so every presenter built from this module instance talks to
     * the same view.
     */
    private MainActivityContract.View mainActivityView;

    /**
     * The view is stored without a null check. A null passes unchanged into the presenter and only
     * shows up when the presenter uses it.
     */
    public MainActivityModule(MainActivityContract.View mainActivityView) {
        this.mainActivityView = mainActivityView;
    }

    /**
     * Returns the presenter typed as the contract's Actions interface, so injection sites depend
     * on the contract and not on MainActivityPresenter. Dagger resolves each parameter from the
     * bindings below or from elsewhere in the component; AppConfig is among those not bound here.
     */
    @PerActivity
    @Provides
    MainActivityContract.Actions provideMainActivityPresenter(ObserveUnreadAlertCountUseCase getUnreadAlertCountUseCase,
                                                              ObserveSurveyCountUseCase getSurveyCountUseCase,
                                                              ObserveNewNotificationCountUseCase getNewNotificationCountUseCase,
                                                              ObserveAllUnreadOrderNotificationCountUseCase orderNotificationCountUseCase,
                                                              ObserveInvalidatedTokenUseCase invalidTokenUseCase,
                                                              LoadAndroidAppVersionUseCase loadAndroidAppVersionUseCase,
                                                              GetPromptToEvaluateUseCase getPromptToEvaluateUseCase,
                                                              SetUserHasEvaluatedUseCase setUserHasEvaluatedUseCase,
                                                              SetPromptUserUseCase setPromptUserUseCase,
                                                              RetrievePendingBundleUseCase getPendingBundleUseCase,
                                                              AlertsSyncService alertsSyncService,
                                                              NotificationSyncService notificationSyncService,
                                                              OrderSyncService orderSyncService,
                                                              SubmitCoordinateService submitCoordinateService,
                                                              AppConfig appConfig,
                                                              AuthenticateFirebaseUseCase authenticateFirebaseUseCase) {
        // The arguments follow MainActivityPresenter's constructor order. The view comes first,
        // then the ten use cases, the alert, notification and order sync services, the coordinate
        // service, AppConfig, and the Firebase authentication use case last. Keep this order when
        // adding or removing a collaborator.
        return new MainActivityPresenter(mainActivityView, getUnreadAlertCountUseCase, getSurveyCountUseCase, getNewNotificationCountUseCase, orderNotificationCountUseCase, invalidTokenUseCase, loadAndroidAppVersionUseCase, getPromptToEvaluateUseCase, setUserHasEvaluatedUseCase, setPromptUserUseCase, getPendingBundleUseCase, alertsSyncService, notificationSyncService, orderSyncService, submitCoordinateService, appConfig, authenticateFirebaseUseCase);
    }

    /**
     * Binds the AuthenticateFirebaseUseCase interface to the firebase library's implementation.
     * That implementation is built from the shared schedulers, the session repository and the
     * account API service.
     */
    @PerActivity
    @Provides
    AuthenticateFirebaseUseCase provideAuthenticateFirebaseUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                                   SessionRepository2 sessionRepository,
                                                                   AccountApiService accountApiService) {
        return new AuthenticateFirebaseUseCaseImpl(executionSchedulers, sessionRepository, accountApiService);
    }

    /**
     * Dagger matches bindings by return type, not by method name. The provideGet... names on
     * providers that return Observe... use cases therefore have no effect on injection. Each of
     * the next three count use cases pairs the schedulers with one repository.
     */
    @PerActivity
    @Provides
    ObserveUnreadAlertCountUseCase provideGetUnreadAlertCountUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                                     AlertRepositoryRx2 alertRepository) {
        return new ObserveUnreadAlertCountUseCase(executionSchedulers, alertRepository);
    }

    @PerActivity
    @Provides
    ObserveSurveyCountUseCase provideGetSurveyCountUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                           SurveyRepositoryRx2 surveyRepository) {
        return new ObserveSurveyCountUseCase(executionSchedulers, surveyRepository);
    }

    /**
     * Notification counts come from NotificationRepositoryRx2. That same repository also feeds
     * RetrieveNotificationsUseCase below, so the count use case and the sync service share it.
     */
    @PerActivity
    @Provides
    ObserveNewNotificationCountUseCase provideGetNewNotificationCountUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                                             NotificationRepositoryRx2 notificationRepository) {
        return new ObserveNewNotificationCountUseCase(executionSchedulers, notificationRepository);
    }

    /**
     * Unlike the count use cases, this one is built on an API service, SystemApiService, and not
     * on a repository.
     */
    @PerActivity
    @Provides
    LoadAndroidAppVersionUseCase provideGetAndroidAppVersionUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                                    SystemApiService systemApiService) {
        return new LoadAndroidAppVersionUseCase(executionSchedulers, systemApiService);
    }

    /**
     * This use case and the next four providers all take the same SessionRepository2 binding.
     * Prompt, evaluation, pending-bundle and invalidated-token use cases therefore work against
     * one session store.
     */
    @PerActivity
    @Provides
    GetPromptToEvaluateUseCase provideGetPromptToEvaluateUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                                 SessionRepository2 sessionRepository) {
        return new GetPromptToEvaluateUseCase(executionSchedulers, sessionRepository);
    }

    @PerActivity
    @Provides
    SetUserHasEvaluatedUseCase provideSetUserHasEvaluatedUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                                 SessionRepository2 sessionRepository) {
        return new SetUserHasEvaluatedUseCase(executionSchedulers, sessionRepository);
    }

    @PerActivity
    @Provides
    SetPromptUserUseCase provideSetPromptUserUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                     SessionRepository2 sessionRepository) {
        return new SetPromptUserUseCase(executionSchedulers, sessionRepository);
    }

    @PerActivity
    @Provides
    RetrievePendingBundleUseCase provideRetrievePendingBundleUseCase(ExecutionSchedulersRx2 schedulers,
                                                                     SessionRepository2 sessionRepository) {
        // This constructor takes the repository before the schedulers, the reverse of its sibling
        // use cases. Keep that order here if the signature is touched.
        return new RetrievePendingBundleUseCase(sessionRepository, schedulers);
    }

    @PerActivity
    @Provides
    ObserveAllUnreadOrderNotificationCountUseCase providesObserveallUnreadOrderNotificationCountUseCase(ExecutionSchedulersRx2 schedulers,
                                                                                                         OrderNotificationRepositoryRx2 orderNotificationRepository) {
        // The third argument is a fixed 0L, not an injected value. Every instance built here gets
        // the same value; its meaning is defined by the use case's constructor.
        return new ObserveAllUnreadOrderNotificationCountUseCase(schedulers, orderNotificationRepository, 0L);
    }

    @PerActivity
    @Provides
    ObserveInvalidatedTokenUseCase providesInvalidatedTokenUseCase(ExecutionSchedulersRx2 schedulers,
                                                                   SessionRepository2 sessionRepository) {
        return new ObserveInvalidatedTokenUseCase(schedulers, sessionRepository);
    }

    /**
     * Wraps the RetrieveAlertsUseCase bound just below. Dagger resolves the graph regardless of
     * declaration order, so a provider may consume a binding declared after it.
     */
    @PerActivity
    @Provides
    AlertsSyncService providesAlertsSyncService(RetrieveAlertsUseCase retrieveAlertsUseCase) {
        return new AlertsSyncServiceImpl(retrieveAlertsUseCase);
    }

    @PerActivity
    @Provides
    RetrieveAlertsUseCase providesRetrieveAlertsUseCase(ExecutionSchedulersRx2 schedulers,
                                                        AlertRepositoryRx2 alertRepository,
                                                        AccountApiService accountApiService) {
        // The retrieve use case combines the alert repository with the account API service.
        // Through it, the alert sync service and the unread-alert count use case share
        // AlertRepositoryRx2.
        return new RetrieveAlertsUseCase(schedulers, alertRepository, accountApiService);
    }

    @PerActivity
    @Provides
    NotificationSyncService providesNotificationSyncService(RetrieveNotificationsUseCase retrieveNotificationsUseCase) {
        return new NotificationSyncServiceImpl(retrieveNotificationsUseCase);
    }

    /**
     * The method name says UpdateNotificationList but the return type is
     * RetrieveNotificationsUseCase, and the return type is what NotificationSyncService's provider
     * receives.
     */
    @PerActivity
    @Provides
    RetrieveNotificationsUseCase providesUpdateNotificationListUseCase(ExecutionSchedulersRx2 schedulers,
                                                                       NotificationRepositoryRx2 notificationRepository,
                                                                       AccountApiService accountApiService) {
        return new RetrieveNotificationsUseCase(schedulers, notificationRepository, accountApiService);
    }

    @PerActivity
    @Provides
    OrderSyncService providesOrderSyncService(UpdateOrderListUseCase updateOrderListUseCase,
                                              OrderRepositoryRx2 orderRepository) {
        // OrderRepositoryRx2 reaches this implementation twice: directly as the second argument,
        // and indirectly through UpdateOrderListUseCase, which is built with the same binding.
        return new OrderSyncServiceImpl(updateOrderListUseCase, orderRepository);
    }

    @PerActivity
    @Provides
    UpdateOrderListUseCase providesUpdateOrderListUseCase(ExecutionSchedulersRx2 schedulers,
                                                          LoyaltyApiService loyaltyApiService,
                                                          OrderRepositoryRx2 orderRepository,
                                                          OrderNotificationRepositoryRx2 orderNotificationRepository) {
        // Takes the loyalty API second and both order repositories after it. The
        // order-notification repository passed here is the same binding the unread
        // order-notification count observes.
        return new UpdateOrderListUseCase(schedulers, loyaltyApiService, orderRepository, orderNotificationRepository);
    }

    @PerActivity
    @Provides
    UpdateAndLoadOrderListUseCase providesUpdateAndLoadOrderListUseCase(ExecutionSchedulersRx2 schedulers,
                                                                        OrderRepositoryRx2 orderRepository,
                                                                        OrderNotificationRepositoryRx2 orderNotificationRepository,
                                                                        LoyaltyApiService service) {
        // Takes the loyalty API service last, unlike UpdateOrderListUseCase, which takes it
        // second. Each constructor's own order must be kept.
        return new UpdateAndLoadOrderListUseCase(schedulers, orderRepository, orderNotificationRepository, service);
    }

    @PerActivity
    @Provides
    SubmitCoordinateService providesSubmitCoordinateService(SubmitCoordinateUseCase submitCoordinateUseCase,
                                                           LocationServiceRx2 locationService) {
        // Combines the submit use case below with LocationServiceRx2, which this module does not
        // bind, so the component must supply the location service from elsewhere.
        return new SubmitCoordinateServiceImpl(submitCoordinateUseCase, locationService);
    }

    @PerActivity
    @Provides
    SubmitCoordinateUseCase providesSubmitCoordinateUseCase(ExecutionSchedulersRx2 schedulers,
                                                           GeoLocationApiService geoLocationApiService) {
        // Coordinates are sent through GeoLocationApiService on the shared schedulers.
        return new SubmitCoordinateUseCase(schedulers, geoLocationApiService);
    }

}
