/*
 * Supplies the transaction-list presenter and its two use cases, and holds the screen's view so
 * the presenter can be bound to it. The component calls the two use-case methods first and passes
 * their results into the presenter method. All three are @PerActivity, so one component instance
 * builds each of them at most once.
 */
package com.pelviria.meseemsapp.modules.loyalty.transactionlist.di;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.loyalty.TransactionRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.ObserveTransactionListUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateTransactionListUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.presenter.TransactionListContract;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.presenter.TransactionListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class TransactionListModule {

    /**
     * Set once at construction and passed into every presenter this module builds; nothing here
     * checks it for null.
     */
    private final TransactionListContract.View view;

    public TransactionListModule(TransactionListContract.View view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    TransactionListPresenter providesTransactionListPresenter(UpdateTransactionListUseCase utluc,
                                                              ObserveTransactionListUseCase otluc) {
        // The argument order is update use case, observe use case, then view.
        return new TransactionListPresenter(utluc, otluc, view);
    }

    @PerActivity
    @Provides
    UpdateTransactionListUseCase providesRetrieveTransactionsUseCase(ExecutionSchedulersRx2 schedulers,
                                                                     TransactionRepositoryRx2 transactionRepository,
                                                                     LoyaltyApiService loyaltyApiService) {
        // Only this use case needs the API service; the observe use case is built from schedulers
        // and repository alone.
        return new UpdateTransactionListUseCase(schedulers, transactionRepository, loyaltyApiService);
    }

    @PerActivity
    @Provides
    ObserveTransactionListUseCase providesObserveTransactionListUseCase(ExecutionSchedulersRx2 schedulers,
                                                                        TransactionRepositoryRx2 transactionRepository) {
        return new ObserveTransactionListUseCase(schedulers, transactionRepository);
    }

}
