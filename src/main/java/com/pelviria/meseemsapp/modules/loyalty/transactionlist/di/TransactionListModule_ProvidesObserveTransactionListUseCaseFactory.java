/*
 * Builds ObserveTransactionListUseCase by pulling schedulers and the transaction repository from
 * their providers and delegating to TransactionListModule. The component creates this factory
 * through create and wraps it in DoubleCheck, so get runs once per component. Get itself does no
 * caching and would call the module again on every call.
 */
package com.pelviria.meseemsapp.modules.loyalty.transactionlist.di;

import com.pelviria.domain.repositories.loyalty.TransactionRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.ObserveTransactionListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionListModule_ProvidesObserveTransactionListUseCaseFactory
    implements Factory<ObserveTransactionListUseCase> {
  private final TransactionListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<TransactionRepositoryRx2> transactionRepositoryProvider;

  public TransactionListModule_ProvidesObserveTransactionListUseCaseFactory(
      TransactionListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TransactionRepositoryRx2> transactionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public ObserveTransactionListUseCase get() {
    // Both providers are read on each call, schedulers first, then the repository.
    return providesObserveTransactionListUseCase(
        module, schedulersProvider.get(), transactionRepositoryProvider.get());
  }

  public static TransactionListModule_ProvidesObserveTransactionListUseCaseFactory create(
      TransactionListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TransactionRepositoryRx2> transactionRepositoryProvider) {
    return new TransactionListModule_ProvidesObserveTransactionListUseCaseFactory(
        module, schedulersProvider, transactionRepositoryProvider);
  }

  /**
   * Static so a caller that already holds concrete arguments can invoke the module method without
   * a factory instance. A null result from the module throws NullPointerException with the given
   * message.
   */
  public static ObserveTransactionListUseCase providesObserveTransactionListUseCase(
      TransactionListModule instance,
      ExecutionSchedulersRx2 schedulers,
      TransactionRepositoryRx2 transactionRepository) {
    return Preconditions.checkNotNull(
        instance.providesObserveTransactionListUseCase(schedulers, transactionRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
