/*
 * Builds UpdateTransactionListUseCase by reading schedulers, the repository and the loyalty API
 * service from three providers and passing them to
 * TransactionListModule.providesRetrieveTransactionsUseCase. The component obtains this factory
 * through create and memoizes it with DoubleCheck. So the module method runs at most once per
 * component, even though get itself caches nothing.
 */
package com.pelviria.meseemsapp.modules.loyalty.transactionlist.di;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.loyalty.TransactionRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.UpdateTransactionListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionListModule_ProvidesRetrieveTransactionsUseCaseFactory
    implements Factory<UpdateTransactionListUseCase> {
  /**
   * Holds the module whose method builds the use case, so every get goes through the same module
   * instance.
   */
  private final TransactionListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<TransactionRepositoryRx2> transactionRepositoryProvider;

  private final Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  public TransactionListModule_ProvidesRetrieveTransactionsUseCaseFactory(
      TransactionListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TransactionRepositoryRx2> transactionRepositoryProvider,
      Provider<LoyaltyApiService> loyaltyApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.loyaltyApiServiceProvider = loyaltyApiServiceProvider;
  }

  @Override
  public UpdateTransactionListUseCase get() {
    // Each of the three providers is asked in argument order on every call; in this component they
    // call straight through to AppComponent.
    return providesRetrieveTransactionsUseCase(
        module,
        schedulersProvider.get(),
        transactionRepositoryProvider.get(),
        loyaltyApiServiceProvider.get());
  }

  public static TransactionListModule_ProvidesRetrieveTransactionsUseCaseFactory create(
      TransactionListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TransactionRepositoryRx2> transactionRepositoryProvider,
      Provider<LoyaltyApiService> loyaltyApiServiceProvider) {
    return new TransactionListModule_ProvidesRetrieveTransactionsUseCaseFactory(
        module, schedulersProvider, transactionRepositoryProvider, loyaltyApiServiceProvider);
  }

  /**
   * A null return from the module throws NullPointerException here, so callers never receive a
   * null use case.
   */
  public static UpdateTransactionListUseCase providesRetrieveTransactionsUseCase(
      TransactionListModule instance,
      ExecutionSchedulersRx2 schedulers,
      TransactionRepositoryRx2 transactionRepository,
      LoyaltyApiService loyaltyApiService) {
    return Preconditions.checkNotNull(
        instance.providesRetrieveTransactionsUseCase(
            schedulers, transactionRepository, loyaltyApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
