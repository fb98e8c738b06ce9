/*
 * Supplies GetUserPointsFlowUseCase to Dagger: get reads the schedulers and session repository
 * from its two providers and passes them to the static helper. The helper calls
 * ProductListModule.providesGetUserPointsFlowUseCase and throws NullPointerException if that
 * returns null. The factory caches nothing; in this component it is wrapped in DoubleCheck.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist.di;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.GetUserPointsFlowUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductListModule_ProvidesGetUserPointsFlowUseCaseFactory implements Factory<GetUserPointsFlowUseCase> {
  private final ProductListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  public ProductListModule_ProvidesGetUserPointsFlowUseCaseFactory(ProductListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetUserPointsFlowUseCase get() {
    // Both providers are queried on every call, so without an outer cache each get builds a new
    // use case.
    return providesGetUserPointsFlowUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static ProductListModule_ProvidesGetUserPointsFlowUseCaseFactory create(
      ProductListModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    return new ProductListModule_ProvidesGetUserPointsFlowUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  // Public and static, so it can be called without a factory instance when the dependencies are
  // already at hand.
  public static GetUserPointsFlowUseCase providesGetUserPointsFlowUseCase(ProductListModule instance,
      ExecutionSchedulersRx2 schedulersRx2, SessionRepository2 sessionRepository2) {
    return Preconditions.checkNotNull(instance.providesGetUserPointsFlowUseCase(schedulersRx2, sessionRepository2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
