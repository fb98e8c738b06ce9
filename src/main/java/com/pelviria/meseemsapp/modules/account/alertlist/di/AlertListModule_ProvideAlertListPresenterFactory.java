/*
 * Builds the alert list presenter on demand by pulling one instance from each of four use case
 * providers and passing them to AlertListModule.provideAlertListPresenter. The factory itself
 * caches nothing; reuse comes only from the caching provider the component wraps around it. If the
 * module method returns null, a NullPointerException with a fixed message is thrown instead. The
 * static proxy applies the same null check for callers that already hold the use case instances.
 */
package com.pelviria.meseemsapp.modules.account.alertlist.di;

import com.pelviria.domain.usecases.account.MarkAlertsAsReadUseCase;
import com.pelviria.domain.usecases.account.MarkAllAlertsAsReadUseCase;
import com.pelviria.domain.usecases.account.ObserveAlertsUseCase;
import com.pelviria.domain.usecases.account.RetrieveAlertsUseCase;
import com.pelviria.meseemsapp.modules.account.alertlist.presenter.AlertListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertListModule_ProvideAlertListPresenterFactory
    implements Factory<AlertListContract.Actions> {
  /**
   * Does the actual construction and also carries the view the presenter receives.
   */
  private final AlertListModule module;

  private final Provider<ObserveAlertsUseCase> observeAlertsUseCaseProvider;

  private final Provider<RetrieveAlertsUseCase> retrieveAlertsUseCaseProvider;

  private final Provider<MarkAlertsAsReadUseCase> markNotificationAsReadUseCaseProvider;

  private final Provider<MarkAllAlertsAsReadUseCase> markAllAlertsAsReadUseCaseProvider;

  public AlertListModule_ProvideAlertListPresenterFactory(
      AlertListModule module,
      Provider<ObserveAlertsUseCase> observeAlertsUseCaseProvider,
      Provider<RetrieveAlertsUseCase> retrieveAlertsUseCaseProvider,
      Provider<MarkAlertsAsReadUseCase> markNotificationAsReadUseCaseProvider,
      Provider<MarkAllAlertsAsReadUseCase> markAllAlertsAsReadUseCaseProvider) {
    this.module = module;
    this.observeAlertsUseCaseProvider = observeAlertsUseCaseProvider;
    this.retrieveAlertsUseCaseProvider = retrieveAlertsUseCaseProvider;
    this.markNotificationAsReadUseCaseProvider = markNotificationAsReadUseCaseProvider;
    this.markAllAlertsAsReadUseCaseProvider = markAllAlertsAsReadUseCaseProvider;
  }

  @Override
  public AlertListContract.Actions get() {
    // Each provider's get runs left to right, in the module method's parameter order. If those
    // providers are cached, the first call here may build all four use cases, and an exception
    // from any of them stops the presenter from being created.
    return Preconditions.checkNotNull(
        module.provideAlertListPresenter(
            observeAlertsUseCaseProvider.get(),
            retrieveAlertsUseCaseProvider.get(),
            markNotificationAsReadUseCaseProvider.get(),
            markAllAlertsAsReadUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Plain construction with no validation; a null provider fails only later, when get calls it.
   */
  public static AlertListModule_ProvideAlertListPresenterFactory create(
      AlertListModule module,
      Provider<ObserveAlertsUseCase> observeAlertsUseCaseProvider,
      Provider<RetrieveAlertsUseCase> retrieveAlertsUseCaseProvider,
      Provider<MarkAlertsAsReadUseCase> markNotificationAsReadUseCaseProvider,
      Provider<MarkAllAlertsAsReadUseCase> markAllAlertsAsReadUseCaseProvider) {
    return new AlertListModule_ProvideAlertListPresenterFactory(
        module,
        observeAlertsUseCaseProvider,
        retrieveAlertsUseCaseProvider,
        markNotificationAsReadUseCaseProvider,
        markAllAlertsAsReadUseCaseProvider);
  }

  /** Proxies {@link AlertListModule#provideAlertListPresenter(ObserveAlertsUseCase, RetrieveAlertsUseCase, MarkAlertsAsReadUseCase, MarkAllAlertsAsReadUseCase)}. */
  public static AlertListContract.Actions provideAlertListPresenter(
      AlertListModule instance,
      ObserveAlertsUseCase oauc,
      RetrieveAlertsUseCase rauc,
      MarkAlertsAsReadUseCase maaruc,
      MarkAllAlertsAsReadUseCase maaaruc) {
    // Same null check as get, but applied to use case instances the caller supplies instead of
    // providers.
    return Preconditions.checkNotNull(
        instance.provideAlertListPresenter(oauc, rauc, maaruc, maaaruc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
