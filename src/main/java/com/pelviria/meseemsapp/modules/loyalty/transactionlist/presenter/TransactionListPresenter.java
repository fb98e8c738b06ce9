/*
 * Presenter for the transaction list. subscribe starts observing the transaction stream, and
 * LoadTransactionListSubscriber pushes each emitted list to the view. refreshTransactionList runs
 * the update use case, and its subscriber only reports errors. New lists therefore reach the view
 * only through the observing subscription. unsubscribe clears the composite that subscribe fills.
 */
package com.pelviria.meseemsapp.modules.loyalty.transactionlist.presenter;

import com.pelviria.domain.usecases.loyalty.ObserveTransactionListUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateTransactionListUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.subscribers.LoadTransactionListSubscriber;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.subscribers.UpdateTransactionListSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class TransactionListPresenter implements TransactionListContract.Actions {

    /**
     * Holds the observing subscriptions that subscribe adds. It starts empty here and is emptied
     * by unsubscribe.
     */
    private final CompositeSubscription subscriptions;
    private final TransactionListContract.View view;
    private final UpdateTransactionListUseCase updateTransactionListUseCase;
    private final ObserveTransactionListUseCase observeTransactionListUseCase;

    public TransactionListPresenter(UpdateTransactionListUseCase updateTransactionListUseCase, ObserveTransactionListUseCase observeTransactionListUseCase, TransactionListContract.View view){

        this.updateTransactionListUseCase = updateTransactionListUseCase;
        this.observeTransactionListUseCase  = observeTransactionListUseCase;
        this.view = view;

        this.subscriptions = new CompositeSubscriptionSetImpl();
    }

    @Override
    public void refreshTransactionList() {
        // The user token is read on every call rather than once in the constructor, so each
        // refresh uses whatever token is current at that moment.
        updateTransactionListUseCase.execute(PelviRiaAccountSDK.getUserToken())
                .subscribe(new UpdateTransactionListSubscriber(view));
    }

    @Override
    public void subscribe() {
        // Each call adds one more LoadTransactionListSubscriber bound to the same view, so
        // subscribe and unsubscribe calls have to be paired.
        subscriptions.add(observeTransactionListUseCase.execute().subscribeWith(new LoadTransactionListSubscriber(view)));
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }
}
