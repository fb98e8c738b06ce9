/*
 * Builds the flat, mixed-type list behind the summary search results and maps each item to the
 * delegate that draws it. Results arrive through appendProfiles, appendTopics and appendPosts.
 * Each adds a section title, then either the items plus a trailing action item or an empty-result
 * placeholder, and then refreshes the whole list. appendProfiles also adds the search header, so
 * it has to run first for the header to sit at the top. Posts arrive page by page, and a load-more
 * item kept at the end of the list is updated by setAllPostsLoaded and removed by
 * hideLoadingIndicator.
 */
package com.pelviria.meseemsapp.modules.search.summary.adapters;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.AuthorModel;
import com.pelviria.domain.usecases.models.TopicSummaryModel;
import com.pelviria.meseemsapp.modules.search.global.SearchDataSource;
import com.pelviria.meseemsapp.modules.search.global.delegates.PostItemDelegate;
import com.pelviria.meseemsapp.modules.search.global.delegates.ProfileItemDelegate;
import com.pelviria.meseemsapp.modules.search.global.delegates.SearchHeaderDelegate;
import com.pelviria.meseemsapp.modules.search.global.delegates.SectionTitleDelegate;
import com.pelviria.meseemsapp.modules.search.global.delegates.TopicItemDelegate;
import com.pelviria.meseemsapp.modules.search.global.viewModels.SearchHeaderViewModel;
import com.pelviria.meseemsapp.modules.search.global.viewModels.SearchPostViewModel;
import com.pelviria.meseemsapp.modules.search.global.viewModels.SectionTitleViewModel;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchContract;
import com.pelviria.meseemsapp.modules.search.summary.adapters.delegates.EmptyPostResultDelegate;
import com.pelviria.meseemsapp.modules.search.summary.adapters.delegates.EmptyProfileResultDelegate;
import com.pelviria.meseemsapp.modules.search.summary.adapters.delegates.EmptyTopicResultDelegate;
import com.pelviria.meseemsapp.modules.search.summary.adapters.delegates.LoadMorePostsDelegate;
import com.pelviria.meseemsapp.modules.search.summary.adapters.delegates.MoreResultsProfileDelegate;
import com.pelviria.meseemsapp.modules.search.summary.adapters.delegates.MoreResultsTopicDelegate;
import com.pelviria.meseemsapp.modules.search.summary.viewModels.EmptyPostResultViewModel;
import com.pelviria.meseemsapp.modules.search.summary.viewModels.EmptyProfileResultViewModel;
import com.pelviria.meseemsapp.modules.search.summary.viewModels.EmptyTopicResultViewModel;
import com.pelviria.meseemsapp.modules.search.summary.viewModels.LoadMorePostsViewModel;
import com.pelviria.meseemsapp.modules.search.summary.viewModels.MoreResultsProfileViewModel;
import com.pelviria.meseemsapp.modules.search.summary.viewModels.MoreResultsTopicViewModel;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.util.List;

public class SummarySearchAdapter extends DelegateManagedAdapter {

    /**
     * This single list is shared by the adapter and the item, title and load-more delegates, so
     * they all read the same positions that getItemViewType resolves.
     */
    private SearchDataSource<Object> dataSource = new SearchDataSource<>();

    /**
     * Kept so that setAllPostsLoaded reaches the same delegate instance that was registered.
     */
    private LoadMorePostsDelegate loadMorePostsDelegate;
    /**
     * Makes sure the posts title is added only on the first appendPosts call.
     */
    private boolean postTitleAdded = false;
    /**
     * Set once any page has brought posts. After that, an empty page adds no empty-result
     * placeholder below the posts already shown.
     */
    private boolean postsWereLoaded = false;

    public SummarySearchAdapter(SummarySearchContract.Actions presenter, SummarySearchContract.Router router, String searchTerms, AnalyticsEventLogger logger, String originContext) {

        addDelegate(new SearchHeaderDelegate(searchTerms));
        addDelegate(new ProfileItemDelegate(router, dataSource, logger, originContext));
        addDelegate(new TopicItemDelegate(router, dataSource, logger, originContext));
        addDelegate(new SectionTitleDelegate(dataSource));
        addDelegate(new PostItemDelegate(router, dataSource, logger, originContext));
        addDelegate(new MoreResultsProfileDelegate(router, searchTerms, logger, originContext));
        addDelegate(new MoreResultsTopicDelegate(router, searchTerms, logger, originContext));
        addDelegate(new EmptyPostResultDelegate(searchTerms));
        addDelegate(new EmptyProfileResultDelegate(searchTerms));
        addDelegate(new EmptyTopicResultDelegate(searchTerms));
        loadMorePostsDelegate = new LoadMorePostsDelegate(searchTerms, presenter, dataSource);
        addDelegate(loadMorePostsDelegate);

    }

