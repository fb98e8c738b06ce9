/*
 * Shows a paged list of profile search results for a term passed in the fragment's arguments. Each
 * view creation injects dependencies the first time, binds views, builds a fresh adapter wired to
 * the presenter and starts a search through that adapter. The presenter reports back through the
 * contract callbacks, which fade the list and spinner in or out, append result pages and show
 * error snackbars. The instance is retained across configuration changes, so presenter, term and
 * the spinner flag carry over while views and adapter are rebuilt. The presenter is subscribed in
 * onResume and unsubscribed in onPause.
 */
package com.pelviria.meseemsapp.modules.search.profile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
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
import com.pelviria.meseemsapp.modules.search.global.routers.ProfileDetailsRouter;
import com.pelviria.meseemsapp.modules.search.profile.adapters.ProfileSearchAdapter;
import com.pelviria.meseemsapp.modules.search.profile.di.DaggerProfileSearchComponent;
import com.pelviria.meseemsapp.modules.search.profile.di.ProfileSearchModule;
import com.pelviria.meseemsapp.modules.ui.FixableLayoutManager;

import java.util.List;

import javax.inject.Inject;

public class ProfileSearchFragment extends Fragment implements ProfileSearchContract.View {

    public static final String TAG = "profileSearchFragment";

    /**
     * The term is stored in the arguments under SEARCHED_TERMS and read back in onCreateView, so
     * it is restored whenever the view is rebuilt.
     */
    public static ProfileSearchFragment newInstance(String searchedTerm) {
        ProfileSearchFragment profileSearchFragment = new ProfileSearchFragment();

        Bundle bundle = new Bundle();
        bundle.putString(ProfileSearchFragment.SEARCHED_TERMS, searchedTerm);
        profileSearchFragment.setArguments(bundle);

        return profileSearchFragment;
    }

    public ProfileSearchFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments key for the searched term.
     */
    public static final String SEARCHED_TERMS = "searchedTerms";

    @BindView(R.id.recyclerview_profilesearch_results)
    RecyclerView recyclerViewSearchResults;

    @BindView(R.id.progressbar_profilesearch_loadingindicator)
    ProgressBar progressBarLoadingIndicator;

	@Inject
	ProfileSearchContract.Actions presenter;

	@Inject
	AnalyticsEventLogger userActionsEventLogger;

    private ProfileSearchAdapter searchAdapter;
    private Unbinder unbinder;
    private FixableLayoutManager layoutManager;

    private String searchedTerm;

    private final String screenName = "ProfileSearch";
    /**
     * Starts true and is cleared by the first search, so only that search hides the list and shows
     * the spinner. Because the instance is retained, later searches on a rebuilt view skip this
     * step.
     */
    private boolean shouldShowLoadingSpinner = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The instance survives configuration changes; the view and its adapter are rebuilt for
		// the new activity.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// Injection runs only on the first view creation, so each rebuilt adapter and the lifecycle
		// callbacks share the same presenter.
		if (presenter == null) {
			// The module receives this fragment as its view, and inject() sets both the presenter
			// and the analytics logger.
			DaggerProfileSearchComponent.builder().appComponent(
					PelviRiaApplication.getAppComponent()).profileSearchModule(
					new ProfileSearchModule(this)).build().inject(this);
		}

		View view = inflater.inflate(R.layout.fragment_profile_search, container, false);
		// The unbinder is kept so onDestroyView can clear the bound view fields.
		unbinder = ButterKnife.bind(this, view);

        // Without arguments, searchedTerm keeps its earlier value, which is null on first
        // creation.
        if (getArguments() != null) {
            searchedTerm = getArguments().getString(SEARCHED_TERMS);
        }

		//Configure UI
		configureUI();

