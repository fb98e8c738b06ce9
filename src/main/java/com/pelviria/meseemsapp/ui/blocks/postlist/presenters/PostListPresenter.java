/*
 * Loads pages of posts for one user's filter and passes the results to the view. refreshData
 * starts again at offset 0 with a RefreshPostsSubscriber. loadMorePosts fetches from a given
 * offset with a LoadMorePostsSubscriber. The filter-change methods set a sort option and then
 * refresh. The filter wrapper is shared state: the offset and sort option set here are read by
 * every later load, and the user token is read from PelviRiaAccountSDK on each request.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.presenters;

import com.pelviria.domain.usecases.social.LoadPostsUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.social.feed.data.PostFiltersWrapper;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;
import com.pelviria.meseemsapp.ui.blocks.postlist.subscribers.LoadMorePostsSubscriber;
import com.pelviria.meseemsapp.ui.blocks.postlist.subscribers.RefreshPostsSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;
import com.pelviria.reactive.subscriptions.Subscription;

public class PostListPresenter implements PostListContract.PostListActions {

    private final LoadPostsUseCase loadPostsUseCase;

    /**
     * Holds the latest load, whether a refresh or a load-more, and is null until the first one
     * starts. loadMorePosts reads it to decide whether a load is still running.
     */
    private Subscription loadPostsSubscription;
    private final CompositeSubscription subscriptions;

    private final PostFiltersWrapper postFiltersWrapper;
    private final PostListContract.View view;

    public PostListPresenter(LoadPostsUseCase loadPostsUseCase, PostListContract.View view, long userId) {
        this.loadPostsUseCase = loadPostsUseCase;
        postFiltersWrapper = PostFiltersWrapper.createFilterForUser(userId);
        this.subscriptions = new CompositeSubscriptionSetImpl();
        this.view = view;
    }

    @Override
    public void subscribe() {
        view.updateViewWithCurrentAppUserId(PelviRiaAccountSDK.getUserId());
    }

    @Override
    public void unsubscribe() {
        this.subscriptions.clear();
        // The latest load is also unsubscribed directly, besides clearing the set.
        if (loadPostsSubscription != null) {
            loadPostsSubscription.unsubscribe();
        }
    }

    @Override
    public void refreshData() {
        // A refresh always starts from the first page, whatever offset the last load-more used.
        postFiltersWrapper.setOffset(0);

        // The set is cleared only once some load has been started. On the very first refresh the
        // field is null and the set is left alone.
        if (loadPostsSubscription != null) {
            subscriptions.clear();
        }

        loadPostsSubscription = loadPostsUseCase.execute(postFiltersWrapper.getFiltersDto(), PelviRiaAccountSDK.getUserToken())
                .subscribe(new RefreshPostsSubscriber(view));
        subscriptions.add(loadPostsSubscription);
    }

    @Override
    public void loadMorePosts(final int offset) {
        // Load-more is skipped while the latest load is still running. Two calls with offset 20 in
        // a row therefore start only one request, and a refresh that is still in flight blocks a
        // load-more as well.
        if (loadPostsSubscription == null || loadPostsSubscription.isUnsubscribed()) {
            postFiltersWrapper.setOffset(offset);

            loadPostsSubscription = loadPostsUseCase.execute(postFiltersWrapper.getFiltersDto(), PelviRiaAccountSDK.getUserToken())
                    .subscribe(new LoadMorePostsSubscriber(view));

            subscriptions.add(loadPostsSubscription);
        }
    }

    @Override
    public void changeFilterToPopular() {
        // Only the popular filter empties the shown list before reloading. The best and newest
        // filters leave the current list as it is.
        this.view.showEmptyPostList();
        // The sort value is stored in the shared filter, and refreshData then reloads from offset
        // 0 with it.
        this.postFiltersWrapper.setSortOption(20);
        refreshData();
    }

    @Override
    public void changeFilterToBest() {
        this.postFiltersWrapper.setSortOption(30);
        refreshData();
    }

    @Override
    public void changeFilterToNewest() {
        this.postFiltersWrapper.setSortOption(10);
        refreshData();
    }
}