    @Override
    public int getItemCount() {
        return dataSource.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first match wins. Profile and topic rows are raw domain
        // models, while the other rows are view models. An item matching none of the checks gets
        // type 0.
        Object item = dataSource.getItem(position);

        if (item instanceof SearchHeaderViewModel) {
            return SearchHeaderDelegate.VIEWTYPE;
        }
        if (item instanceof TopicSummaryModel) {
            return TopicItemDelegate.VIEWTYPE;
        }
        if (item instanceof AuthorModel) {
            return ProfileItemDelegate.VIEWTYPE;
        }
        if (item instanceof SearchPostViewModel) {
            return PostItemDelegate.VIEWTYPE;
        }
        if (item instanceof SectionTitleViewModel) {
            return SectionTitleDelegate.VIEWTYPE;
        }
        if (item instanceof MoreResultsProfileViewModel) {
            return MoreResultsProfileDelegate.VIEWTYPE;
        }
        if (item instanceof MoreResultsTopicViewModel) {
            return MoreResultsTopicDelegate.VIEWTYPE;
        }
        if (item instanceof EmptyTopicResultViewModel) {
            return EmptyTopicResultDelegate.VIEWTYPE;
        }
        if (item instanceof EmptyProfileResultViewModel) {
            return EmptyProfileResultDelegate.VIEWTYPE;
        }
        if (item instanceof EmptyPostResultViewModel) {
            return EmptyPostResultDelegate.VIEWTYPE;
        }
        if (item instanceof LoadMorePostsViewModel) {
            return LoadMorePostsDelegate.VIEWTYPE;
        }
        return 0;
    }

    public void setAllPostsLoaded() {
        // Marks the end of paging on the load-more delegate, and the full redraw lets its row show
        // the change.
        loadMorePostsDelegate.setAllPostsLoaded();
        notifyDataSetChanged();
    }

    public void appendProfiles(List<Object> profileModelList) {
        // The header is added on every call, so calling this a second time would put a second
        // header into the list.
        this.dataSource.add(new SearchHeaderViewModel());
        this.dataSource.add(new SectionTitleViewModel("Pessoas"));
        // An empty list gets a placeholder instead of the items and the more-results link.
        if (profileModelList.size() > 0) {
            this.dataSource.append(profileModelList);
            this.dataSource.add(new MoreResultsProfileViewModel());
        } else {
            this.dataSource.add(new EmptyProfileResultViewModel());
        }
        this.notifyDataSetChanged();
    }

    public void appendTopics(List<Object> topicModelList) {
        this.dataSource.add(new SectionTitleViewModel("Grupos"));
        // Works the same way as the profile section, except that no header is added.
        if (topicModelList.size() > 0) {
            this.dataSource.append(topicModelList);
            this.dataSource.add(new MoreResultsTopicViewModel());
        } else {
            this.dataSource.add(new EmptyTopicResultViewModel());
        }
        this.notifyDataSetChanged();
    }

    public void appendPosts(List<Object> postModelList) {

        if (!postTitleAdded) {
            this.dataSource.add(new SectionTitleViewModel("Publicações"));
            postTitleAdded = true;
        }

        if( postModelList.size() > 0) {

            // A load-more item is added only when the last item is not already one, so later pages
            // reuse the one from the first page. For example, with 8 items ending in the posts
            // title, load-more goes to index 8 and the count becomes 9; inserting 10 posts at
            // index 8 then leaves load-more at index 18.
            if (!hasLoadMorePostsDelegate()) {
                dataSource.add(new LoadMorePostsViewModel());
            }

            // Posts go before the trailing load-more item
            this.dataSource.append(this.dataSource.getCount() - 1, postModelList);
            postsWereLoaded = true;
        }

        // This runs only while no page has brought posts yet, so it covers a first page that came
        // back empty.
        if (!postsWereLoaded) {
            dataSource.add(new EmptyPostResultViewModel());
        }

        this.notifyDataSetChanged();
    }

    public void hideLoadingIndicator() {
        // Removes the trailing load-more item only if there is one. Otherwise the list is left as
        // it is and is not redrawn.
        if (hasLoadMorePostsDelegate()) {
            dataSource.remove(dataSource.getCount() - 1);
            notifyDataSetChanged();
        }
    }

    private boolean hasLoadMorePostsDelegate() {
        // The count check stops getItem from being called with index -1 on an empty list.
        return (dataSource.getCount() > 0 && dataSource.getItem(dataSource.getCount() - 1) instanceof LoadMorePostsViewModel);
    }
}
