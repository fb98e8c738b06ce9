/*
 * Feeds a RecyclerView for type-ahead search from one list of rows held in a SearchDataSource,
 * mapping each row's class to a view type that one of the registered delegates answers for. The
 * list always holds at least one row. At the start and after showEmptyResults it is a single
 * not-searched placeholder. After setResults it is the results, or a single no-results row,
 * followed by a more-results row. setSearchTerms pushes the typed text into the more-results and
 * no-results delegates, which read it when their rows are bound.
 */
package com.pelviria.meseemsapp.modules.search.typeahead.adapters;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.AuthorModel;
import com.pelviria.domain.usecases.models.TopicSummaryModel;
import com.pelviria.meseemsapp.modules.search.global.SearchContract;
import com.pelviria.meseemsapp.modules.search.global.SearchDataSource;
import com.pelviria.meseemsapp.modules.search.global.delegates.ProfileItemDelegate;
import com.pelviria.meseemsapp.modules.search.global.delegates.TopicItemDelegate;
import com.pelviria.meseemsapp.modules.search.typeahead.TypeAheadSearchContract;
import com.pelviria.meseemsapp.modules.search.typeahead.adapters.delegates.TypeAheadMoreResultsDelegate;
import com.pelviria.meseemsapp.modules.search.typeahead.adapters.delegates.TypeAheadNoResultsDelegate;
import com.pelviria.meseemsapp.modules.search.typeahead.adapters.delegates.TypeAheadNoSearchDelegate;
import com.pelviria.meseemsapp.modules.search.typeahead.viewModels.TypeAheadMoreResultsViewModel;
import com.pelviria.meseemsapp.modules.search.typeahead.viewModels.TypeAheadNoResultsViewModel;
import com.pelviria.meseemsapp.modules.search.typeahead.viewModels.TypeAheadNotSearchedViewModel;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.util.List;

public class TypeAheadSearchAdapter extends DelegateManagedAdapter {

    /**
     * The profile and topic delegates receive this same instance in the constructor, so they work
     * over the rows this adapter fills.
     */
    private final SearchContract.DataSource<Object> dataSource = new SearchDataSource<>();
    /**
     * Kept as fields, unlike the other delegates, so that setSearchTerms can update their terms
     * later.
     */
    private final TypeAheadMoreResultsDelegate moreResultsDelegate;
    private final TypeAheadNoResultsDelegate noResultsDelegate;

    public TypeAheadSearchAdapter(TypeAheadSearchContract.Router router,
                                  AnalyticsEventLogger userActionsEventLogger,
                                  String currentScreenName) {

        super();

        // Starts with the placeholder row so the list is never empty before the first search.
        dataSource.add(new TypeAheadNotSearchedViewModel());

        this.moreResultsDelegate = new TypeAheadMoreResultsDelegate(router, userActionsEventLogger, currentScreenName);
        this.noResultsDelegate = new TypeAheadNoResultsDelegate();

        addDelegate(this.noResultsDelegate);
        addDelegate(this.moreResultsDelegate);
        addDelegate(new TypeAheadNoSearchDelegate());
        addDelegate(new ProfileItemDelegate(router, dataSource, userActionsEventLogger, currentScreenName));
        addDelegate(new TopicItemDelegate(router, dataSource, userActionsEventLogger, currentScreenName));
    }

    @Override
    public int getItemViewType(int position) {

        // The checks below go by the item's runtime class, so each row class needs a matching
        // branch and a delegate registered with the returned type.
        Object item = dataSource.getItem(position);

        if (item != null) {
            if (item instanceof TypeAheadNotSearchedViewModel) {
                return TypeAheadNoSearchDelegate.VIEWTYPE;
            } else if (item instanceof TypeAheadNoResultsViewModel) {
                return TypeAheadNoResultsDelegate.VIEWTYPE;
            } else if (item instanceof TypeAheadMoreResultsViewModel) {
                return TypeAheadMoreResultsDelegate.VIEWTYPE;
            } else if (item instanceof AuthorModel) {
                return ProfileItemDelegate.VIEWTYPE;
            } else if (item instanceof TopicSummaryModel) {
                return TopicItemDelegate.VIEWTYPE;
            }
        }

        // Reached for a null item or for a class not listed above.
        return 0;
    }

    @Override
    public int getItemCount() {
        return dataSource.getCount();
    }

    public void setSearchTerms(String searchTerms) {
        this.moreResultsDelegate.setSearchTerms(searchTerms);
        this.noResultsDelegate.setSearchTerms(searchTerms);

        // Only the last row is rebound; after setResults that is the more-results row, so three
        // results give four rows and rebind index 3. The count is never zero here, because every
        // path that changes the list leaves at least one row.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * results must be non-null. An empty list becomes a single no-results row, so [] yields
     * [no-results, more-results] and [a, b] yields [a, b, more-results].
     */
    public void setResults(List<Object> results) {
        dataSource.clear();

        if (results.size() == 0) {
            dataSource.add(new TypeAheadNoResultsViewModel());
        }
        else{
            dataSource.append(results);
        }

        dataSource.add(new TypeAheadMoreResultsViewModel());

        // Refreshes the whole list, because both the row count and the row types can change.
        notifyDataSetChanged();
    }

    public void showEmptyResults() {
        dataSource.clear();
        dataSource.add(new TypeAheadNotSearchedViewModel());

        notifyDataSetChanged();
    }
}
