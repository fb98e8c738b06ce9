/*
 * Hosts the survey list screen: a presenter is injected in onAttach, the view builds a
 * RecyclerView with a SurveyListAdapter and a pull-to-refresh layout, and the presenter is
 * subscribed on resume and unsubscribed on pause. The presenter calls back through the view
 * methods, which forward lists and counts to the adapter, start survey and reservation activities,
 * and show SweetAlertDialogs for ignore confirmation and feedback-survey lookup. The latest dialog
 * is kept in one field that later calls dismiss or reuse. Location permission state is kept in a
 * field and mirrored into the adapter whenever it changes, and the action bar title comes from the
 * fragment arguments.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.PermissionUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelviria.R;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;
import com.pelviria.library.utils.PermissionsUtil;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.TransactionListActivity;
import com.pelviria.meseemsapp.modules.main.main.MainActivityCallback;
import com.pelviria.meseemsapp.modules.survey.publication.listing.PublicationListActivity;
import com.pelviria.meseemsapp.modules.survey.surveylist.di.DaggerSurveyListComponent;
import com.pelviria.meseemsapp.modules.survey.surveylist.di.SurveyListModule;
import com.pelviria.meseemsapp.modules.survey.surveyreservation.SurveyReservationRouter;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveySessionActivity;
import com.pelviria.meseemsapp.modules.survey.selvovio.di.SelvoVioModule;

import java.util.List;

import javax.inject.Inject;

public class SurveyListFragment extends Fragment
                                implements SurveyListContract.View {

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to pick out the
     * location request.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 213;

    /**
     * Filled by the Dagger component in onAttach, which runs before onCreateView, where the
     * adapter is built with it.
     */
    @Inject SurveyListPresenter presenter;

    private SurveyListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Kept so an adapter created later starts with the last known permission state.
     */
    private boolean hasLocationPermissions;

    /**
     * Most recent dialog; dismissAlertDialog leaves the reference set, so later calls can see and
     * reuse it.
     */
    private SweetAlertDialog alertDialog;

    public static final int POS = 1;

    /**
     * Argument key under which createFragment stores the title that getTitle reads back.
     */
    private static final String ACTION_BAR_TITLE_EXTRA = "title";

    /**
     * Returns a new instance of this fragment that shows the given
     * title in the action bar.
     */
    public static Fragment createFragment(String title) {
        SurveyListFragment fragment = new SurveyListFragment();
        // The title travels in the arguments bundle, which the framework restores when it
        // recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString(ACTION_BAR_TITLE_EXTRA, title);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        DaggerSurveyListComponent.builder()
                                 .appComponent(PelviRiaApplication.getAppComponent())
                                 .surveyListModule(new SurveyListModule(this))
                                 .selvoVioModule(new SelvoVioModule(null))
                                 .build()
                                 .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_survey_list, container, false);

        // Building the adapter here, before onResume subscribes the presenter, means mAdapter
        // exists when data first arrives.
        configureRecyclerView(rootView);
        configureSwipeRefreshLayout(rootView);

        setHasOptionsMenu(true);

        return rootView;
    }

    private void configureRecyclerView(View rootView) {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // specify an adapter
        mAdapter = new SurveyListAdapter(getContext(), this.presenter);
        // Seeds the adapter with any permission state recorded before the view existed, because
        // setHasLocationPermissions skips the adapter while it is null.
        mAdapter.setGeolocatedPermissions(this.hasLocationPermissions);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void configureSwipeRefreshLayout(View rootView) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull asks the presenter to reload; the spinner keeps running until
                        // dismissRefreshSurveys is called.
                        presenter.onRefreshSurveyListAction();
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        configureActionBar();
        // Paired with unsubscribe in onPause, so presenter work is tied to the resumed period.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.unsubscribe();
    }

    @Override
    public void dismissRefreshSurveys() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showSurveyScreen(long surveyContextId, boolean isFeedback) {
        startActivity(SurveySessionActivity.createIntent(this.getContext(), surveyContextId, isFeedback));
    }

    @Override
    public void showReserveSurveyScreen(long contextId) {
        startActivity(SurveyReservationRouter.createIntent(this.getContext(), contextId));
    }

    @Override
    public void showConfirmIgnoreSurveyAlert(String surveyTitle, final long surveyContextId) {
        // Closes any earlier dialog before this confirmation is shown.
        dismissAlertDialog();

        alertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE);
        alertDialog.setContentText(surveyTitle);
        alertDialog.setTitleText("Apagar");
        alertDialog.setConfirmText("Sim");
        alertDialog.setCancelText("Não");
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Turns the same dialog into a progress state instead of closing it; it stays open
                // until dismissIgnoreSurveyAlert or another dialog method dismisses it.
                sDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                sDialog.setContentText("");
                sDialog.setCancelText("");
                sDialog.setTitleText("Apagando...");
                sDialog.showCancelButton(false);

                presenter.onIgnoreSurveyAction(surveyContextId);
            }
        });
        alertDialog.show();
    }

    @Override
    public void dismissIgnoreSurveyAlert() {
        dismissAlertDialog();
    }

    @Override
    public void showIsLoadingFeedbackSurvey() {
        dismissAlertDialog();

        alertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.setContentText("");
        alertDialog.setCancelText("");
        alertDialog.setTitleText("Procurando...");
        alertDialog.showCancelButton(false);
        alertDialog.show();
    }

    @Override
    public void showSuccessRetrievingFeedbackSurvey(final long surveyContextId) {
        // Requests a list reload, then swaps the current progress dialog for the success prompt.
        presenter.onRefreshSurveyListAction();
        dismissAlertDialog();

        alertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE);
        alertDialog.setContentText("A pesquisa será colocada na seção de \"Minhas Interações\", e poderá ser acessada a qualquer momento.\n\nDeseja respondê-la imediatamente?");
        alertDialog.setConfirmText("Sim");
        alertDialog.setCancelText("Não");
        alertDialog.setTitleText("Sucesso!");
        alertDialog.showCancelButton(true);
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Confirming closes the prompt and passes the id to the presenter with true as its
                // second argument.
                dismissAlertDialog();
                presenter.onScheduledSurveyClick(surveyContextId, true);
            }
        });
        alertDialog.show();
    }

    @Override
    public void showErrorRetrievingFeedbackSurvey(String errorMessage) {
        // Reuses the current dialog by switching its type, so a progress dialog from
        // showIsLoadingFeedbackSurvey turns into the error in place; a new one is created only
        // when no dialog was ever shown.
        if (alertDialog == null) {
            alertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE);
        } else {
            alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
        alertDialog.setContentText(errorMessage);
        alertDialog.setConfirmText("OK");
        alertDialog.setCancelText("");
        alertDialog.setTitleText("Erro");
        alertDialog.showCancelButton(false);
        // Show is skipped while the reused dialog is on screen; a reference to an already
        // dismissed dialog is shown again.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Dismisses with the library animation but keeps the reference, which
     * showErrorRetrievingFeedbackSurvey may reuse.
     */
    private void dismissAlertDialog() {
        if (alertDialog != null) {
            alertDialog.dismissWithAnimation();
        }
    }

    @Override
    public void showScheduledSurveys(List<SurveyViewModel> surveys) {
        // These forward to adapter setters that rebuild every row; mAdapter is created in
        // onCreateView, before the presenter is subscribed.
        mAdapter.setScheduledSurveys(surveys);
    }

    @Override
    public void showNearbySurveys(List<SurveyViewModel> surveys) {
        mAdapter.setReservableSurveys(surveys);
    }

    @Override
    public void showVideosAwaitingSubmission(int videosAwaitingSubmissionCount) {
        mAdapter.setVideosAwaitingSubmissionCount(videosAwaitingSubmissionCount);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.survey_listing_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.ic_history:
                intent = new Intent(getContext(), TransactionListActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.ic_results:
                intent = new Intent(getContext(), PublicationListActivity.class);
                intent.putExtra("openAt", 1);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }

        // The default result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showRequestPermissionDialog(boolean showSettings) {
        final FragmentActivity activity = this.getActivity();
        // Refreshes the stored and adapter permission state from the real grant status before
        // deciding whether to ask.
        boolean hasRequestPermission = PermissionsUtil.hasGeolocationPermission(getContext());
        this.setHasLocationPermissions(hasRequestPermission);

        if (!hasRequestPermission) {
            // With no rationale to show and showSettings set, the app settings screen is opened;
            // the permission request below is still made whenever permission is missing.
            if (!PermissionsUtil.shouldShowGeolocationRequestPermissionRationale(activity)) {
                if (showSettings) {
                    // Permission denied with checking "Do not ask again".
                    PermissionsUtil.showAppSettingsScreen(activity);
                }
            }
            // Asked through this fragment, so the result reaches its onRequestPermissionsResult.
            requestPermissions(PermissionUtils.getLocationPermissions(), LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Rechecks the real grant status instead of reading grantResults, then pushes it to the
        // field and the adapter.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            this.setHasLocationPermissions(
                    PermissionsUtil.hasGeolocationPermission(getContext()));
        }
    }

    /**
     * Stores the flag for an adapter created later and forwards it now when the adapter already
     * exists.
     */
    public void setHasLocationPermissions(boolean hasRequestPermission) {
        this.hasLocationPermissions = hasRequestPermission;

        if (mAdapter != null) {
            mAdapter.setGeolocatedPermissions(hasRequestPermission);
        }
    }

    public void configureActionBar() {
        // Only a fragment that is both visible and resumed sets the title.
        if (getUserVisibleHint() && isResumed()) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof MainActivityCallback) {
                ((MainActivityCallback) activity).setActionBarTitle(getTitle());
            }
        }
    }

    private String getTitle() {
        Bundle arguments = getArguments();
        // Falls back to an empty title when the arguments are missing or lack the key.
        return (arguments != null) ? arguments.getString(ACTION_BAR_TITLE_EXTRA, "") : "";
    }

    // Updates the action bar title when the fragment becomes visible while resumed.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            configureActionBar();
        }
    }
}
