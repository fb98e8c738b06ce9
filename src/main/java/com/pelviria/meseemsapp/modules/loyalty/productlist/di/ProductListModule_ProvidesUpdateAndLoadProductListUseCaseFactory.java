/*
 * Supplies UpdateAndLoadProductListUseCase to Dagger: get resolves the schedulers, product
 * repository and loyalty API service from its providers and passes them to the static helper. The
 * helper calls the module method and throws NullPointerException if that returns null. The factory
 * keeps no instance. DaggerProductListComponent wraps it in DoubleCheck, so one use case is built
 * per component.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist.di;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.loyalty.ProductRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.UpdateAndLoadProductListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductListModule_ProvidesUpdateAndLoadProductListUseCaseFactory implements Factory<UpdateAndLoadProductListUseCase> {
  private final ProductListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<ProductRepositoryRx2> productRepositoryProvider;

  private final Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  public ProductListModule_ProvidesUpdateAndLoadProductListUseCaseFactory(
      ProductListModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<ProductRepositoryRx2> productRepositoryProvider,
      Provider<LoyaltyApiService> loyaltyApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.loyaltyApiServiceProvider = loyaltyApiServiceProvider;
  }

  @Override
  public UpdateAndLoadProductListUseCase get() {
    // The dependencies are fetched in the order schedulers, product repository, API service,
    // matching the module method; in the component each of these providers reads from AppComponent
    // on every call.
    return providesUpdateAndLoadProductListUseCase(module, schedulersProvider.get(), productRepositoryProvider.get(), loyaltyApiServiceProvider.get());
  }

  public static ProductListModule_ProvidesUpdateAndLoadProductListUseCaseFactory create(
      ProductListModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<ProductRepositoryRx2> productRepositoryProvider,
      Provider<LoyaltyApiService> loyaltyApiServiceProvider) {
    return new ProductListModule_ProvidesUpdateAndLoadProductListUseCaseFactory(module, schedulersProvider, productRepositoryProvider, loyaltyApiServiceProvider);
  }

  // Returns a new use case per call, because the module method constructs one with new; a null
  // result throws NullPointerException with the @Provides message.
  public static UpdateAndLoadProductListUseCase providesUpdateAndLoadProductListUseCase(
      ProductListModule instance, ExecutionSchedulersRx2 schedulersRx2,
      ProductRepositoryRx2 productRepositoryRx2, LoyaltyApiService loyaltyApiService) {
    return Preconditions.checkNotNull(instance.providesUpdateAndLoadProductListUseCase(schedulersRx2, productRepositoryRx2, loyaltyApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
