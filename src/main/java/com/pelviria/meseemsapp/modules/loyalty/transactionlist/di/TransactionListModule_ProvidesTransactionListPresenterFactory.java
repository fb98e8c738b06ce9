/*
 * Builds the TransactionListPresenter by getting the update and observe use cases from their
 * providers and handing them to TransactionListModule, which adds its stored view. In the
 * component both providers are memoized, so the presenter shares one instance of each use case.
 * The component also wraps this factory in DoubleCheck, so only one presenter is made per
 * component.
 */
package com.pelviria.meseemsapp.modules.loyalty.transactionlist.di;

import com.pelviria.domain.usecases.loyalty.ObserveTransactionListUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateTransactionListUseCase;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.presenter.TransactionListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionListModule_ProvidesTransactionListPresenterFactory
    implements Factory<TransactionListPresenter> {
  private final TransactionListModule module;

  private final Provider<UpdateTransactionListUseCase> updateTransactionListUseCaseProvider;

  private final Provider<ObserveTransactionListUseCase> observeTransactionListUseCaseProvider;

  public TransactionListModule_ProvidesTransactionListPresenterFactory(
      TransactionListModule module,
      Provider<UpdateTransactionListUseCase> updateTransactionListUseCaseProvider,
      Provider<ObserveTransactionListUseCase> observeTransactionListUseCaseProvider) {
    this.module = module;
    this.updateTransactionListUseCaseProvider = updateTransactionListUseCaseProvider;
    this.observeTransactionListUseCaseProvider = observeTransactionListUseCaseProvider;
  }

  @Override
  public TransactionListPresenter get() {
    // The update use case is requested before the observe use case. In this component, the first
    // call here is what triggers building either use case.
    return providesTransactionListPresenter(
        module,
        updateTransactionListUseCaseProvider.get(),
        observeTransactionListUseCaseProvider.get());
  }

  public static TransactionListModule_ProvidesTransactionListPresenterFactory create(
      TransactionListModule module,
      Provider<UpdateTransactionListUseCase> updateTransactionListUseCaseProvider,
      Provider<ObserveTransactionListUseCase> observeTransactionListUseCaseProvider) {
    return new TransactionListModule_ProvidesTransactionListPresenterFactory(
        module, updateTransactionListUseCaseProvider, observeTransactionListUseCaseProvider);
  }

  /**
   * A null presenter from the module throws NullPointerException here instead of reaching the
   * activity.
   */
  public static TransactionListPresenter providesTransactionListPresenter(
      TransactionListModule instance,
      UpdateTransactionListUseCase utluc,
      ObserveTransactionListUseCase otluc) {
    return Preconditions.checkNotNull(
        instance.providesTransactionListPresenter(utluc, otluc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