		return view;
	}

    private void configureUI() {
        // Tints the indeterminate spinner with the app's dark orange colour.
        progressBarLoadingIndicator.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.design_dark_orange), PorterDuff.Mode.MULTIPLY);

        configureSearchResultsRecyclerView();
    }

    /**
     * Configures SearchResultRecyclerView.
     */
    private void configureSearchResultsRecyclerView() {
        // The adapter is rebuilt with the view, so its router and rows belong to the current
        // activity; the search below fills it again.
        searchAdapter = new ProfileSearchAdapter(new ProfileDetailsRouter(getActivity()), presenter, userActionsEventLogger, screenName);

        layoutManager = new FixableLayoutManager(getContext());

        // Scrolling is enabled only if the new adapter already has items; showResults turns it on
        // once a non-empty page arrives.
        layoutManager.setScrollEnabled(searchAdapter.getItemCount() > 0);

        recyclerViewSearchResults.setLayoutManager(layoutManager);
        recyclerViewSearchResults.setAdapter(searchAdapter);

        // Every view creation starts a new search with the stored term, including after a
        // configuration change.
        performProfileSearch(searchedTerm);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The keyboard is hidden before the superclass handles the change.
        hideKeyboard(recyclerViewSearchResults);

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Hides the keyboard.
     *
     * @param view keyboard showing view
     */
    private void hideKeyboard(View view) {
        //hide keyboard
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can return null, in which case nothing is hidden.
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void showResults(List<Object> searchResult) {
		// The list fades in over 250 ms only when it is hidden; an already visible list is not
		// animated again.
		if (recyclerViewSearchResults.getVisibility() == View.GONE) {
			recyclerViewSearchResults.setAlpha(0.0f);
			recyclerViewSearchResults.setVisibility(View.VISIBLE);

			recyclerViewSearchResults.animate()
					.alpha(1.0f)
					.setDuration(250)
					.setListener(null)
					.start();
		}

        // An empty page leaves the scrolling state unchanged.
        if (searchResult.size() > 0) {
            layoutManager.setScrollEnabled(true);
        }

        // Pages are appended rather than replacing earlier ones, so results accumulate across
        // pages.
        searchAdapter.appendProfiles(searchResult);
	}

	@Override
	public void showErrorMessage(@StringRes int errorMessageResourceId) {
		showErrorMessage(getString(errorMessageResourceId));

		// The analytics event is logged only when the adapter holds more than one item. With zero
		// or one item, only the message is shown.
		if (searchAdapter.getItemCount() > 1) {
			userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("srch_prfls_error_ldng_scrll", screenName)
					.addAttribute("searchTerm", searchedTerm));
		}
	}

	@Override
	public void showErrorMessage(String errorMessage) {
		// When the list is not attached to a window, the message is dropped.
		if (ViewCompat.isAttachedToWindow(recyclerViewSearchResults)) {
			Snackbar.make(recyclerViewSearchResults, errorMessage, Snackbar.LENGTH_LONG).show();
		}
	}

    @Override
    public void onResume() {
        presenter.subscribe();

        super.onResume();
    }

    @Override
    public void onPause() {
        // The presenter cancels its running search here. Its subscribe() does nothing, so a search
        // cancelled by a pause is not restarted on resume.
        presenter.unsubscribe();

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // After this the bound view fields are null, so callbacks that touch them may only arrive
        // while a view exists.
        unbinder.unbind();
        super.onDestroyView();
    }

	@Override
	public void showAllProfilesLoaded() {
		searchAdapter.showAllProfilesLoaded();
	}

	@Override
	public void hideResultsList() {
		// Only a visible list is hidden; an already hidden list is left unchanged.
		if (recyclerViewSearchResults.getVisibility() == View.VISIBLE) {
			recyclerViewSearchResults.setVisibility(View.GONE);
		}
	}

	@Override
	public void showLoadingSpinner() {
		// The spinner is faded in from transparent only when it is GONE.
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
		if (progressBarLoadingIndicator.getVisibility() == View.VISIBLE) {
			// Visibility becomes GONE only after the 250 ms fade ends, so the bar stays in the
			// layout while it fades.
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

    /**
     * Performs a new search on adapter.
     *
     * @param searchedTerm term to be searched
     */
    public void performProfileSearch(String searchedTerm) {
        // Runs only for the first search of this instance; see shouldShowLoadingSpinner.
        if (shouldShowLoadingSpinner) {
            shouldShowLoadingSpinner = false;
            hideResultsList();
            showLoadingSpinner();
        }

        // The adapter is given the term before the search starts.
        searchAdapter.setSearchedTerm(searchedTerm);

        searchAdapter.performProfileSearch(searchedTerm);
	}
}
