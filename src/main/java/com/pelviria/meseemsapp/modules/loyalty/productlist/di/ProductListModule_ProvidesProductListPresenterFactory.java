/*
 * Supplies the product list presenter as ProductListContract.Actions: get resolves three use case
 * providers and passes them to the static helper. The helper calls
 * ProductListModule.providesProductListPresenter, where the view held by the module is added, and
 * throws NullPointerException on a null result. The factory caches nothing itself. In
 * DaggerProductListComponent both this factory and the three use case providers are
 * DoubleCheck-wrapped, so one presenter is built per component, from shared use cases.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist.di;

import com.pelviria.domain.usecases.loyalty.GetUserPointsFlowUseCase;
import com.pelviria.domain.usecases.loyalty.ObserveAllUnreadOrderNotificationCountUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateAndLoadProductListUseCase;
import com.pelviria.meseemsapp.modules.loyalty.productlist.ProductListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductListModule_ProvidesProductListPresenterFactory implements Factory<ProductListContract.Actions> {
  private final ProductListModule module;

  // In the component these three providers are DoubleCheck-wrapped, so get receives cached use
  // case instances rather than new ones.
  private final Provider<UpdateAndLoadProductListUseCase> updateAndLoadProductListUseCaseProvider;

  private final Provider<GetUserPointsFlowUseCase> getUserPointsFlowUseCaseProvider;

  private final Provider<ObserveAllUnreadOrderNotificationCountUseCase> observeAllsUnreadOrderNotificationCountUseCaseProvider;

  public ProductListModule_ProvidesProductListPresenterFactory(ProductListModule module,
      Provider<UpdateAndLoadProductListUseCase> updateAndLoadProductListUseCaseProvider,
      Provider<GetUserPointsFlowUseCase> getUserPointsFlowUseCaseProvider,
      Provider<ObserveAllUnreadOrderNotificationCountUseCase> observeAllsUnreadOrderNotificationCountUseCaseProvider) {
    this.module = module;
    this.updateAndLoadProductListUseCaseProvider = updateAndLoadProductListUseCaseProvider;
    this.getUserPointsFlowUseCaseProvider = getUserPointsFlowUseCaseProvider;
    this.observeAllsUnreadOrderNotificationCountUseCaseProvider = observeAllsUnreadOrderNotificationCountUseCaseProvider;
  }

  @Override
  public ProductListContract.Actions get() {
    // Resolves the use case providers in constructor order and builds the presenter through the
    // module, which also supplies the view.
    return providesProductListPresenter(module, updateAndLoadProductListUseCaseProvider.get(), getUserPointsFlowUseCaseProvider.get(), observeAllsUnreadOrderNotificationCountUseCaseProvider.get());
  }

  // Allocates a new factory on every call and does not check its arguments for null.
  public static ProductListModule_ProvidesProductListPresenterFactory create(
      ProductListModule module,
      Provider<UpdateAndLoadProductListUseCase> updateAndLoadProductListUseCaseProvider,
      Provider<GetUserPointsFlowUseCase> getUserPointsFlowUseCaseProvider,
      Provider<ObserveAllUnreadOrderNotificationCountUseCase> observeAllsUnreadOrderNotificationCountUseCaseProvider) {
    return new ProductListModule_ProvidesProductListPresenterFactory(module, updateAndLoadProductListUseCaseProvider, getUserPointsFlowUseCaseProvider, observeAllsUnreadOrderNotificationCountUseCaseProvider);
  }

  // Each call reaches the module's new ProductListPresenter, so each call returns a fresh
  // presenter; reuse comes only from a caller's cache such as DoubleCheck.
  public static ProductListContract.Actions providesProductListPresenter(ProductListModule instance,
      UpdateAndLoadProductListUseCase updateAndLoadProductListUseCase, GetUserPointsFlowUseCase getUserPointsFlowUseCase,
      ObserveAllUnreadOrderNotificationCountUseCase observeAllUnreadOrderNotificationCountUseCase) {
    return Preconditions.checkNotNull(instance.providesProductListPresenter(updateAndLoadProductListUseCase, getUserPointsFlowUseCase, observeAllUnreadOrderNotificationCountUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
