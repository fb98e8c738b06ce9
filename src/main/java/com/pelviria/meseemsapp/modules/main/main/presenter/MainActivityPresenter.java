/*
 * Coordinates the main screen by turning use case streams, sync services and remote feature flags
 * into calls on the view. subscribe opens the long-lived streams into a shared composite, wakes
 * three sync services, pushes the enabled navigation modules and starts coordinate submission;
 * unsubscribe stops the coordinate service and clears the composite, so the two must be called in
 * pairs. The remaining Actions methods each run one use case or service call on demand, passing
 * the view to the subscriber only for the pending-bundle, version and prompt checks.
 */
package com.pelviria.meseemsapp.modules.main.main.presenter;

import com.pelviria.domain.services.AlertsSyncService;
import com.pelviria.domain.services.NotificationSyncService;
import com.pelviria.domain.services.OrderSyncService;
import com.pelviria.domain.usecases.account.AuthenticateFirebaseUseCase;
import com.pelviria.domain.usecases.account.RetrievePendingBundleUseCase;
import com.pelviria.domain.usecases.loyalty.ObserveAllUnreadOrderNotificationCountUseCase;
import com.pelviria.domain.usecases.main.GetPromptToEvaluateUseCase;
import com.pelviria.domain.usecases.main.LoadAndroidAppVersionUseCase;
import com.pelviria.domain.usecases.main.ObserveInvalidatedTokenUseCase;
import com.pelviria.domain.usecases.main.ObserveNewNotificationCountUseCase;
import com.pelviria.domain.usecases.main.ObserveSurveyCountUseCase;
import com.pelviria.domain.usecases.main.ObserveUnreadAlertCountUseCase;
import com.pelviria.domain.usecases.main.SetPromptUserUseCase;
import com.pelviria.domain.usecases.main.SetUserHasEvaluatedUseCase;
import com.pelviria.library.appservices.SubmitCoordinateService;
import com.pelviria.meseemsapp.modules.auth.subscribers.AuthenticateFirebaseSubscriber;
import com.pelviria.meseemsapp.modules.main.main.model.NavigationModuleViewModel;
import com.pelviria.meseemsapp.modules.main.main.subscriber.AlertsSyncServiceSubscriber;
import com.pelviria.meseemsapp.modules.main.main.subscriber.LoadAndroidAppVersionSubscriber;
import com.pelviria.meseemsapp.modules.main.main.subscriber.LoadPromptToEvaluateSubscriber;
import com.pelviria.meseemsapp.modules.main.main.subscriber.NotificationSyncServiceSubscriber;
import com.pelviria.meseemsapp.modules.main.main.subscriber.ObserveAllUnreadOrderNotificationCountSubscriber;
import com.pelviria.meseemsapp.modules.main.main.subscriber.ObserveInvalidatedTokenSubscriber;
import com.pelviria.meseemsapp.modules.main.main.subscriber.ObserveNewNotificationCountSubscriber;
import com.pelviria.meseemsapp.modules.main.main.subscriber.ObserveSurveyCountSubscriber;
import com.pelviria.meseemsapp.modules.main.main.subscriber.ObserveUnreadAlertCountSubscriber;
import com.pelviria.meseemsapp.modules.main.main.subscriber.ObtainDeviceIdForNotificationsSubscriber;
import com.pelviria.meseemsapp.modules.main.main.subscriber.OrderSyncServiceSubscriber;
import com.pelviria.meseemsapp.modules.main.main.subscriber.RetrievePendingBundleSubscriber;
import com.pelviria.meseemsapp.modules.main.main.subscriber.SetPromptUserSubscriber;
import com.pelviria.meseemsapp.modules.main.main.subscriber.SetUserHasEvaluatedSubscriber;
import com.pelviria.meseemsapp.remoteconfig.AppConfig;
import com.pelviria.meseemsapp.services.messaging.service.MessagingService;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class MainActivityPresenter implements MainActivityContract.Actions {

    private MainActivityContract.View view;
    private ObserveUnreadAlertCountUseCase observeUnreadAlertCountUseCase;
    private ObserveSurveyCountUseCase observeSurveyCountUseCase;
    private ObserveNewNotificationCountUseCase observeNewNotificationCountUseCase;
    private ObserveAllUnreadOrderNotificationCountUseCase observeAllUnreadOrderNotificationCountUseCase;
    private ObserveInvalidatedTokenUseCase observeInvalidatedTokenUseCase;
    private LoadAndroidAppVersionUseCase loadAndroidAppVersionUseCase;
    private GetPromptToEvaluateUseCase getPromptToEvaluateUseCase;
    private SetUserHasEvaluatedUseCase setUserHasEvaluatedUseCase;
    private SetPromptUserUseCase setPromptUserUseCase;
    private AuthenticateFirebaseUseCase authenticateFirebaseUseCase;
    private RetrievePendingBundleUseCase retrievePendingBundleUseCase;
    private AlertsSyncService alertsSyncService;
    private NotificationSyncService notificationSyncService;
    /**
     * Collects the eight long-lived subscriptions made in subscribe so unsubscribe can clear them
     * together; the one-shot calls in the verify, set and register methods are not added here.
     */
    final private CompositeSubscription subscriptions;
    private AppConfig appConfig;
    private OrderSyncService orderSyncService;
    private SubmitCoordinateService submitCoordinateService;

    /**
     * Parameter order differs from field order: appConfig and authenticateFirebaseUseCase come
     * last, so callers must pass them in those positions.
     */
    public MainActivityPresenter(MainActivityContract.View view,
                                 ObserveUnreadAlertCountUseCase observeUnreadAlertCountUseCase,
                                 ObserveSurveyCountUseCase observeSurveyCountUseCase,
                                 ObserveNewNotificationCountUseCase observeNewNotificationCountUseCase,
                                 ObserveAllUnreadOrderNotificationCountUseCase observeAllUnreadOrderNotificationCountUseCase,
                                 ObserveInvalidatedTokenUseCase observeInvalidatedTokenUseCase,
                                 LoadAndroidAppVersionUseCase loadAndroidAppVersionUseCase,
                                 GetPromptToEvaluateUseCase getPromptToEvaluateUseCase,
                                 SetUserHasEvaluatedUseCase setUserHasEvaluatedUseCase,
                                 SetPromptUserUseCase setPromptUserUseCase,
                                 RetrievePendingBundleUseCase retrievePendingBundleUseCase,
                                 AlertsSyncService alertsSyncService,
                                 NotificationSyncService notificationSyncService,
                                 OrderSyncService orderSyncService,
                                 SubmitCoordinateService submitCoordinateService,
                                 AppConfig appConfig,
                                 AuthenticateFirebaseUseCase authenticateFirebaseUseCase) {
        this.view = view;
        this.observeUnreadAlertCountUseCase = observeUnreadAlertCountUseCase;
        this.observeSurveyCountUseCase = observeSurveyCountUseCase;
        this.observeNewNotificationCountUseCase = observeNewNotificationCountUseCase;
        this.observeAllUnreadOrderNotificationCountUseCase = observeAllUnreadOrderNotificationCountUseCase;
        this.observeInvalidatedTokenUseCase = observeInvalidatedTokenUseCase;
        this.loadAndroidAppVersionUseCase = loadAndroidAppVersionUseCase;
        this.getPromptToEvaluateUseCase = getPromptToEvaluateUseCase;
        this.setUserHasEvaluatedUseCase = setUserHasEvaluatedUseCase;
        this.setPromptUserUseCase = setPromptUserUseCase;
        this.authenticateFirebaseUseCase = authenticateFirebaseUseCase;
        this.retrievePendingBundleUseCase = retrievePendingBundleUseCase;
        this.alertsSyncService = alertsSyncService;
        this.notificationSyncService = notificationSyncService;
        this.orderSyncService = orderSyncService;
        this.submitCoordinateService = submitCoordinateService;
        subscriptions = new CompositeSubscriptionSetImpl();
        this.appConfig = appConfig;
    }

    @Override
    public void subscribe() {
        subscriptions.add(observeUnreadAlertCountUseCase.execute().subscribeWith(new ObserveUnreadAlertCountSubscriber(view)));
        subscriptions.add(observeSurveyCountUseCase.execute().subscribeWith(new ObserveSurveyCountSubscriber(view)));
        subscriptions.add(observeNewNotificationCountUseCase.execute().subscribeWith(new ObserveNewNotificationCountSubscriber(view)));
        subscriptions.add(observeAllUnreadOrderNotificationCountUseCase.execute().subscribeWith(new ObserveAllUnreadOrderNotificationCountSubscriber(view)));
        subscriptions.add(observeInvalidatedTokenUseCase.execute().subscribeWith(new ObserveInvalidatedTokenSubscriber(view)));
        subscriptions.add(alertsSyncService.wakeUpService().subscribe(new AlertsSyncServiceSubscriber()));
        subscriptions.add(notificationSyncService.wakeUpService().subscribe(new NotificationSyncServiceSubscriber()));
        subscriptions.add(orderSyncService.wakeUpService().subscribe(new OrderSyncServiceSubscriber()));

        // Runs synchronously, so the view receives its navigation modules during subscribe and
        // before coordinate submission starts.
        loadEnabledModules();

        submitCoordinateService.start();
    }

    @Override
    public void unsubscribe() {
        submitCoordinateService.stop();
        subscriptions.clear();
    }

    @Override
    public void verifyPendingBundle() {
        // The subscriber holds the view, which is the only path for a result to reach the screen;
        // the returned subscription is not kept, so unsubscribe does not cancel this call.
        retrievePendingBundleUseCase.execute().subscribe(new RetrievePendingBundleSubscriber(view));
    }

    @Override
    public void verifySystemVersion() {
        // Same pattern as verifyPendingBundle: a one-shot call whose subscriber holds the view and
        // whose subscription is not kept.
        loadAndroidAppVersionUseCase.execute().subscribe(new LoadAndroidAppVersionSubscriber(view));
    }

    @Override
    public void verifyPromptToEvaluate() {
        // Same one-shot pattern; the subscriber holds the view and nothing is stored in the
        // composite.
        getPromptToEvaluateUseCase.execute().subscribe(new LoadPromptToEvaluateSubscriber(view));
    }

    @Override
    public void verifyFirebaseAuthentication() {
        // The subscriber is built without the view, unlike the three verify calls above, and the
        // subscription is not kept.
        authenticateFirebaseUseCase.execute().subscribe(new AuthenticateFirebaseSubscriber());
    }

    @Override
    public void setUserEvaluated() {
        setUserHasEvaluatedUseCase.execute().subscribe(new SetUserHasEvaluatedSubscriber());
    }

    @Override
    public void setPromptUser(boolean hasToShow) {
        // Passes hasToShow straight into the use case; the subscriber has no view, so this
        // presenter does not report the outcome to the screen.
        setPromptUserUseCase.execute(hasToShow).subscribe(new SetPromptUserSubscriber());
    }

    @Override
    public void registerDeviceIdForNotifications() {
        // Uses the static MessagingService.getToken rather than an injected use case, so this call
        // cannot be replaced through the constructor; its subscriber gets no view.
        MessagingService.getToken().subscribe(new ObtainDeviceIdForNotificationsSubscriber());
    }

    /**
     * Builds the bottom navigation list from remote feature flags in a fixed order, FEED, SURVEY,
     * LOYALTY, NOTIFICATIONS, PROFILE. The flag names do not match the type names one to one:
     * groups yields FEED, interactions yields SURVEY and prizes yields LOYALTY.
     */
    private void loadEnabledModules() {
        List<NavigationModuleViewModel> enabledModules = new ArrayList<>();
        if (appConfig.isFeatureEnabled("main_bottom_navigation_groups_enabled")) {
            enabledModules.add(new NavigationModuleViewModel(NavigationModuleType.FEED_TYPE));
        }
        if (appConfig.isFeatureEnabled("main_bottom_navigation_interactions_enabled")) {
            enabledModules.add(new NavigationModuleViewModel(NavigationModuleType.SURVEY_TYPE));
        }
        if (appConfig.isFeatureEnabled("main_bottom_navigation_prizes_enabled")) {
            enabledModules.add(new NavigationModuleViewModel(NavigationModuleType.LOYALTY_TYPE));
        }
        if (appConfig.isFeatureEnabled("main_bottom_navigation_notifications_enabled")) {
            enabledModules.add(new NavigationModuleViewModel(NavigationModuleType.NOTIFICATIONS_TYPE));
        }
        if (appConfig.isFeatureEnabled("main_bottom_navigation_profile_enabled")) {
            enabledModules.add(new NavigationModuleViewModel(NavigationModuleType.PROFILE_TYPE));
        }

        // Ensures the view always gets a non-empty list: with every flag off, the list holds only
        // UNAVAILABLE; with only the prizes and profile flags on, it holds LOYALTY then PROFILE.
        if (enabledModules.isEmpty()) {
            enabledModules.add(new NavigationModuleViewModel(NavigationModuleType.UNAVAILABLE));
        }
        view.showNavigationModules(enabledModules);
    }
}
