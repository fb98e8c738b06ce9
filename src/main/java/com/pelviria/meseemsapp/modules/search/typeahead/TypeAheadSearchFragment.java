/*
 * Shows type-ahead search results as the view half of a presenter pair. notifySearchTermsChanged
 * forwards the terms to the injected presenter, which calls back into showLoadingSpinner,
 * showResults, showEmptyResults, showErrorMessage and updateSearchTerms. showResults,
 * showEmptyResults and updateSearchTerms also store their values in fields, so the adapter built
 * for each new view can be refilled from them. The list and the loading spinner swap places with
 * 250 ms fades. The presenter is subscribed in onResume and unsubscribed in onPause, so its work
 * follows the foreground.
 */
package com.pelviria.meseemsapp.modules.search.typeahead;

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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.search.typeahead.adapters.TypeAheadSearchAdapter;
import com.pelviria.meseemsapp.modules.search.typeahead.di.DaggerTypeAheadSearchComponent;
import com.pelviria.meseemsapp.modules.search.typeahead.di.TypeAheadSearchModule;
import com.pelviria.meseemsapp.modules.ui.FixableLayoutManager;

import java.util.List;

import javax.inject.Inject;

/**
 * Retained across configuration changes, so the last results outlive the view while the view,
 * adapter, bindings and injected fields are rebuilt in each onCreateView.
 */
public class TypeAheadSearchFragment extends Fragment implements TypeAheadSearchContract.View {
    public static final String TAG = "typeAheadSearchFragment";
    /**
     * Given to each new adapter as the screen name, together with the analytics logger.
     */
    private final String screenName = "TypeAheadSearch";

    @BindView(R.id.recyclerview_typeahead_results)
    RecyclerView recyclerViewSearchResults;
    @BindView(R.id.progressbar_typeahead_loadingindicator)
    ProgressBar progressBarLoadingIndicator;
    /**
     * Set by the injector in onCreateView, so it is null until the first view is created. It is
     * re-injected every time the view is rebuilt.
     */
    @Inject
    TypeAheadSearchContract.Actions presenter;
    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    private TypeAheadSearchAdapter searchAdapter;
    private FixableLayoutManager layoutManager;
    /**
     * Holds the last list passed to showResults so it can be replayed into a new adapter. It is
     * null before any results arrive and after showEmptyResults.
     */
    private List<Object> lastResults;
    private String lastSearchTerms;
    /**
     * True from showEmptyResults until the next showResults. On replay it takes precedence over
     * lastResults.
     */
    private boolean showingEmptyResults;
    /**
     * Cleared by the first notifySearchTermsChanged and never set back, so only that first call
     * hides the list and shows the spinner itself.
     */
    private boolean shouldShowLoadingSpinner = true;

    public TypeAheadSearchFragment() {
    }

    public static TypeAheadSearchFragment newInstance() {
        return new TypeAheadSearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so the last results, alive when the activity is recreated, so
        // earlier results survive rotation.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Injection runs before inflation because configureSearchResultsRecyclerView hands
        // userActionsEventLogger to the adapter. Building the component anew on each onCreateView
        // re-injects this retained instance.
        DaggerTypeAheadSearchComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .typeAheadSearchModule(new TypeAheadSearchModule(this))
                .build()
                .inject(this);

        View view = inflater.inflate(R.layout.fragment_typeahead_search, container, false);
        // Binding must come before configureUI and configureSearchResultsRecyclerView, because
        // both read the bound views.
        ButterKnife.bind(this, view);

        configureUI();
        configureSearchResultsRecyclerView();

        return view;
    }

