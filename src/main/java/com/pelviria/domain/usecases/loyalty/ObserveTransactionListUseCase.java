/*
 * Streams every stored transaction as a sorted list of view models through the shared observe base
 * class, which starts from a fresh empty list. fetchFromRepository flattens each list from the
 * repository, converts each transaction with the model builder, and collects the models into one
 * sorted list.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.entities.loyalty.Transaction;
import com.pelviria.domain.repositories.loyalty.TransactionRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.TransactionModel;
import com.pelviria.domain.usecases.survey.BaseObserveUseCaseRx2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ObserveTransactionListUseCase extends BaseObserveUseCaseRx2<List<TransactionModel>, TransactionRepositoryRx2> {

    public ObserveTransactionListUseCase(ExecutionSchedulersRx2 schedulers,
                                         TransactionRepositoryRx2 repository) {
        super(schedulers, repository, new ArrayList<TransactionModel>());
    }

    @Override
    protected Observable<List<TransactionModel>> fetchFromRepository() {
        // As with toList, toSortedList emits one list only when the repository source completes,
        // and that list merges the items of every list the source emitted.
        return repository.findAllEntitiesRx2()
                .flatMap(new Function<List<Transaction>, Observable<Transaction>>() {
                    @Override
                    public Observable<Transaction> apply(List<Transaction> transactions) throws Exception {
                        return Observable.fromIterable(transactions);
                    }
                })
                .map(new Function<Transaction, TransactionModel>() {
                    @Override
                    public TransactionModel apply(Transaction transaction) throws Exception {
                        return new TransactionModel.Builder()
                                .buildWithTransaction(transaction)
                                .build();
                    }
                })
                .toSortedList()
                .toObservable();
    }
}
