/*
 * Drives the topic search result list as one ordered list of row objects: a header row first, then
 * appended topic rows, then either a trailing load-more row or an empty-result row.
 * getItemViewType maps each row object's class to the view type of one of four registered
 * delegates, which inflate and bind it. performSearch hands the terms to the load delegate, which
 * calls the presenter. Pages passed to appendTopics grow the list, and binding the load-more row
 * asks the presenter for the next page until showAllTopicsLoaded hides it.
 */
package com.pelviria.meseemsapp.modules.search.topic.adapters;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.TopicSummaryModel;
import com.pelviria.meseemsapp.modules.search.global.SearchContract;
import com.pelviria.meseemsapp.modules.search.global.SearchDataSource;
import com.pelviria.meseemsapp.modules.search.global.delegates.TopicItemDelegate;
import com.pelviria.meseemsapp.modules.search.global.viewModels.SearchHeaderViewModel;
import com.pelviria.meseemsapp.modules.search.summary.viewModels.EmptyTopicResultViewModel;
import com.pelviria.meseemsapp.modules.search.topic.TopicSearchContract;
import com.pelviria.meseemsapp.modules.search.topic.adapters.delegates.TopicSearchHeaderDelegate;
import com.pelviria.meseemsapp.modules.search.topic.adapters.delegates.TopicSearchLoadDelegate;
import com.pelviria.meseemsapp.modules.search.topic.adapters.delegates.TopicSearchNoResultsDelegate;
import com.pelviria.meseemsapp.modules.search.topic.viewModels.LoadMoreTopicsViewModel;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.util.List;

public class TopicSearchAdapter extends DelegateManagedAdapter {

    private TopicSearchHeaderDelegate topicSearchHeaderDelegate;
    private TopicSearchLoadDelegate topicSearchLoadDelegate;
    private TopicSearchNoResultsDelegate noResultsDelegate;

    /**
     * Shared with the topic item delegate, so both read the same rows by position.
     */
    private final SearchContract.DataSource<Object> dataSource;
    /**
     * Becomes true on the first non-empty page and nothing here resets it; it decides whether an
     * empty page means there are no results at all.
     */
    private boolean topicsWereLoaded = false;

    public TopicSearchAdapter(SearchContract.TopicRouter router,
                              TopicSearchContract.Actions presenter,
                              AnalyticsEventLogger analyticsEventLogger,
                              String source) {
        dataSource = new SearchDataSource<>();
        setupDelegates(router, presenter, analyticsEventLogger, source);
        // Runs after setupDelegates, and the header row then stays at position 0 for the life of
        // the list.
        setupInitialDataSource();
    }

    private void setupDelegates(SearchContract.TopicRouter router,
                                TopicSearchContract.Actions presenter,
                                AnalyticsEventLogger analyticsEventLogger,
                                String source) {
        noResultsDelegate = new TopicSearchNoResultsDelegate();
        topicSearchLoadDelegate = new TopicSearchLoadDelegate(presenter);

        topicSearchHeaderDelegate = new TopicSearchHeaderDelegate();

        addDelegate(topicSearchHeaderDelegate);
        addDelegate(topicSearchLoadDelegate);
        addDelegate(new TopicItemDelegate(router, dataSource, analyticsEventLogger, source));
        addDelegate(noResultsDelegate);
    }

    private void setupInitialDataSource() {
        dataSource.add(new SearchHeaderViewModel());
    }

    @Override
    public int getItemViewType(int position) {
        Object item = dataSource.getItem(position);

        if (item instanceof EmptyTopicResultViewModel)
            return TopicSearchNoResultsDelegate.VIEWTYPE;
        else if (item instanceof SearchHeaderViewModel)
            return TopicSearchHeaderDelegate.VIEWTYPE;
        if (item instanceof TopicSummaryModel)
            return TopicItemDelegate.VIEWTYPE;
        if (item instanceof LoadMoreTopicsViewModel)
            return TopicSearchLoadDelegate.VIEWTYPE;
        // Objects of any other class fall through to view type 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        return dataSource.getCount();
    }

    public void appendTopics(List<Object> objects, int nextOffset) {

        // Removing the load-more row before appending keeps it last. Example: [header] plus three
        // topics with offset 20 gives [header, t1, t2, t3, load-more]; a next page of two first
        // drops load-more, then gives seven rows ending in load-more.
        if(objects.size() > 0){
            removeLoadMoreTopicsDelegate();
            dataSource.append(objects);
            topicSearchLoadDelegate.setNextOffset(nextOffset);
            topicsWereLoaded = true;
            addLoadMoreTopicsDelegate();
        }

        // An empty page after earlier topics leaves the rows unchanged, while an empty first page
        // adds the empty-result row after the header.
        if (!topicsWereLoaded)
            dataSource.add(new EmptyTopicResultViewModel());

        notifyDataSetChanged();
    }

    public void performSearch(String searchTerms) {
        topicSearchLoadDelegate.performTopicSearch(searchTerms);
    }

    public void setSearchedTerm(String searchedTerm) {
        topicSearchHeaderDelegate.setSearchedTerms(searchedTerm);
        noResultsDelegate.setSearchedTerms(searchedTerm);
        // Only the last row is refreshed: the header while it is the only row, otherwise the
        // empty-result or load-more row.
        notifyItemChanged(getItemCount() - 1);
    }

    public void showAllTopicsLoaded() {
        topicSearchLoadDelegate.showAllTopicsLoaded();
        // Rebinding the trailing load-more row lets the delegate hide it instead of requesting
        // another page.
        notifyItemChanged(getItemCount() - 1);
    }

    private void addLoadMoreTopicsDelegate() {
        if (!hasLoadMoreTopicsDelegate())
            dataSource.add(new LoadMoreTopicsViewModel());
    }

    private void removeLoadMoreTopicsDelegate() {
        if (hasLoadMoreTopicsDelegate())
            dataSource.remove(dataSource.getCount() - 1);
    }

    private boolean hasLoadMoreTopicsDelegate() {
        // The count check avoids reading index -1 on an empty list.
        return (dataSource.getCount() > 0 && dataSource.getItem(dataSource.getCount() - 1) instanceof LoadMoreTopicsViewModel);
    }
}