    private void configureUI() {
        // MULTIPLY multiplies the spinner drawable's colours by the orange, tinting it while
        // keeping its transparency.
        progressBarLoadingIndicator.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getContext(), R.color.design_dark_orange),
                PorterDuff.Mode.MULTIPLY
        );
    }

    private void hideKeyboard(View view) {
        // The given view's window token picks the window whose soft keyboard is closed.
        // HIDE_NOT_ALWAYS leaves open a keyboard that was explicitly forced open.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void configureSearchResultsRecyclerView() {
        // A new adapter routes through the current activity; the last results are replayed so
        // they stay visible after recreation.
        searchAdapter = new TypeAheadSearchAdapter(new TypeAheadSearchRouter(getActivity()), userActionsEventLogger, screenName);
        if (lastSearchTerms != null) {
            searchAdapter.setSearchTerms(lastSearchTerms);
        }
        // The empty state is checked first. For example, showResults with two items followed by
        // showEmptyResults leaves lastResults null and the flag true, so the replay shows the
        // empty message.
        if (showingEmptyResults) {
            searchAdapter.showEmptyResults();
        } else if (lastResults != null) {
            searchAdapter.setResults(lastResults);
        }
        layoutManager = new FixableLayoutManager(getContext());
        // Scrolling starts enabled only if the refilled adapter reports items. An adapter
        // reporting 0 items starts with scrolling off until showResults gets a non-empty list.
        layoutManager.setScrollEnabled(searchAdapter.getItemCount() > 0);
        recyclerViewSearchResults.setLayoutManager(layoutManager);
        recyclerViewSearchResults.setAdapter(searchAdapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The list view is used here only for its window token.
        hideKeyboard(recyclerViewSearchResults);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        presenter.subscribe();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Cancels any search subscription still held by the presenter.
        presenter.unsubscribe();
        super.onPause();
    }

    @Override
    public void showEmptyResults() {
        // Calling showResultsList first cancels any running fade, so the empty message is not left
        // on a hidden list.
        showResultsList();
        lastResults = null;
        showingEmptyResults = true;
        searchAdapter.showEmptyResults();
    }

    @Override
    public void showResults(List<Object> searchResults) {
        showResultsList();
        // This only ever turns scrolling on, so an empty list that follows earlier results keeps
        // scrolling enabled.
        if (searchResults.size() > 0) {
            layoutManager.setScrollEnabled(true);
        }
        lastResults = searchResults;
        showingEmptyResults = false;
        searchAdapter.setResults(searchResults);
    }

    private void showResultsList() {
        // Results that arrive while the loading spinner's fade-out of the list still runs would
        // be hidden when it ends; cancelling ends it now, and the list fades back in below.
        recyclerViewSearchResults.animate().cancel();
        // Only a list that is GONE fades in from alpha 0. The listener is cleared because
        // hideResultsList's end callback would otherwise set GONE when this fade-in finishes.
        if (recyclerViewSearchResults.getVisibility() == View.GONE) {
            recyclerViewSearchResults.setAlpha(0.0f);
            recyclerViewSearchResults.setVisibility(View.VISIBLE);
            recyclerViewSearchResults.animate()
                    .alpha(1.0f)
                    .setDuration(250)
                    .setListener(null)
                    .start();
        }
    }

    private void hideResultsList() {
        // The list becomes GONE only when the 250 ms fade to 0 ends; during the fade it still
        // counts as VISIBLE.
        if (recyclerViewSearchResults.getVisibility() == View.VISIBLE) {
            recyclerViewSearchResults.animate()
                    .alpha(0.0f)
                    .setDuration(250)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            recyclerViewSearchResults.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }
    }

    @Override
    public void showErrorMessage(int messageResourceId) {
        // Resolves the string resource and passes the text to the String overload.
        showErrorMessage(getString(messageResourceId));
    }

    @Override
    public void showErrorMessage(String message) {
        // If the list is not attached to a window, the message is dropped rather than shown.
        if (ViewCompat.isAttachedToWindow(recyclerViewSearchResults)) {
            Snackbar.make(recyclerViewSearchResults, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showLoadingSpinner() {
        // The list fades out as the spinner fades in, so the two swap places. A spinner that is
        // already visible is not animated again.
        hideResultsList();
        if (progressBarLoadingIndicator.getVisibility() == View.GONE) {
            progressBarLoadingIndicator.setAlpha(0.0f);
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
        // Only a visible spinner fades out, and it becomes GONE when the 250 ms fade ends. This
        // hides only the spinner and does not bring the list back.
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

    @Override
    public void updateSearchTerms(String newSearchTerms) {
        // Stored so that an adapter built for a recreated view gets the same terms.
        lastSearchTerms = newSearchTerms;
        searchAdapter.setSearchTerms(newSearchTerms);
    }

    public void notifySearchTermsChanged(String newSearchTerms) {
        // The presenter's performSearch calls showLoadingSpinner on every search, so later calls
        // still show the spinner through that path.
        if (shouldShowLoadingSpinner) {
            shouldShowLoadingSpinner = false;
            hideResultsList();
            showLoadingSpinner();
        }
        presenter.performSearch(newSearchTerms);
    }
}
