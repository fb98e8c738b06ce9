/*
 * Details screen for one survey publication. createPresenter builds a presenter whose interactor
 * loads the publication by id, and the outcome comes back through onPublicationLoaded or onError.
 * onCreate only binds views and injects the logger, so everything drawn from the publication waits
 * for the load callback. That callback fills the header, gives one GraphAdapter to both the bar
 * list and its background, and sets up the filter dialog. A choice in the dialog retargets that
 * shared adapter.
 */
package com.pelviria.meseemsapp.modules.survey.publication;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.repositories.survey.PublicationRepository;
import com.pelviria.domain.usecases.models.FilterModel;
import com.pelviria.domain.usecases.models.PublicationModel;
import com.pelviria.library.interactors.survey.publication.PublicationInteractor;
import com.pelviria.library.interactors.survey.publication.PublicationInteractorListener;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.survey.publication.di.DaggerPublicationDetailsComponent;
import com.pelviria.meseemsapp.modules.viper.ViperActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Result chart of one publication (extra "publicationId", as PublicationsResultsAdapter starts
 * it): a bar per option of its question, and a button that lists the audience groups it was
 * counted for and redraws the bars for the chosen one.
 */
public class PublicationDetailsActivity extends ViperActivity<PublicationDetailsPresenter> implements PublicationInteractorListener {

    /**
     * Filter labels of audience groups are indented, as FilterAdapter draws them.
     */
    private static final String INDENT = "    ";

    /**
     * Filled by DaggerPublicationDetailsComponent in onCreate.
     */
    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    private ImageView imageView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView descriptionView;
    private TextView filterButton;
    private GraphBackground graphBackground;
    private RecyclerView recyclerView;

    @Override
    public PublicationDetailsPresenter createPresenter() {
        PublicationRepository publicationRepository = PelviRiaApplication.getInjector().getDependency(PublicationRepository.class);
        // Read once, when the presenter is created; defaults to -1 when the intent lacks the
        // extra.
        long publicationId = getIntent().getLongExtra("publicationId", -1);
        // This activity is the context for both the presenter and the interactor.
        return new PublicationDetailsPresenter(this, new PublicationInteractor(this, publicationRepository, publicationId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publication_details);

        // Builds the screen's component from the application component; its one effect here is
        // setting userActionsEventLogger.
        DaggerPublicationDetailsComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .build()
                .inject(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the layout's toolbar here because setSupportActionBar was
        // just called with it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        imageView = findViewById(R.id.imageView);
        titleView = findViewById(R.id.textView_title);
        subtitleView = findViewById(R.id.textView_subtitle);
        descriptionView = findViewById(R.id.textView_description);
        filterButton = findViewById(R.id.button_filter);
        graphBackground = findViewById(R.id.graph_background);
        recyclerView = findViewById(R.id.recyclerview);
        // The adapter is set only in onPublicationLoaded, so the list stays empty until the load
        // completes.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onPublicationLoaded(PublicationModel publicationModel) {
        // circleCrop draws the picture as a circle; Glide.with(this) ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(publicationModel.getPicture()).circleCrop().into(imageView);
        imageView.setContentDescription(publicationModel.getDescription());
        titleView.setText(publicationModel.getTitle());
        subtitleView.setText(publicationModel.getSubtitle());
        descriptionView.setText(publicationModel.getDescription());

        // A single adapter feeds both the bar rows and the background, so a filter change must
        // notify both.
        final GraphAdapter graphAdapter = new GraphAdapter(this, publicationModel);
        recyclerView.setAdapter(graphAdapter);
        graphBackground.setAdapter(graphAdapter);

        // One entry per result, in the publication's order; the result counted over the whole
        // audience (or without a filter) is the "no filter" entry.
        final List<FilterAdapter.FilterHolder> filters = new ArrayList<>();
        for (int i = 0; i < publicationModel.getResults().size(); i++) {
            FilterModel filter = publicationModel.getResults().get(i).getFilter();
            // A filter with class -1 counts as no filter, the same as a null one. For example,
            // results with filters null and value "18-24" become the no_filter string at position
            // 0 and "    18-24" at position 1.
            String label = filter == null || filter.getFilterClass() == -1
                    ? getString(R.string.no_filter)
                    : INDENT + filter.getValue();
            filters.add(new FilterAdapter.FilterHolder(label, i));
        }
        final FilterAdapter filterAdapter = new FilterAdapter(this, filters);
        // getNullFillter is used as an index into filters, which has one entry per result in
        // result order. An empty result list or an out-of-range index throws here. trim drops the
        // indent for the button label.
        filterButton.setText(filters.get(publicationModel.getNullFillter()).value.trim());
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(PublicationDetailsActivity.this)
                        .setTitle(R.string.publication_filter_title)
                        .setAdapter(filterAdapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the position of the tapped row in the dialog; it is
                                // looked up in the same filters list that was given to
                                // filterAdapter.
                                FilterAdapter.FilterHolder filter = filters.get(which);
                                filterButton.setText(filter.value.trim());
                                // filterPos is the result index i stored when the list was built.
                                graphAdapter.setFilter(filter.filterPos);
                                // The background reads the same adapter, so it is redrawn along
                                // with the bars.
                                graphAdapter.notifyDataSetChanged();
                                graphBackground.notifyDataSetChanged();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        // The publication is not stored (or unreadable): there is nothing to chart.
        Toast.makeText(this, R.string.error_during_publication_loading, Toast.LENGTH_LONG).show();
        // Without a publication there is nothing to show, so the screen closes after the toast.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Back to the list, which keeps its scroll position and runs the shared element
            // transition in reverse.
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
