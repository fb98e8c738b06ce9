/*
 * Shows topic search results for search terms passed in its arguments. On the first view creation
 * it injects a presenter and an analytics logger. Every view build then binds the views, tints the
 * spinner, creates a fresh adapter and layout manager, and starts a search through the adapter.
 * The presenter calls back into the view methods here to append results, toggle the spinner and
 * report errors, and it is subscribed in onResume and unsubscribed in onPause. Because the
 * instance is retained, the list is hidden and the spinner shown only for the first search.
 */
package com.pelviria.meseemsapp.modules.search.topic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.search.global.routers.TopicDetailsRouter;
import com.pelviria.meseemsapp.modules.search.topic.adapters.TopicSearchAdapter;
import com.pelviria.meseemsapp.modules.search.topic.di.DaggerTopicSearchComponent;
import com.pelviria.meseemsapp.modules.search.topic.di.TopicSearchModule;
import com.pelviria.meseemsapp.modules.ui.FixableLayoutManager;

import java.util.List;

import javax.inject.Inject;

public class TopicSearchFragment extends Fragment implements TopicSearchContract.View {
    public static final String TAG = "topicSearchFragment";
    /**
     * Argument key for the search terms; newInstance writes it and getSearchTerms reads it.
     */
    public static final String SEARCH_TERMS = "searchTerms";
    /**
     * Screen name that is sent with analytics events and handed to the adapter.
     */
    private final String currentScreenName = "TopicSearch";

    @Inject
    TopicSearchContract.Actions presenter;

    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    @BindView(R.id.recyclerview_topicsearch_results)
    RecyclerView recyclerViewSearchResults;
    @BindView(R.id.progressbar_topicsearch_loadingindicator)
    ProgressBar progressBarLoadingIndicator;

    private FixableLayoutManager layoutManager;

    private TopicSearchAdapter searchAdapter;
    /**
     * True until the first search; performSearch clears it, so later searches neither hide the
     * list nor show the spinner again.
     */
    private boolean shouldShowLoadingSpinner = true;
    private Unbinder unbinder;

    /**
     * The terms go into the arguments bundle rather than a field, so the system restores them when
     * it recreates the fragment.
     */
    public static TopicSearchFragment newInstance(final String searchTerms) {
        TopicSearchFragment fragment = new TopicSearchFragment();
        Bundle args = new Bundle();
        args.putString(SEARCH_TERMS, searchTerms);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The instance is kept across configuration changes, so the spinner flag survives while
        // the view and its adapter are rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle bundle) {

        // Injection runs only on the first view creation, so presenter and logger stay the same
        // when the view is rebuilt.
        if (presenter == null) {
            DaggerTopicSearchComponent.builder()
                                      .appComponent(PelviRiaApplication.getAppComponent())
                                      .topicSearchModule(new TopicSearchModule(this))
                                      .build()
                                      .inject(this);
        }


        final View view = inflater.inflate(R.layout.fragment_topic_search, container, false);

        // Binding has to come before configureUI, which uses the bound progress bar and list.
        unbinder = ButterKnife.bind(this, view);

        configureUI();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Any fade still running is canceled while the progress bar is still bound, so no
        // animation outlives the unbind that clears the field its end listener reads.
        progressBarLoadingIndicator.animate().cancel();
        unbinder.unbind();
        super.onDestroyView();
    }

    private String getSearchTerms() {
        // Missing arguments or a missing key both give an empty search string.
        if (getArguments() != null) {return getArguments().getString(SEARCH_TERMS, "");}
        return "";
    }

    private void configureUI() {
        // Tints the indeterminate spinner drawable by multiplying it with the dark orange color.
        progressBarLoadingIndicator.getIndeterminateDrawable()
                                   .setColorFilter(ContextCompat.getColor(getContext(),
                                                                          R.color.design_dark_orange),
                                                   PorterDuff.Mode.MULTIPLY);

        configureSearchResultsRecyclerView();
    }

