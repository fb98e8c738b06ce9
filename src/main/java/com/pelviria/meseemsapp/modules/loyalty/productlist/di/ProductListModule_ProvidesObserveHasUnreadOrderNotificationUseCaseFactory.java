/*
 * Supplies ObserveAllUnreadOrderNotificationCountUseCase to Dagger: get resolves the schedulers
 * and the order notification repository from its providers and passes them to the static helper.
 * The helper calls the module method and throws NullPointerException if that returns null. Nothing
 * is cached here; the component wraps this factory in DoubleCheck so that one instance is shared.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist.di;

import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.ObserveAllUnreadOrderNotificationCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductListModule_ProvidesObserveHasUnreadOrderNotificationUseCaseFactory implements Factory<ObserveAllUnreadOrderNotificationCountUseCase> {
  private final ProductListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider;

  public ProductListModule_ProvidesObserveHasUnreadOrderNotificationUseCaseFactory(
      ProductListModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.orderNotificationRepositoryProvider = orderNotificationRepositoryProvider;
  }

  @Override
  public ObserveAllUnreadOrderNotificationCountUseCase get() {
    // The provider results are passed in the module method's parameter order: schedulers first,
    // then the order notification repository.
    return providesObserveHasUnreadOrderNotificationUseCase(module, schedulersProvider.get(), orderNotificationRepositoryProvider.get());
  }

  // Only stores the providers; nothing is resolved until get is called.
  public static ProductListModule_ProvidesObserveHasUnreadOrderNotificationUseCaseFactory create(
      ProductListModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider) {
    return new ProductListModule_ProvidesObserveHasUnreadOrderNotificationUseCaseFactory(module, schedulersProvider, orderNotificationRepositoryProvider);
  }

  // A null from the module method becomes a NullPointerException here, with the non-@Nullable
  // message, instead of failing later inside the presenter.
  public static ObserveAllUnreadOrderNotificationCountUseCase providesObserveHasUnreadOrderNotificationUseCase(
      ProductListModule instance, ExecutionSchedulersRx2 schedulersRx2,
      OrderNotificationRepositoryRx2 orderNotificationRepositoryRx2) {
    return Preconditions.checkNotNull(instance.providesObserveHasUnreadOrderNotificationUseCase(schedulersRx2, orderNotificationRepositoryRx2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
