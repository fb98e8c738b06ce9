/*
 * Hosts the alert list screen and acts as the view side of the presenter. onAttach builds the
 * component that fills in the presenter and the analytics logger. onCreateView binds the layout,
 * connects pull-to-refresh to the presenter and installs an adapter that shares that presenter,
 * and the presenter then pushes data, refresh state, dialogs and messages back through the view
 * methods. The presenter is subscribed in onResume and unsubscribed in onPause. Marking all alerts
 * as read runs from the menu item to a confirmation dialog, its positive button and then the
 * presenter; tapping an alert can open a detail screen through the host activity.
 */
package com.pelviria.meseemsapp.modules.account.alertlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.AlertModel;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.alertlist.di.AlertListModule;
import com.pelviria.meseemsapp.modules.account.alertlist.di.DaggerAlertListComponent;
import com.pelviria.meseemsapp.modules.account.alertlist.presenter.AlertListContract;
import com.pelviria.meseemsapp.modules.main.main.MainActivityCallback;
import com.pelviria.meseemsapp.modules.ui.PelviRiaSnackbar;
import com.pelviria.ui.dialog.DrawableDialog;
import com.pelviria.ui.dialog.ProgressDialog;
import com.pelviria.ui.dialog.listeners.OnPositiveButtonClickListener;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AlertListFragment extends Fragment implements AlertListContract.View, OnPositiveButtonClickListener {

    /**
     * Stores the title under the same key that getTitle reads back when setting the action bar
     * title.
     */
    public static AlertListFragment newInstance(String title) {
        AlertListFragment alertListFragment = new AlertListFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ACTION_BAR_TITLE_EXTRA, title);
        alertListFragment.setArguments(arguments);
        return alertListFragment;
    }

    /**
     * Sent as the "openAt" value in every bundle built by showAlertDetailsScreen.
     */
    public static final int POS = 3;
    /**
     * Screen name attached to every analytics event logged here and by the adapter.
     */
    private final String screenName = "AlertList";
    private static final String ACTION_BAR_TITLE_EXTRA = "title";
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Inject
    AlertListContract.Actions presenter;
    @Inject
    AnalyticsEventLogger userActionsEventLogger;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerAlertListComponent
                .builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .alertListModule(new AlertListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);

        // Must run before swipeRefreshLayout and mRecyclerView are used below, since binding is
        // what assigns them.
        ButterKnife.bind(this, view);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.onRefresh();
            }
        });

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is kept only by the RecyclerView; showAlertList fetches it back from there.
        RecyclerView.Adapter<AlertListAdapter.ViewHolder>
                adapter = new AlertListAdapter(presenter, userActionsEventLogger, screenName);
        mRecyclerView.setAdapter(adapter);

        // Without this, the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void showAlertList(List<AlertModel> alerts) {
        // getAdapter returns null when no adapter is set; in that case the alerts are dropped.
        AlertListAdapter alertListAdapter = (AlertListAdapter) mRecyclerView.getAdapter();
        if (alertListAdapter != null) {
            alertListAdapter.setAlerts(alerts);
        }
    }

    @Override
    public void showRefreshing(boolean show) {
        swipeRefreshLayout.setRefreshing(show);
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume has already run, so isResumed is true here and the title is set if the
        // fragment is also visible.
        configureActionBar();
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with subscribe in onResume so the presenter stops delivering while the screen is
        // paused.
        presenter.unsubscribe();
    }

    @Override
    public void showAlertDetailsScreen(AlertModel alert) {
        // The cast assumes the host activity implements MainActivityCallback; only the null case
        // is checked.
        MainActivityCallback mainActivityCallback = (MainActivityCallback) getActivity();
        // Only codes above 5 open a screen. NewPostComment (600) passes its parsed properties plus
        // openAt 3 to openAt, while Alert (0) or Evaluate (1) do nothing here.
        if (mainActivityCallback != null && alert.getEventCode() > 5) {
            Bundle bundle = createPropertiesBundle(alert.getProperties());
            bundle.putInt("openAt", AlertListFragment.POS);
            mainActivityCallback.openAt(alert.getEventCode(), bundle);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // The Snackbar needs a view that is bound and attached to a window, so the message is
        // skipped otherwise; the other overload and the success message use the same guard.
        if (mRecyclerView != null && ViewCompat.isAttachedToWindow(mRecyclerView)) {
            Snackbar snackbar = Snackbar
                    .make(mRecyclerView, message, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    @Override
    public void showErrorMessage(int resourceId) {
        if (mRecyclerView != null && ViewCompat.isAttachedToWindow(mRecyclerView)) {
            PelviRiaSnackbar
                    .make(mRecyclerView, resourceId, Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    public void showConfirmationDialog() {
        // The fragment itself is the positive listener, so confirming leads to
        // onPositiveButtonClick.
        DrawableDialog dialog = new DrawableDialog.Builder()
                .withDrawable(R.drawable.ic_notifications_check)
                .withTitle(getString(R.string.clear_all_alerts_confirmation_title))
                .withMessage(getString(R.string.clear_all_alerts_confirmation_message))
                .withPositiveButtonText(getString(R.string.clear_confirmation_button))
                .withNegativeButtonText(getString(R.string.clear_cancelation_button))
                .withPositiveClickListener(this)
                .build();
        dialog.setCancelable(true);

        final FragmentActivity activity = getActivity();
        // The dialog is built but not shown when the fragment has no activity.
        if (activity != null)
            dialog.show(activity);

    }

    /**
     * Values under the six id and points keys are parsed to longs, and every other entry stays a
     * string; {"PostId": "42"} becomes the long 42 under "PostId". A value under those keys that
     * is null or not a decimal number makes Long.parseLong throw NumberFormatException.
     */
    private Bundle createPropertiesBundle(Map<String, String> properties) {
        Bundle alertDetailsPropertiesBundle = new Bundle();
        for(Map.Entry<String, String> entry : properties.entrySet()){

            switch (entry.getKey()) {
                case PropertiesNames.PostId:
                case PropertiesNames.RootPostId:
                case PropertiesNames.SurveyContextId:
                case PropertiesNames.PublicationId:
                case PropertiesNames.Points:
                case PropertiesNames.TrophyId:
                    alertDetailsPropertiesBundle.putLong(entry.getKey(), Long.parseLong(entry.getValue()));
                    break;
                default:
                    alertDetailsPropertiesBundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return alertDetailsPropertiesBundle;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_alert, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logs the tap, then asks for confirmation; nothing is marked until the dialog's positive
        // button is pressed.
        if (item.getItemId() == R.id.action_mark_all_as_read) {
            userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("more_opts_in_alrt_lst_tppd", screenName));
            showConfirmationDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoadingDialog() {
        // Each call builds a new dialog and replaces the stored reference, so hideLoadingDialog
        // dismisses only the last one shown.
        if(getActivity() != null){
            progressDialog
                    = new ProgressDialog.Builder()
                    .withTitle(getString(R.string.processing_transaction))
                    .withSpinnerColor(ContextCompat.getColor(getContext(), R.color.design_dark_orange))
                    .build();
            progressDialog.show(getActivity());
        }
    }

    @Override
    public void hideLoadingDialog() {
        // Null when showLoadingDialog never built a dialog, for example because the fragment had
        // no activity.
        if (progressDialog != null)
            progressDialog.dismissAllowingStateLoss();
    }

    @Override
    public void showAllItemsMarkedAsReadMessage() {
        if (mRecyclerView != null && ViewCompat.isAttachedToWindow(mRecyclerView)) {

            Snackbar.make(mRecyclerView,
                    getResources().getString(R.string.clear_all_alerts_success),
                    Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onPositiveButtonClick() {
        // Logs the confirmation, then hands the marking to the presenter.
        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("mrk_all_alrts_as_read_tppd", screenName));
        presenter.markAllItemsAsRead();
    }

    public void configureActionBar() {

        // The visible hint and the resume can arrive in either order, so onResume and
        // setUserVisibleHint both call this, and the guard lets the title be set only once both
        // hold.
        if (getUserVisibleHint() && isResumed()) {

            FragmentActivity activity = getActivity();
            if (activity != null)
                if (activity instanceof MainActivityCallback) {
                    MainActivityCallback mainActivityCallback = (MainActivityCallback) activity;
                    mainActivityCallback.setActionBarTitle(getTitle());
                }
        }
    }

    private String getTitle() {
        // Falls back to an empty title when there are no arguments or no "title" entry.
        String title = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString(ACTION_BAR_TITLE_EXTRA, "");
        }
        return title;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            configureActionBar();
        }
    }
}
