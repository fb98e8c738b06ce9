/*
 * Runs the type-ahead search screen: it puts a SearchBar in the action bar and shows a
 * TypeAheadSearchFragment in the container. Typed text goes from the search bar through a
 * SearchTermsDebouncer back into this activity, which forwards it to the fragment. A submitted
 * search skips the debouncer and reaches the fragment at once, or shows a snackbar when empty.
 * Search bar taps and the back button are logged as user-action analytics events, and the
 * debouncer is active only between onResume and onPause.
 */
package com.pelviria.meseemsapp.modules.search.typeahead;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.search.typeahead.di.DaggerTypeAheadSearchActivityComponent;
import com.pelviria.meseemsapp.modules.ui.PelviRiaSnackbar;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.ui.widget.searchbar.SearchBar;
import com.pelviria.ui.widget.searchbar.listeners.OnBackButtonPressedListener;
import com.pelviria.ui.widget.searchbar.listeners.OnSearchActionListener;
import com.pelviria.ui.widget.searchbar.listeners.OnSearchTermsChangedListener;

import javax.inject.Inject;

public class TypeAheadSearchActivity extends AppCompatActivity
        implements OnBackButtonPressedListener, OnSearchTermsChangedListener, OnSearchActionListener {
    /**
     * Sent with every analytics event from this screen as the screen name.
     */
    private final String screenName = "TypeAheadSearch";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    /**
     * Kept so search callbacks can reach the fragment; both callbacks skip forwarding while it is
     * null.
     */
    private TypeAheadSearchFragment typeAheadSearchFragment;
    private SearchTermsDebouncer searchTermsDebouncer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typeahead_search);

        // Injected fields
        DaggerTypeAheadSearchActivityComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .build()
                .inject(this);
        // Binding must follow setContentView so the toolbar exists, and precede
        // setSupportActionBar, which reads the bound field.
        ButterKnife.bind(this, this);

        setSupportActionBar(toolbar);
        // After recreation the FragmentManager may already hold the fragment under this tag;
        // reusing it keeps its state.
        typeAheadSearchFragment = configureFragment("typeAheadSearchFragment");

        // The activity is the debouncer's listener, so debounced terms come back through
        // onSearchTermsChanged below.
        searchTermsDebouncer = new SearchTermsDebouncer(this);

        configureSearchBar(searchTermsDebouncer);

        // replace, not add, so a restored fragment already in the container is not added a second
        // time.
        showFragment(typeAheadSearchFragment, "typeAheadSearchFragment");
    }

    private TypeAheadSearchFragment configureFragment(String tag) {
        // Returns null on a first launch, so a new fragment is created.
        TypeAheadSearchFragment fragment = (TypeAheadSearchFragment)getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = TypeAheadSearchFragment.newInstance();
        }
        return fragment;
    }

    private void configureSearchBar(OnSearchTermsChangedListener onSearchTermsChangedListener) {
        // Any exception while building the search bar is logged and swallowed; the screen still
        // opens, without the custom search view.
        try {
            final ActionBar actionBar = getSupportActionBar();
            final SearchBar searchBar = new SearchBar(this);
            searchBar.setTextHint(R.string.search_hint);
            searchBar.setBackButtonEnabled(true);
            searchBar.setOnBackButtonPressedListener(this);
            searchBar.setOnSearchTermsChangedListener(onSearchTermsChangedListener);
            searchBar.setOnSearchActionListener(this);
            searchBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserActionAnalyticsEvent actionAnalyticsEvent = UserActionAnalyticsEvent
                            .createEvent("typhd_search_bar_tppd", screenName);
                    userActionsEventLogger.log(actionAnalyticsEvent);
                }
            });

            // Without an action bar the search bar is built but never shown.
            if (actionBar != null) {
                final ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                        ActionBar.LayoutParams.MATCH_PARENT,
                        ActionBar.LayoutParams.MATCH_PARENT
                );
                actionBar.setCustomView(searchBar.getSearchView(), params);
                // setDisplayOptions replaces all display flags, so only the custom view and home
                // element are shown.
                actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME);
            }
        } catch (Exception e) {
            ExceptionLogger.getInstance().logException(e);
        }
    }

    private void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.framelayout_typeahead_container, fragment, tag)
                .commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause; text typed while paused is dropped, not queued.
        searchTermsDebouncer.subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        searchTermsDebouncer.unsubscribe();
    }

    @Override
    public void onBackPressed() {
        // Sets the slide-back animations for the exit triggered by the call below.
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
        super.onBackPressed();
    }

    @Override
    public void onBackButtonPressed(SearchBar searchBar) {
        UserActionAnalyticsEvent actionAnalyticsEvent = UserActionAnalyticsEvent
                .createEvent("typhd_srch_bar_cancel_tppd", screenName);
        userActionsEventLogger.log(actionAnalyticsEvent);
        // The text is cleared before leaving, so no pending term remains in the bar.
        searchBar.clearText();
        onBackPressed();
    }

    @Override
    public void onSearchTermsChanged(String s) {
        if (typeAheadSearchFragment != null) {
            typeAheadSearchFragment.notifySearchTermsChanged(s);
        }
    }

    @Override
    public void onSearchAction(String s) {
        if (typeAheadSearchFragment != null) {
            // Empty or null submissions show a short snackbar anchored to the fragment's view
            // instead of starting a search.
            if (StringUtils.isNullOrEmpty(s)) {
                PelviRiaSnackbar.make(typeAheadSearchFragment.getView(), R.string.search_empty_terms, Snackbar.LENGTH_SHORT).show();
            } else {
                typeAheadSearchFragment.notifySearchTermsChanged(s);
            }
        }
    }
}
