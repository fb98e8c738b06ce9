/*
 * Shows the summary search results for the terms passed in the fragment arguments. onCreateView
 * builds a new component with this fragment as the view, injects the presenter and logger, binds
 * the views, sets up the list and starts the search. The presenter then calls back through
 * showResults, showAllPostsLoaded, showUnableToLoad and the loading indicator methods. The
 * presenter is subscribed in onResume and unsubscribed in onPause. Results are appended to a
 * single adapter according to their class, and scrolling is enabled only while the adapter holds
 * items.
 */
package com.pelviria.meseemsapp.modules.search.summary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.AuthorModel;
import com.pelviria.domain.usecases.models.TopicSummaryModel;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.search.global.viewModels.SearchPostViewModel;
import com.pelviria.meseemsapp.modules.search.summary.adapters.SummarySearchAdapter;
import com.pelviria.meseemsapp.modules.search.summary.di.DaggerSummarySearchComponent;
import com.pelviria.meseemsapp.modules.search.summary.di.SummarySearchModule;
import com.pelviria.meseemsapp.modules.ui.FixableLayoutManager;

import java.util.List;

import javax.inject.Inject;

public class SummarySearchFragment extends Fragment implements SummarySearchContract.View {

  //region fields

  public static final String TAG = "summarySearchFragment";
  /**
   * Argument key shared by newInstance and getSearchTerms.
   */
  private static final String SEARCH_TERMS = "searchTerms";

  /**
   * Screen name sent with this fragment's analytics events and passed on to the adapter.
   */
  private final String screenName = "SummarySearch";

  @BindView(R.id.recyclerview_summary_results)
  RecyclerView recyclerViewSearchResults;

  @BindView(R.id.progressbar_summary_loadingindicator)
  ProgressBar loadingIndicator;

  /**
   * Both are set in configureResultsRecyclerView, so view callbacks rely on onCreateView having
   * run first.
   */
  private SummarySearchAdapter searchAdapter;
  private FixableLayoutManager layoutManager;

  @Inject
  SummarySearchContract.Actions presenter;

  @Inject
  AnalyticsEventLogger userActionsEventLogger;

  //endregion

  //region life cycle
  public static SummarySearchFragment newInstance(String searchTerms) {
    SummarySearchFragment fragment = new SummarySearchFragment();
    Bundle args = new Bundle();
    args.putString(SEARCH_TERMS, searchTerms);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Injection must come before configureResultsRecyclerView, which hands the injected presenter
    // and logger to the adapter.
    DaggerSummarySearchComponent.builder().appComponent(PelviRiaApplication.getAppComponent())
            .summarySearchModule(new SummarySearchModule(this)).build().inject(this);

    View view = inflater.inflate(R.layout.fragment_summary_search, container, false);
    ButterKnife.bind(this, view);

    configureResultsRecyclerView();
    configureLoadingIndicator();
    // The search starts only after the adapter and the layout manager exist, because showResults
    // writes into both.
    presenter.performSearch(getSearchTerms());
    return view;
  }

  @Override
  public void onResume() {
    // Each resume subscribes the presenter, and the matching unsubscribe in onPause keeps the
    // calls paired.
    presenter.subscribe();
    super.onResume();
  }

  @Override
  public void onPause() {
    presenter.unsubscribe();
    super.onPause();
  }
  //endregion

  //region private members

  private String getSearchTerms(){
    // Missing arguments and a missing key both yield an empty string, so the presenter and adapter
    // never receive null terms.
    String searchTerms = "";
    Bundle bundle = getArguments();
    if (bundle != null){
      searchTerms = bundle.getString(SEARCH_TERMS, "");
    }
    return searchTerms;
  }

  private void configureResultsRecyclerView() {
    // The adapter and the layout manager are rebuilt with the view, so the search that runs again
    // fills a new list through the new presenter.
    searchAdapter = new SummarySearchAdapter(presenter, new SummarySearchRouter(getActivity()), getSearchTerms(), userActionsEventLogger, screenName);
    layoutManager = new FixableLayoutManager(getContext());
    // The new adapter is checked at once, so scrolling starts switched off when it has no items.
    layoutManager.setScrollEnabled(searchAdapter.getItemCount() > 0);
    recyclerViewSearchResults.setLayoutManager(layoutManager);
    recyclerViewSearchResults.setAdapter(searchAdapter);
  }

  private void configureLoadingIndicator() {
    // MULTIPLY blends the orange into the drawable's own pixels, so its transparent parts stay
    // clear.
    loadingIndicator.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.design_dark_orange), android.graphics.PorterDuff.Mode.MULTIPLY);
  }

  //endregion

  //region SummarySearchContract.View

  @Override
  public <T> void showResults(List<Object> results, Class<T> resultClass) {
    // Class identity picks the section: AuthorModel goes to profiles, TopicSummaryModel to topics
    // and SearchPostViewModel to posts. Any other class appends nothing but still rechecks
    // scrolling and shows the list.
    if (resultClass == AuthorModel.class) {
      searchAdapter.appendProfiles(results);
    } else if (resultClass == TopicSummaryModel.class) {
      searchAdapter.appendTopics(results);
    } else if (resultClass == SearchPostViewModel.class) {
      searchAdapter.appendPosts(results);
    }
    // Rechecked after every append, so scrolling turns on as soon as the first items arrive.
    layoutManager.setScrollEnabled(searchAdapter.getItemCount() > 0);
    showRecyclerView();
  }

  @Override
  public void showAllPostsLoaded() {
    searchAdapter.setAllPostsLoaded();
  }

  @Override
  public void showLoadingIndicator() {
    // The guard keeps repeated calls from restarting the fade; it fades in only from GONE, so an
    // INVISIBLE indicator stays hidden.
    if (loadingIndicator.getVisibility() == View.GONE) {
      loadingIndicator.setAlpha(0f);
      loadingIndicator.setVisibility(View.VISIBLE);
      // setListener(null) drops the listener left by an earlier fade-out, so that listener cannot
      // set GONE after this fade-in.
      loadingIndicator.animate().alpha(1f).setDuration(250).setListener(null).start();
    }
  }

  @Override
  public void hideLoadingIndicator() {
    if (loadingIndicator.getVisibility() == View.VISIBLE) {
      // The indicator becomes GONE only when the 250 ms fade ends, so a show call during the fade
      // sees VISIBLE and does nothing.
      loadingIndicator.animate().alpha(0f).setDuration(250).setListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          loadingIndicator.setVisibility(View.GONE);
        }
      }).start();
    }
  }

  @Override
  public void showUnableToLoad() {
    // Logs a scroll-load error event with the terms, then removes the adapter's paging indicator.
    userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("smmrysrch_error_ldng_scrll", screenName).addAttribute("searchTerm", getSearchTerms()));
    searchAdapter.hideLoadingIndicator();
  }

  private void showRecyclerView() {
    // Only a GONE list is faded in; once the list is visible, later results are appended without
    // another fade.
    if (recyclerViewSearchResults.getVisibility() == View.GONE) {
      recyclerViewSearchResults.setAlpha(0f);
      recyclerViewSearchResults.setVisibility(View.VISIBLE);
      recyclerViewSearchResults.animate().alpha(1f).setDuration(250).setListener(null).start();
    }
  }
  //endregion
}
