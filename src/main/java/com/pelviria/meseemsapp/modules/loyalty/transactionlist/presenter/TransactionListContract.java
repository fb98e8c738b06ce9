/*
 * Declares the two sides of the transaction list screen: a view that shows a list or an error, and
 * actions the presenter exposes for the view to request a refresh.
 */
package com.pelviria.meseemsapp.modules.loyalty.transactionlist.presenter;

import com.pelviria.domain.usecases.models.TransactionModel;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

import java.util.List;

public interface TransactionListContract {

    interface View extends BaseView {
        void showTransactions(List<TransactionModel> transactions);

        void showErrorLoadingTransactions(String localizedMessage);

        void showErrorLoadingTransactions(int messageId);
    }

    interface Actions extends BaseActions {
        void refreshTransactionList();
    }
}
