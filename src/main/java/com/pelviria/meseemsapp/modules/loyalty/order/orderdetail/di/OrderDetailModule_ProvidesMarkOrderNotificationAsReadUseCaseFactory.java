package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.MarkOrderNotificationAsReadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates MarkOrderNotificationAsReadUseCase on each get() without caching. The component's
 * DoubleCheck wrapper makes it one instance per component.
 */
public final class OrderDetailModule_ProvidesMarkOrderNotificationAsReadUseCaseFactory
    implements Factory<MarkOrderNotificationAsReadUseCase> {
  private final OrderDetailModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public OrderDetailModule_ProvidesMarkOrderNotificationAsReadUseCaseFactory(
      OrderDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.orderNotificationRepositoryProvider = orderNotificationRepositoryProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  @Override
  public MarkOrderNotificationAsReadUseCase get() {
    // All three dependencies are fetched fresh on every call: schedulers, the notification
    // repository and the account API service. They keep the module method's parameter order.
    return providesMarkOrderNotificationAsReadUseCase(
        module,
        schedulersProvider.get(),
        orderNotificationRepositoryProvider.get(),
        accountApiServiceProvider.get());
  }

  public static OrderDetailModule_ProvidesMarkOrderNotificationAsReadUseCaseFactory create(
      OrderDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new OrderDetailModule_ProvidesMarkOrderNotificationAsReadUseCaseFactory(
        module, schedulersProvider, orderNotificationRepositoryProvider, accountApiServiceProvider);
  }

  /**
   * Delegates to the module instance. A null result throws NullPointerException with the message
   * below, not a null binding.
   */
  public static MarkOrderNotificationAsReadUseCase providesMarkOrderNotificationAsReadUseCase(
      OrderDetailModule instance,
      ExecutionSchedulersRx2 schedulers,
      OrderNotificationRepositoryRx2 orderNotificationRepositoryRx2,
      AccountApiService accountApiService) {
    return Preconditions.checkNotNull(
        instance.providesMarkOrderNotificationAsReadUseCase(
            schedulers, orderNotificationRepositoryRx2, accountApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
