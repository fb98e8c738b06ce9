/*
 * Reports the outcome of a transaction list update to the view. Completion does nothing here, and
 * lists reach the view only through LoadTransactionListSubscriber. On error the exception is
 * always logged, and only an UnknownHostException shows the connection error string.
 */
package com.pelviria.meseemsapp.modules.loyalty.transactionlist.subscribers;

import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.presenter.TransactionListContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

import java.net.UnknownHostException;

public class UpdateTransactionListSubscriber implements CompletableSubscriber {
    private final TransactionListContract.View view;
    public UpdateTransactionListSubscriber(TransactionListContract.View view) {
        this.view = view;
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
