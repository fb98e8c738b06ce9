/*
 * Receives lists from the transaction observation stream and forwards each one to the view
 * unchanged. Every error is logged. Only an UnknownHostException, which Java raises when a host
 * name cannot be resolved, turns into the connection error message on the view. Any other error
 * leaves the view as it was.
 */
package com.pelviria.meseemsapp.modules.loyalty.transactionlist.subscribers;

import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.usecases.models.TransactionModel;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.presenter.TransactionListContract;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.net.UnknownHostException;
import java.util.List;

public class LoadTransactionListSubscriber implements Subscriber<List<TransactionModel>> {

    private final TransactionListContract.View view;
    public LoadTransactionListSubscriber(TransactionListContract.View view) {
        this.view = view;
    }
    /**
     * The handle is not kept, so this subscriber cannot cancel itself.
     */
    @Override
    public void onSubscribe(Subscription s) {

    }

    @Override
    public void onNext(List<TransactionModel> transactions) {
        view.showTransactions(transactions);
    }

    @Override
    public void onError(Throwable e) {
        ExceptionLogger.getInstance().logException(e);
        if(e instanceof UnknownHostException) {
            view.showErrorLoadingTransactions(R.string.unexpected_error_check_connection);
        }
    }

    @Override
    public void onCompleted() {
    }
}
