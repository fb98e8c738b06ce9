/*
 * Builds the notification list presenter on demand from a NotificationListModule and four use-case
 * providers. get() takes one instance from each provider and passes them to the static helper. The
 * helper calls the module's provide method and rejects a null result. The factory caches nothing
 * itself. DaggerNotificationListComponent wraps it in DoubleCheck, which is why the presenter is
 * made only once per component.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList.di;

import com.pelviria.domain.usecases.account.MarkAllNotificationsAsReadUseCase;
import com.pelviria.domain.usecases.account.MarkNotificationAsReadUseCase;
import com.pelviria.domain.usecases.account.ObserveNotificationListUseCase;
import com.pelviria.domain.usecases.account.RetrieveNotificationsUseCase;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.presenter.NotificationListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationListModule_ProvideNotificationListPresenterFactory implements Factory<NotificationListContract.Actions> {
  private final NotificationListModule module;

  /**
   * The factory holds providers rather than values, so use cases are requested only when get()
   * runs.
   */
  private final Provider<ObserveNotificationListUseCase> onlucProvider;

  private final Provider<RetrieveNotificationsUseCase> rnucProvider;

  private final Provider<MarkNotificationAsReadUseCase> mnarucProvider;

  private final Provider<MarkAllNotificationsAsReadUseCase> manarucProvider;

  public NotificationListModule_ProvideNotificationListPresenterFactory(NotificationListModule module, Provider<ObserveNotificationListUseCase> onlucProvider, Provider<RetrieveNotificationsUseCase> rnucProvider, Provider<MarkNotificationAsReadUseCase> mnarucProvider, Provider<MarkAllNotificationsAsReadUseCase> manarucProvider) {
    this.module = module;
    this.onlucProvider = onlucProvider;
    this.rnucProvider = rnucProvider;
    this.mnarucProvider = mnarucProvider;
    this.manarucProvider = manarucProvider;
  }

  /**
   * Every call asks each provider for a value and builds a new presenter. When the providers are
   * DoubleCheck-wrapped, as in the component, the same use-case instances come back each time.
   */
  @Override
  public NotificationListContract.Actions get() {
    return
        provideNotificationListPresenter(
            module, onlucProvider.get(), rnucProvider.get(), mnarucProvider.get(), manarucProvider.get());
  }

  /**
   * This static factory takes arguments in the same order as the constructor; the component's
   * initialize() uses it.
   */
  public static NotificationListModule_ProvideNotificationListPresenterFactory create(NotificationListModule module, Provider<ObserveNotificationListUseCase> onlucProvider, Provider<RetrieveNotificationsUseCase> rnucProvider, Provider<MarkNotificationAsReadUseCase> mnarucProvider, Provider<MarkAllNotificationsAsReadUseCase> manarucProvider) {
    return new NotificationListModule_ProvideNotificationListPresenterFactory(module, onlucProvider, rnucProvider, mnarucProvider, manarucProvider);
  }

  /**
   * Proxies {@link NotificationListModule#provideNotificationListPresenter(ObserveNotificationListUseCase, RetrieveNotificationsUseCase, MarkNotificationAsReadUseCase, MarkAllNotificationsAsReadUseCase)}.
   */
  public static NotificationListContract.Actions provideNotificationListPresenter(NotificationListModule instance, ObserveNotificationListUseCase onluc, RetrieveNotificationsUseCase rnuc, MarkNotificationAsReadUseCase mnaruc, MarkAllNotificationsAsReadUseCase manaruc) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the fragment.
    return Preconditions.checkNotNull(
        instance.provideNotificationListPresenter(onluc, rnuc, mnaruc, manaruc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