    private void configureSearchResultsRecyclerView() {
        // The adapter is rebuilt with the view, so its router and rows belong to the current
        // activity; the search below fills it again.
        searchAdapter = new TopicSearchAdapter(new TopicDetailsRouter(getActivity()),
                                               presenter,
                                               userActionsEventLogger,
                                               currentScreenName);

        layoutManager = new FixableLayoutManager(getContext());
        // Scrolling starts enabled only if the new adapter already reports rows; otherwise
        // showResults turns it on when a non-empty list arrives.
        layoutManager.setScrollEnabled(searchAdapter.getItemCount() > 0);

        recyclerViewSearchResults.setLayoutManager(layoutManager);
        recyclerViewSearchResults.setAdapter(searchAdapter);

        performSearch(getSearchTerms());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The soft keyboard is closed whenever a configuration change reaches the fragment.
        hideKeyboard(recyclerViewSearchResults);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void showAllTopicsLoaded() {
        searchAdapter.showAllTopicsLoaded();
    }

    private void hideKeyboard(View view) {
        // getSystemService can return null, hence the check below.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                                                       InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void showResults(final List<Object> groups, int type) {
        // The list fades in over 250 ms only when it is hidden, for example after the first
        // search's hideResultsList; if it is already visible, rows are appended without animation.
        if (recyclerViewSearchResults.getVisibility() == View.GONE) {
            recyclerViewSearchResults.setAlpha(0);
            recyclerViewSearchResults.setVisibility(View.VISIBLE);

            recyclerViewSearchResults.animate()
                                     .alpha(1.0f)
                                     .setDuration(250)
                                     .setListener(null)
                                     .start();
        }

        // An empty page leaves scrolling as it is, so this method never turns scrolling off.
        if (groups.size() > 0) {
            layoutManager.setScrollEnabled(true);
        }

        // Rows are appended, not replaced, so each page adds to the results already shown.
        searchAdapter.appendTopics(groups, type);
    }

    @Override
    public void showErrorMessage(final int errorMessageResId) {
        showErrorMessage(getString(errorMessageResId));

        // Only when the adapter already holds more than one row is the failure also logged to
        // analytics, together with the search term.
        if (searchAdapter.getItemCount() > 1) {
            userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("srch_grps_error_ldng_scrll",
                                                                            currentScreenName)
                                                               .addAttribute("searchTerm",
                                                                             getSearchTerms()));
        }
    }

    @Override
    public void showErrorMessage(final String errorMessage) {
        // The snackbar is shown only while the list is attached to a window; errors that arrive
        // while it is detached are dropped.
        if (ViewCompat.isAttachedToWindow(recyclerViewSearchResults)) {
            Snackbar.make(recyclerViewSearchResults, errorMessage, Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onResume() {
        presenter.subscribe();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Unsubscribing cancels the running search, so its results don't reach a paused view.
        presenter.unsubscribe();
        super.onPause();
    }

    @Override
    public void hideResultsList() {
        if (recyclerViewSearchResults.getVisibility() == View.VISIBLE) {
            recyclerViewSearchResults.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingSpinner() {
        // The GONE check keeps repeated calls from restarting the fade-in.
        if (progressBarLoadingIndicator.getVisibility() == View.GONE) {
            progressBarLoadingIndicator.setAlpha(0);
            progressBarLoadingIndicator.setVisibility(View.VISIBLE);

            progressBarLoadingIndicator.animate()
                                       .alpha(1.0f)
                                       .setDuration(250)
                                       .setListener(null)
                                       .start();
        }
    }

    @Override
    public void hideLoadingSpinner() {
        // Visibility becomes GONE only when the 250 ms fade-out ends, so a showLoadingSpinner call
        // during the fade sees VISIBLE and does nothing.
        if (progressBarLoadingIndicator.getVisibility() == View.VISIBLE) {
            progressBarLoadingIndicator.animate()
                                       .alpha(0.0f)
                                       .setDuration(250)
                                       .setListener(new AnimatorListenerAdapter() {
                                           @Override
                                           public void onAnimationEnd(Animator animation) {
                                               super.onAnimationEnd(animation);
                                               progressBarLoadingIndicator.setVisibility(View.GONE);
                                           }
                                       })
                                       .start();
        }
    }

    public void performSearch(final String searchTerms) {
        if (shouldShowLoadingSpinner) {
            shouldShowLoadingSpinner = false;

            hideResultsList();
            showLoadingSpinner();
        }

        // The adapter is given the term and then runs the search itself with the presenter it
        // received; this fragment doesn't call the presenter's performSearch directly.
        searchAdapter.setSearchedTerm(searchTerms);
        searchAdapter.performSearch(searchTerms);
    }
}
