package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.di;

import com.pelviria.domain.usecases.loyalty.LoadOrderUseCase;
import com.pelviria.domain.usecases.loyalty.MarkOrderNotificationAsReadUseCase;
import com.pelviria.domain.usecases.loyalty.ObserveNewOrderNotificationsUseCase;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the presenter on each get() call without caching. The component wraps it in DoubleCheck
 * to keep one instance.
 */
public final class OrderDetailModule_ProvideAlertListPresenterFactory
    implements Factory<OrderDetailContract.Actions> {
  private final OrderDetailModule module;

  private final Provider<LoadOrderUseCase> loadOrderUseCaseProvider;

  private final Provider<ObserveNewOrderNotificationsUseCase>
      observeNewOrderNotificationsUseCaseProvider;

  private final Provider<MarkOrderNotificationAsReadUseCase>
      markOrderNotificationAsReadUseCaseProvider;

  public OrderDetailModule_ProvideAlertListPresenterFactory(
      OrderDetailModule module,
      Provider<LoadOrderUseCase> loadOrderUseCaseProvider,
      Provider<ObserveNewOrderNotificationsUseCase> observeNewOrderNotificationsUseCaseProvider,
      Provider<MarkOrderNotificationAsReadUseCase> markOrderNotificationAsReadUseCaseProvider) {
    this.module = module;
    this.loadOrderUseCaseProvider = loadOrderUseCaseProvider;
    this.observeNewOrderNotificationsUseCaseProvider = observeNewOrderNotificationsUseCaseProvider;
    this.markOrderNotificationAsReadUseCaseProvider = markOrderNotificationAsReadUseCaseProvider;
  }

  @Override
  public OrderDetailContract.Actions get() {
    // The three use cases are resolved in the same order as the module method's parameters: load,
    // observe, mark. Each call fetches them anew from their providers.
    return provideAlertListPresenter(
        module,
        loadOrderUseCaseProvider.get(),
        observeNewOrderNotificationsUseCaseProvider.get(),
        markOrderNotificationAsReadUseCaseProvider.get());
  }

  public static OrderDetailModule_ProvideAlertListPresenterFactory create(
      OrderDetailModule module,
      Provider<LoadOrderUseCase> loadOrderUseCaseProvider,
      Provider<ObserveNewOrderNotificationsUseCase> observeNewOrderNotificationsUseCaseProvider,
      Provider<MarkOrderNotificationAsReadUseCase> markOrderNotificationAsReadUseCaseProvider) {
    return new OrderDetailModule_ProvideAlertListPresenterFactory(
        module,
        loadOrderUseCaseProvider,
        observeNewOrderNotificationsUseCaseProvider,
        markOrderNotificationAsReadUseCaseProvider);
  }

  /**
   * This static form lets callers build the presenter without a factory instance. A null result
   * from the module throws NullPointerException.
   */
  public static OrderDetailContract.Actions provideAlertListPresenter(
      OrderDetailModule instance,
      LoadOrderUseCase loadOrderUseCase,
      ObserveNewOrderNotificationsUseCase observeNewOrderNotificationsUseCase,
      MarkOrderNotificationAsReadUseCase markOrderNotificationAsReadUseCase) {
    return Preconditions.checkNotNull(
        instance.provideAlertListPresenter(
            loadOrderUseCase,
            observeNewOrderNotificationsUseCase,
            markOrderNotificationAsReadUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
