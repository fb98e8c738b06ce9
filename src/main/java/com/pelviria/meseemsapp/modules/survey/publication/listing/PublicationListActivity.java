/*
 * Shows a two-column grid of survey publications and feeds it from a presenter. createPresenter
 * wires a PublicationListPresenter to an interactor built from session, publication and survey API
 * dependencies. onCreate injects the analytics logger before creating the adapter that needs it.
 * Scrolling toward the end asks the presenter to load more, and the presenter calls back into
 * setData, onPublicationAdded or onPublicationsAdded, which map to the adapter's replace,
 * single-add and batch-add paths.
 */
package com.pelviria.meseemsapp.modules.survey.publication.listing;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.PublicationRepository;
import com.pelviria.domain.usecases.models.PublicationSimpleModel;
import com.pelviria.library.interactors.survey.publication.PublicationListInteractor;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.survey.publication.listing.di.DaggerPublicationListComponent;
import com.pelviria.meseemsapp.modules.ui.EndlessRecyclerViewScrollListener;
import com.pelviria.meseemsapp.modules.viper.ViperActivity;

import java.util.List;

import javax.inject.Inject;

public class PublicationListActivity extends ViperActivity<PublicationListPresenter> implements PublicationListPresenterListener, PublicationsResultsAdapter.PublicationAdapterListener {
    public static final int ID = 3;

    /**
     * Passed to the adapter and attached to every item-tap analytics event as the current screen.
     */
    private final String screenName = "PublicationList";

    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    private PublicationsResultsAdapter adapter;

    @Override
    public PublicationListPresenter createPresenter() {
        // These dependencies come from the application-wide injector lookup, not from the Dagger
        // component injected in onCreate.
        SessionRepository sessionRepository = PelviRiaApplication.getInjector().getDependency(SessionRepository.class);
        PublicationRepository publicationRepository = PelviRiaApplication.getInjector().getDependency(PublicationRepository.class);
        SurveyApiService apiService = PelviRiaApplication.getInjector().getDependency(SurveyApiService.class);
        return new PublicationListPresenter(this, new PublicationListInteractor(this, sessionRepository, publicationRepository, apiService));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publication_list);

        // Injection must run before the adapter is created below, because the adapter receives
        // userActionsEventLogger and would otherwise get null.
        DaggerPublicationListComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .build()
                .inject(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar returns the bar backed by this toolbar only after this call.
        setSupportActionBar(toolbar);

        // Tool Bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        RecyclerView rv = findViewById(R.id.recyclerview);
        adapter = new PublicationsResultsAdapter(this, this, userActionsEventLogger, screenName);
        rv.setAdapter(adapter);
        // Two vertical columns; the same manager instance is handed to the scroll listener that
        // the RecyclerView uses.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);
        rv.addOnScrollListener(new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // page and totalItemsCount are not used; the callback only triggers the
                // presenter's loadMore.
                getPresenter().loadMore();
            }
        });
    }

    @Override
    public void onPublicationsAdded(List<PublicationSimpleModel> models) {
        adapter.addAll(models);
    }

    @Override
    public void setData(List<PublicationSimpleModel> models) {
        adapter.setData(models);
    }

    @Override
    public void onPublicationAdded(PublicationSimpleModel model) {
        adapter.add(model);
    }

    @Override
    public void onPublicationClickListener(Intent intent, Bundle options) {
        // Shared-element options from the adapter are used only from API 21 on; older versions
        // start the details screen without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, options);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                // Copies this screen's launch extras onto the parent intent so the parent reopens
                // with the same extras; navigateUpTo then finishes this activity.
                upIntent.putExtras(getIntent());
                NavUtils.navigateUpTo(this, upIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
