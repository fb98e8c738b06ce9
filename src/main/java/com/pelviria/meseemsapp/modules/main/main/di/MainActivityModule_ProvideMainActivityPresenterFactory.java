/*
 * Builds the main screen's presenter, a MainActivityContract.Actions, by collecting sixteen
 * dependencies and handing them to MainActivityModule.provideMainActivityPresenter. The
 * constructor only stores the module and one javax.inject.Provider per dependency, so nothing is
 * resolved when the factory is built. Each get() call pulls every dependency from its provider in
 * a fixed order. It then passes them to the static provideMainActivityPresenter, which calls the
 * module and rejects a null result. The static create and provideMainActivityPresenter methods let
 * callers build the factory, or the presenter itself, without repeating this wiring.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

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
import com.pelviria.meseemsapp.modules.main.main.presenter.MainActivityContract;
import com.pelviria.meseemsapp.remoteconfig.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMainActivityPresenterFactory implements Factory<MainActivityContract.Actions> {
  /**
   * Module instance whose provideMainActivityPresenter method creates the presenter. It is kept
   * for the factory's whole life and used on every get() call. It is not null-checked here, so a
   * null module only shows up as a NullPointerException when get() runs.
   */
  private final MainActivityModule module;

  /**
   * Each Provider field from here down supplies one argument of the module method. The factory
   * holds the provider rather than the value, so the provider decides whether a call yields a
   * shared or a fresh instance.
   */
  private final Provider<ObserveUnreadAlertCountUseCase> observeUnreadAlertCountUseCaseProvider;

  private final Provider<ObserveSurveyCountUseCase> observeSurveyCountUseCaseProvider;

  private final Provider<ObserveNewNotificationCountUseCase> observeNewNotificationCountUseCaseProvider;

  private final Provider<ObserveAllUnreadOrderNotificationCountUseCase> observeAllUnreadOrderNotificationCountUseCaseProvider;

  private final Provider<ObserveInvalidatedTokenUseCase> observeInvalidatedTokenUseCaseProvider;

  private final Provider<LoadAndroidAppVersionUseCase> loadAndroidAppVersionUseCaseProvider;

  private final Provider<GetPromptToEvaluateUseCase> getPromptToEvaluateUseCaseProvider;

  private final Provider<SetUserHasEvaluatedUseCase> setUserHasEvaluatedUseCaseProvider;

  private final Provider<SetPromptUserUseCase> setPromptUserUseCaseProvider;

  private final Provider<RetrievePendingBundleUseCase> retrievePendingBundleUseCaseProvider;

  /**
   * The three sync-service providers below are the only dependencies typed as services rather than
   * use cases. Besides the SubmitCoordinateService provider, they are typed from the
   * com.pelviria.domain.services package.
   */
  private final Provider<AlertsSyncService> alertsSyncServiceProvider;

  private final Provider<NotificationSyncService> notificationSyncServiceProvider;

  private final Provider<OrderSyncService> orderSyncServiceProvider;

  private final Provider<SubmitCoordinateService> submitCoordinateServiceProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AuthenticateFirebaseUseCase> authenticateFirebaseUseCaseProvider;

  /**
   * Stores the module and all sixteen providers exactly as given. Parameter order matches the
   * field order and the argument order in get(), create and provideMainActivityPresenter. Adding
   * or removing a dependency therefore means editing all four places together with the module's
   * own provideMainActivityPresenter signature.
   */
  public MainActivityModule_ProvideMainActivityPresenterFactory(
      MainActivityModule module,
      Provider<ObserveUnreadAlertCountUseCase> observeUnreadAlertCountUseCaseProvider,
      Provider<ObserveSurveyCountUseCase> observeSurveyCountUseCaseProvider,
      Provider<ObserveNewNotificationCountUseCase> observeNewNotificationCountUseCaseProvider,
      Provider<ObserveAllUnreadOrderNotificationCountUseCase> observeAllUnreadOrderNotificationCountUseCaseProvider,
      Provider<ObserveInvalidatedTokenUseCase> observeInvalidatedTokenUseCaseProvider,
      Provider<LoadAndroidAppVersionUseCase> loadAndroidAppVersionUseCaseProvider,
      Provider<GetPromptToEvaluateUseCase> getPromptToEvaluateUseCaseProvider,
      Provider<SetUserHasEvaluatedUseCase> setUserHasEvaluatedUseCaseProvider,
      Provider<SetPromptUserUseCase> setPromptUserUseCaseProvider,
      Provider<RetrievePendingBundleUseCase> retrievePendingBundleUseCaseProvider,
      Provider<AlertsSyncService> alertsSyncServiceProvider,
      Provider<NotificationSyncService> notificationSyncServiceProvider,
      Provider<OrderSyncService> orderSyncServiceProvider,
      Provider<SubmitCoordinateService> submitCoordinateServiceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AuthenticateFirebaseUseCase> authenticateFirebaseUseCaseProvider) {
    this.module = module;
    this.observeUnreadAlertCountUseCaseProvider = observeUnreadAlertCountUseCaseProvider;
    this.observeSurveyCountUseCaseProvider = observeSurveyCountUseCaseProvider;
    this.observeNewNotificationCountUseCaseProvider = observeNewNotificationCountUseCaseProvider;
    this.observeAllUnreadOrderNotificationCountUseCaseProvider = observeAllUnreadOrderNotificationCountUseCaseProvider;
    this.observeInvalidatedTokenUseCaseProvider = observeInvalidatedTokenUseCaseProvider;
    this.loadAndroidAppVersionUseCaseProvider = loadAndroidAppVersionUseCaseProvider;
    this.getPromptToEvaluateUseCaseProvider = getPromptToEvaluateUseCaseProvider;
    this.setUserHasEvaluatedUseCaseProvider = setUserHasEvaluatedUseCaseProvider;
    this.setPromptUserUseCaseProvider = setPromptUserUseCaseProvider;
    this.retrievePendingBundleUseCaseProvider = retrievePendingBundleUseCaseProvider;
    this.alertsSyncServiceProvider = alertsSyncServiceProvider;
    this.notificationSyncServiceProvider = notificationSyncServiceProvider;
    this.orderSyncServiceProvider = orderSyncServiceProvider;
    this.submitCoordinateServiceProvider = submitCoordinateServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.authenticateFirebaseUseCaseProvider = authenticateFirebaseUseCaseProvider;
  }

  /**
   * Entry point of Dagger's Factory contract, which extends javax.inject.Provider, so whatever
   * holds this factory gets a presenter by calling get().
   */
  @Override
  public MainActivityContract.Actions get() {
    // Calls each provider's get() once per invocation, left to right in parameter order. If a
    // provider throws, the later providers are never asked and no presenter is built. Every call
    // repeats all sixteen lookups and calls the module again, so there is no caching at this
    // level.
    return provideMainActivityPresenter(module, observeUnreadAlertCountUseCaseProvider.get(), observeSurveyCountUseCaseProvider.get(), observeNewNotificationCountUseCaseProvider.get(), observeAllUnreadOrderNotificationCountUseCaseProvider.get(), observeInvalidatedTokenUseCaseProvider.get(), loadAndroidAppVersionUseCaseProvider.get(), getPromptToEvaluateUseCaseProvider.get(), setUserHasEvaluatedUseCaseProvider.get(), setPromptUserUseCaseProvider.get(), retrievePendingBundleUseCaseProvider.get(), alertsSyncServiceProvider.get(), notificationSyncServiceProvider.get(), orderSyncServiceProvider.get(), submitCoordinateServiceProvider.get(), appConfigProvider.get(), authenticateFirebaseUseCaseProvider.get());
  }

  /**
   * Forwards straight to the constructor with the same seventeen arguments in the same order, and
   * adds no checks of its own.
   */
  public static MainActivityModule_ProvideMainActivityPresenterFactory create(
      MainActivityModule module,
      Provider<ObserveUnreadAlertCountUseCase> observeUnreadAlertCountUseCaseProvider,
      Provider<ObserveSurveyCountUseCase> observeSurveyCountUseCaseProvider,
      Provider<ObserveNewNotificationCountUseCase> observeNewNotificationCountUseCaseProvider,
      Provider<ObserveAllUnreadOrderNotificationCountUseCase> observeAllUnreadOrderNotificationCountUseCaseProvider,
      Provider<ObserveInvalidatedTokenUseCase> observeInvalidatedTokenUseCaseProvider,
      Provider<LoadAndroidAppVersionUseCase> loadAndroidAppVersionUseCaseProvider,
      Provider<GetPromptToEvaluateUseCase> getPromptToEvaluateUseCaseProvider,
      Provider<SetUserHasEvaluatedUseCase> setUserHasEvaluatedUseCaseProvider,
      Provider<SetPromptUserUseCase> setPromptUserUseCaseProvider,
      Provider<RetrievePendingBundleUseCase> retrievePendingBundleUseCaseProvider,
      Provider<AlertsSyncService> alertsSyncServiceProvider,
      Provider<NotificationSyncService> notificationSyncServiceProvider,
      Provider<OrderSyncService> orderSyncServiceProvider,
      Provider<SubmitCoordinateService> submitCoordinateServiceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AuthenticateFirebaseUseCase> authenticateFirebaseUseCaseProvider) {
    return new MainActivityModule_ProvideMainActivityPresenterFactory(module, observeUnreadAlertCountUseCaseProvider, observeSurveyCountUseCaseProvider, observeNewNotificationCountUseCaseProvider, observeAllUnreadOrderNotificationCountUseCaseProvider, observeInvalidatedTokenUseCaseProvider, loadAndroidAppVersionUseCaseProvider, getPromptToEvaluateUseCaseProvider, setUserHasEvaluatedUseCaseProvider, setPromptUserUseCaseProvider, retrievePendingBundleUseCaseProvider, alertsSyncServiceProvider, notificationSyncServiceProvider, orderSyncServiceProvider, submitCoordinateServiceProvider, appConfigProvider, authenticateFirebaseUseCaseProvider);
  }

  /**
   * Builds the presenter from dependency values that are already resolved rather than from
   * providers, so it can be used without a factory instance. get() also goes through here, which
   * makes this the one place where the module method is invoked.
   */
  public static MainActivityContract.Actions provideMainActivityPresenter(
      MainActivityModule instance, ObserveUnreadAlertCountUseCase observeUnreadAlertCountUseCase,
      ObserveSurveyCountUseCase observeSurveyCountUseCase,
      ObserveNewNotificationCountUseCase observeNewNotificationCountUseCase,
      ObserveAllUnreadOrderNotificationCountUseCase observeAllUnreadOrderNotificationCountUseCase,
      ObserveInvalidatedTokenUseCase observeInvalidatedTokenUseCase,
      LoadAndroidAppVersionUseCase loadAndroidAppVersionUseCase,
      GetPromptToEvaluateUseCase getPromptToEvaluateUseCase,
      SetUserHasEvaluatedUseCase setUserHasEvaluatedUseCase,
      SetPromptUserUseCase setPromptUserUseCase,
      RetrievePendingBundleUseCase retrievePendingBundleUseCase,
      AlertsSyncService alertsSyncService, NotificationSyncService notificationSyncService,
      OrderSyncService orderSyncService, SubmitCoordinateService submitCoordinateService,
      AppConfig appConfig, AuthenticateFirebaseUseCase authenticateFirebaseUseCase) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the given message when the
    // module returns null. A caller of this method therefore never receives a null presenter. The
    // module's own exceptions pass through unchanged.
    return Preconditions.checkNotNull(instance.provideMainActivityPresenter(observeUnreadAlertCountUseCase, observeSurveyCountUseCase, observeNewNotificationCountUseCase, observeAllUnreadOrderNotificationCountUseCase, observeInvalidatedTokenUseCase, loadAndroidAppVersionUseCase, getPromptToEvaluateUseCase, setUserHasEvaluatedUseCase, setPromptUserUseCase, retrievePendingBundleUseCase, alertsSyncService, notificationSyncService, orderSyncService, submitCoordinateService, appConfig, authenticateFirebaseUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
