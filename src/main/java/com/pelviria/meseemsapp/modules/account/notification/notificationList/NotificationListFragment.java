/*
 * Hosts the notification list screen and serves as the view side of a presenter contract.
 * Dependencies are injected on attach. On view creation it binds views and sets up the list,
 * pull-to-refresh and the options menu. On every resume it subscribes the presenter and asks it
 * for a fresh list. Presenter callbacks push lists into the adapter, stop the refresh spinner, and
 * show snackbars or a progress dialog. A row tap marks the item read and swaps in the details
 * fragment. The menu's mark-all action goes through a confirmation dialog, whose positive button
 * calls back into this fragment.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList;

import android.content.Context;
import android.content.res.Resources;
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
import com.pelviria.domain.usecases.models.NotificationModel;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.notification.notificationDetails.NotificationDetailsFragment;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.di.DaggerNotificationListComponent;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.di.NotificationListModule;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.presenter.NotificationListContract;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.pelviria.meseemsapp.modules.ui.PelviRiaSnackbar;
import com.pelviria.ui.dialog.Dialog;
import com.pelviria.ui.dialog.DrawableDialog;
import com.pelviria.ui.dialog.ProgressDialog;
import com.pelviria.ui.dialog.listeners.OnPositiveButtonClickListener;

import java.util.List;

import javax.inject.Inject;

public class NotificationListFragment extends Fragment implements NotificationListContract.View, NotificationListAdapter.OnNotificationClickListener, OnPositiveButtonClickListener {

    /**
     * Passed to the adapter and put on every analytics event this screen logs.
     */
    public final String screenName = "NotificationList";

    /**
     * Package-visible so the members injector can assign it during onAttach.
     */
    @Inject
    NotificationListContract.Actions presenter;

    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private NotificationListAdapter mAdapter;

    private ProgressDialog progressDialog;

    public static NotificationListFragment newInstance() {
        return new NotificationListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection must run here, before onCreateView, because configureRecyclerView hands
        // userActionsEventLogger to the adapter and later callbacks use presenter.
        DaggerNotificationListComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .notificationListModule(new NotificationListModule(this))
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications_list, container, false);
        // Binding fills mSwipeRefreshLayout and mRecyclerView, which both configure calls below
        // dereference.
        ButterKnife.bind(this, view);
        configureRecyclerView();
        configureSwipeRefreshLayout();
        // Without this, onCreateOptionsMenu is not called and the menu handled in
        // onOptionsItemSelected never appears.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the screen, for example when popping back from the details
        // fragment, so the list is reloaded every time.
        presenter.subscribe();
        presenter.refreshNotificationList();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unsubscribe is paired with detach, not pause, so it is not called while the fragment
        // only sits on the back stack behind details.
        presenter.unsubscribe();
    }

    private void configureSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull reloads through the same presenter call as onResume; the spinner
                        // stops in hideRefreshingStatus or showNotificationsList.
                        presenter.refreshNotificationList();
                    }
                }
        );
    }

    private void configureRecyclerView() {
        // The RecyclerView's own size does not depend on item count, so adapter updates need not
        // trigger its relayout.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(llm);
        // The adapter gets this fragment as its click listener and shares its screen name and
        // logger, which onAttach has already injected.
        mRecyclerView.setAdapter(mAdapter = new NotificationListAdapter(this, screenName, userActionsEventLogger));
        // 1 is DividerItemDecoration.VERTICAL, matching the vertical LinearLayoutManager, so a
        // divider is drawn between rows.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
    }

    @Override
    public void hideRefreshingStatus() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showNotificationsList(List<NotificationModel> data) {
        // Replaces rather than appends, so a refresh cannot duplicate rows, then stops the
        // pull-to-refresh spinner.
        mAdapter.addAll(data);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showErrorMessage(String message) {
        // Skipped when the view is gone or not attached to a window, for example when an error
        // arrives after the user has moved to details.
        if (mRecyclerView != null && ViewCompat.isAttachedToWindow(mRecyclerView)) {
            Snackbar.make(mRecyclerView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showErrorMessage(int message) {
        // Same guard as the String overload; this one takes a string resource id and uses the
        // app's own snackbar.
        if (mRecyclerView != null && ViewCompat.isAttachedToWindow(mRecyclerView)) {
            PelviRiaSnackbar.make(mRecyclerView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNotificationClick(NotificationModel notification) {
        // Marking read is requested before navigating; the list is reloaded from the presenter
        // when this fragment resumes again.
        presenter.markNotificationAsRead(notification);
        NotificationDetailsFragment fragment = NotificationDetailsFragment.newInstance(notification);
        // Details replaces the content of the R.id.fragment container and is added to the back
        // stack, so Back returns to this list. The four animations are enter, exit, pop-enter and
        // pop-exit.
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in_back, R.anim.slide_out_back)
                .addToBackStack("frag")
                .replace(R.id.fragment, fragment)
                .commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_alert, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int action = item.getItemId();
        // Only the mark-all item is handled here, and the marking waits for the confirmation
        // dialog; the super result is returned either way.
        if (action == R.id.action_mark_all_as_read) {
            userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("more_optns_in_msgs_lst_tppd", screenName));
            showConfirmationDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPositiveButtonClick() {
        // Reached from the confirmation dialog, which receives this fragment as its positive-click
        // listener in showConfirmationDialog.
        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("mark_all_msgs_as_read_tppd", screenName));
        presenter.markAllNotificationsAsRead();
    }

    @Override
    public void showLoadingDialog() {
        // With no activity, nothing is built and progressDialog keeps its previous value.
        if (getActivity() != null) {
            progressDialog = new ProgressDialog.Builder()
                    .withTitle(getString(R.string.processing_transaction))
                    .withSpinnerColor(ContextCompat.getColor(getContext(), R.color.design_dark_orange))
                    .build();
            progressDialog.show(getActivity());
        }
    }

    @Override
    public void hideLoadingDialog() {
        // Does nothing if showLoadingDialog has never built a dialog.
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showAllItemsMarkedAsReadMessage() {
        if (mRecyclerView != null && ViewCompat.isAttachedToWindow(mRecyclerView)) {
            Snackbar.make(mRecyclerView, getResources().getString(R.string.clear_all_notifications_success), Snackbar.LENGTH_LONG).show();
        }
    }

    public void showConfirmationDialog() {
        DrawableDialog.Builder builder = new DrawableDialog.Builder();
        Resources resources = getResources();
        builder.withDrawable(R.drawable.ic_messages_check);
        builder.withTitle(resources.getString(R.string.clear_all_notifications_confirmation_title));
        builder.withMessage(resources.getString(R.string.clear_all_notifications_confirmation_message));
        builder.withPositiveButtonText(getString(R.string.clear_confirmation_button));
        builder.withNegativeButtonText(getString(R.string.clear_cancelation_button));
        builder.withPositiveClickListener(this);
        Dialog dialog = builder.build();
        // The user can back out; only the positive button calls the presenter.
        dialog.setCancelable(true);
        FragmentActivity activity = getActivity();
        // The dialog is always built, but it is shown only while the fragment has an activity.
        if (activity != null) {
            dialog.show(activity);
        }
    }

}
