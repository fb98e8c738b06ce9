/*
 * Produces a NotificationDetailsPresenter by taking a LoadNotificationUseCase from its provider
 * and passing it to NotificationDetailsModule, which pairs it with the stored view. get() forwards
 * to the static helper, which rejects a null result with a NullPointerException.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationDetails.di;

import com.pelviria.domain.usecases.account.LoadNotificationUseCase;
import com.pelviria.meseemsapp.modules.account.notification.notificationDetails.presenter.NotificationDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationDetailsModule_ProvideNotificationDetailsPresenterFactory
    implements Factory<NotificationDetailsPresenter> {
  private final NotificationDetailsModule module;

  private final Provider<LoadNotificationUseCase> loadNotificationUseCaseProvider;

  public NotificationDetailsModule_ProvideNotificationDetailsPresenterFactory(
      NotificationDetailsModule module,
      Provider<LoadNotificationUseCase> loadNotificationUseCaseProvider) {
    this.module = module;
    this.loadNotificationUseCaseProvider = loadNotificationUseCaseProvider;
  }

  /**
   * Builds a new presenter on each call unless the caller memoizes this factory, as the component
   * does.
   */
  @Override
  public NotificationDetailsPresenter get() {
    return provideNotificationDetailsPresenter(module, loadNotificationUseCaseProvider.get());
  }

  public static NotificationDetailsModule_ProvideNotificationDetailsPresenterFactory create(
      NotificationDetailsModule module,
      Provider<LoadNotificationUseCase> loadNotificationUseCaseProvider) {
    return new NotificationDetailsModule_ProvideNotificationDetailsPresenterFactory(
        module, loadNotificationUseCaseProvider);
  }

  /**
   * Static entry point that needs only the module and the use case; it throws with the message
   * below if the module returns null.
   */
  public static NotificationDetailsPresenter provideNotificationDetailsPresenter(
      NotificationDetailsModule instance, LoadNotificationUseCase lnuc) {
    return Preconditions.checkNotNull(
        instance.provideNotificationDetailsPresenter(lnuc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
