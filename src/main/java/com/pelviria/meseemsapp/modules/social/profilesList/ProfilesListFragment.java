/*
 * Base fragment for a swipe-refreshable list of social profiles, with the subclass supplying
 * injection and a screen name. onCreate injects dependencies and reads the profile id.
 * onCreateView inflates the layout, binds the views and builds the adapter, and onActivityCreated
 * subscribes the presenter. The presenter then drives the list through the view callbacks, which
 * mostly forward to the adapter. onDestroyView unsubscribes the presenter before the bindings are
 * released.
 */
package com.pelviria.meseemsapp.modules.social.profilesList;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.SocialProfileModel;
import com.pelviria.meseemsapp.modules.account.profile.ProfileActivity;
import com.pelviria.meseemsapp.modules.social.profilesList.adapters.ProfilesAdapter;

import java.util.List;

import javax.inject.Inject;

public abstract class ProfilesListFragment extends Fragment implements ProfilesListContract.View{
    /**
     * Bundle key for the profile id, read both from saved state and from the arguments.
     */
    protected final static String EXTRA_APP_USER_ID = "profileId";

    /**
     * Boxed so it stays null when neither the saved state nor the arguments contain the key; the
     * adapter receives it as it is.
     */
    private Long profileId;
    private ProfilesAdapter adapter;
    private Unbinder unbinder;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    protected ProfilesListContract.Actions presenter;
    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    public ProfilesListFragment() {
        // Required empty public constructor;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because configureRecyclerView and onActivityCreated use the
        // presenter and logger fields.
        performDependenciesInjection();
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_APP_USER_ID)) {
            profileId = savedInstanceState.getLong(EXTRA_APP_USER_ID);
        }

        // This check runs after the saved-state check, so an id in the arguments overrides a
        // restored one.
        if (getArguments() != null) {
            if (getArguments().containsKey(EXTRA_APP_USER_ID)) {
                profileId = getArguments().getLong(EXTRA_APP_USER_ID);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authors_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        configureRecyclerView();
        configureSwipeRefreshLayout();
        return view;
    }

    private void configureRecyclerView() {
        // Depends on the profileId and the presenter set up in onCreate; the adapter gets the same
        // presenter that the fragment subscribes and unsubscribes.
        adapter = new ProfilesAdapter(profileId, presenter, userActionsEventLogger, getCurrentScreenName());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void configureSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe goes through the adapter rather than straight to the presenter.
                adapter.refreshData();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subscribing here, after onCreateView, means the adapter and the bound views already
        // exist when the presenter starts calling back.
        presenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
        // A page still loading would reach the unbound views, so it is cancelled as well.
        presenter.unsubscribeRetrieveSubscription();
        // Unbinding comes last and sets the bound view fields back to null.
        unbinder.unbind();
    }

    @Override
    public void showNonInteractiveMessage(int idMessage) {
        View fragmentView = getView();
        // The snackbar is shown only while the fragment's view exists and is attached to a window;
        // otherwise the message is dropped.
        if (fragmentView != null && ViewCompat.isAttachedToWindow(fragmentView) == true) {
            Snackbar.make(fragmentView, idMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void appendData(List<SocialProfileModel> socialProfiles, int startPosition) {
        adapter.appendProfiles(socialProfiles, startPosition);
    }

    @Override
    public void refreshData(List<SocialProfileModel> socialProfiles) {
        adapter.setProfiles(socialProfiles);
    }

    @Override
    public void showAsFollowing(int itemPosition) {
        adapter.showAsFollowing(itemPosition);
    }

    @Override
    public void showAsFollow(int itemPosition) {
        adapter.showAsFollow(itemPosition);
    }

    @Override
    public void stopLoadingItem(int position) { adapter.stopLoadingItem(position); }

    @Override
    public void showSwipeLayoutRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void updateViewWithCurrentAppUserId(long appUserId) {
        adapter.setCurrentAppUserId(appUserId);
    }

    @Override
    public void showProfileScreen(long profileId, boolean isFollowed) {
        Intent intent = ProfileActivity.createIntent(getActivity(), profileId, isFollowed);
        getActivity().startActivity(intent);
    }

    @Override
    public void showAllProfilesLoaded() {
        adapter.showAllProfilesLoaded();
    }

    /**
     * Must set presenter and userActionsEventLogger, since onCreate calls it before anything reads
     * them.
     */
    public abstract void performDependenciesInjection();

    /**
     * Passed to the adapter when the recycler view is configured.
     */
    public abstract String getCurrentScreenName();

}
