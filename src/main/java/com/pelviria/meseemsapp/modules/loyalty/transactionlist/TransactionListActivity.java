/*
 * Shows the user's loyalty points transactions in a scrolling list, with an up button in the
 * toolbar. onCreate binds the views and injects the presenter and analytics logger through a
 * component built with this activity as the view, then sets up the toolbar and the list. The
 * presenter is subscribed and asked to refresh on every resume, and it is unsubscribed on pause.
 * Results come back through showTransactions or the two error methods. Each time the scroll
 * listener calls onLoadMore, refreshTransactionList is called again.
 */
package com.pelviria.meseemsapp.modules.loyalty.transactionlist;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.TransactionModel;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.di.DaggerTransactionListComponent;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.di.TransactionListModule;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.presenter.TransactionListContract;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.presenter.TransactionListPresenter;
import com.pelviria.meseemsapp.modules.ui.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TransactionListActivity extends AppCompatActivity implements TransactionListContract.View {

    /**
     * Screen name attached to every analytics event the adapter logs, so row taps are credited to
     * this screen.
     */
    private static final String currentScreenName = "TransactionList";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.points_recyclerview)
    RecyclerView recyclerView;

    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    @Inject
    TransactionListPresenter presenter;
    private TransactionsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);
        ButterKnife.bind(this);

        // Injection has to finish before setupRecyclerAdapter, which hands userActionsEventLogger
        // to the adapter. If it ran later, the adapter would get a null logger.
        DaggerTransactionListComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .transactionListModule(new TransactionListModule(this))
                .build()
                .inject(this);

        setupActionBar();
        setupRecyclerAdapter();
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // bound toolbar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupRecyclerAdapter() {
        // The adapter keeps this list and writes into it: setData clears and refills it rather
        // than replacing it.
        adapter = new TransactionsAdapter(new ArrayList<TransactionModel>(), userActionsEventLogger, currentScreenName);
        recyclerView.setAdapter(adapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                presenter.refreshTransactionList();
            }

            @Override
            public int getFooterViewType() {
                // Reports the adapter's FOOTER type to the scroll listener. It matches what
                // TransactionsAdapter.getItemViewType returns for the position equal to the list
                // size.
                return TransactionsAdapter.FOOTER;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribing comes before the refresh, so the presenter is subscribed when the request
        // starts. Together with unsubscribe in onPause, this makes every return to the screen
        // reload the transactions.
        presenter.subscribe();
        presenter.refreshTransactionList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow just finishes this activity. Every other item falls through to
        // the default handling.
        if (id == android.R.id.home) {
            finish();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showTransactions(List<TransactionModel> transactionModelList) {
        adapter.setData(transactionModelList);
    }

    @Override
    public void showErrorLoadingTransactions(String message) {
        Snackbar.make(recyclerView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorLoadingTransactions(int messageId) {
        // Looks up the text for a string resource id and reuses the Snackbar overload.
        showErrorLoadingTransactions(getString(messageId));
    }
}
