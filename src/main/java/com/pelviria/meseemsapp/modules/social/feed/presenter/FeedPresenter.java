/*
 * Drives the social feed screen, serving both the global feed and a single topic's feed depending
 * on whether the shared PostFiltersWrapper holds a topic id. subscribe() loads either the topic
 * details or the topic list. refreshData() and loadMorePosts() fetch pages of posts using the
 * current filters and the user token. Each result goes to a subscriber that updates the view. Most
 * running requests are tracked in one composite, so that unsubscribe() cancels them together, and
 * per-post actions are passed through to the PostContract.Actions delegate.
 */
package com.pelviria.meseemsapp.modules.social.feed.presenter;

import com.pelviria.domain.usecases.social.LoadPostsUseCase;
import com.pelviria.domain.usecases.social.topic.LoadTopicDetailsUseCase;
import com.pelviria.domain.usecases.social.topic.LoadTopicListUseCase;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicUseCase;
import com.pelviria.domain.usecases.social.topic.UnsubscribeFromTopicUseCase;
import com.pelviria.domain.usecases.social.topic.UpdateTopicListUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.social.editpost.SubmitPostViewModel;
import com.pelviria.meseemsapp.modules.social.feed.data.PostFiltersWrapper;
import com.pelviria.meseemsapp.modules.social.feed.subscribers.LoadMorePostsSubscriber;
import com.pelviria.meseemsapp.modules.social.feed.subscribers.LoadTopicDetailsSubscriber;
import com.pelviria.meseemsapp.modules.social.feed.subscribers.LoadTopicListSubscriber;
import com.pelviria.meseemsapp.modules.social.feed.subscribers.RefreshPostsSubscriber;
import com.pelviria.meseemsapp.modules.social.feed.subscribers.UpdateTopicSubscriber;
import com.pelviria.meseemsapp.modules.social.submitpost.EditPostViewModel;
import com.pelviria.meseemsapp.remoteconfig.AppConfig;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscribers.CompletableSubscriber;
import com.pelviria.reactive.subscriptions.CompositeSubscription;
import com.pelviria.reactive.subscriptions.Subscription;

import java.lang.ref.WeakReference;

public class FeedPresenter implements FeedContract.Actions {

    private final FeedContract.View view;
    private final PostContract.Actions postActions;
    /**
     * Shared, mutable filter state: the topic id, offset and sort option are changed here and read
     * each time posts are requested.
     */
    private final PostFiltersWrapper filters;
    private final LoadPostsUseCase loadPostsUseCase;
    private final LoadTopicListUseCase loadTopicListUseCase;
    private final UpdateTopicListUseCase updateTopicListUseCase;
    private final LoadTopicDetailsUseCase loadTopicDetailsUseCase;
    private final SubscribeToTopicUseCase subscribeToTopicUseCase;
    private final UnsubscribeFromTopicUseCase unsubscribeFromTopicUseCase;
    /**
     * Holds most in-flight requests; it is cleared both by unsubscribe and by refreshData.
     */
    private final CompositeSubscription subscriptions;
    /**
     * Latest post request; loadMorePosts only starts a new page when this is null or reports
     * unsubscribed.
     */
    private Subscription loadPostsSubscription;
    /**
     * Never added to subscriptions, so only the explicit call in unsubscribe() cancels it.
     */
    private Subscription loadTopicDetailsSubscription;
    private AppConfig appConfig;

    public FeedPresenter(LoadPostsUseCase loadPostsUseCase,
                         LoadTopicListUseCase loadTopicListUseCase,
                         UpdateTopicListUseCase updateTopicListUseCase,
                         LoadTopicDetailsUseCase loadTopicDetailsUseCase,
                         SubscribeToTopicUseCase subscribeToTopicUseCase,
                         UnsubscribeFromTopicUseCase unsubscribeFromTopicUseCase,
                         FeedContract.View view,
                         PostContract.Actions postActions,
                         PostFiltersWrapper filters, AppConfig appConfig) {
        this.loadPostsUseCase = loadPostsUseCase;
        this.loadTopicListUseCase = loadTopicListUseCase;
        this.updateTopicListUseCase = updateTopicListUseCase;
        this.loadTopicDetailsUseCase = loadTopicDetailsUseCase;
        this.subscribeToTopicUseCase = subscribeToTopicUseCase;
        this.unsubscribeFromTopicUseCase = unsubscribeFromTopicUseCase;
        this.postActions = postActions;
        this.view = view;
        this.filters = filters;
        // Each presenter owns a fresh composite, so clearing it cancels only this presenter's
        // requests.
        this.subscriptions = new CompositeSubscriptionSetImpl();
        this.appConfig = appConfig;
    }

    @Override
    public void subscribe() {

        // check if a topic is selected
        if(hasSelectedTopic()) {
            // In topic mode the topic-details request is also stored as loadPostsSubscription, so
            // loadMorePosts will not start a page until that request reports unsubscribed.
            loadPostsSubscription = loadTopicDetailsUseCase
                    .execute(filters.getTopicId())
                    .subscribe(new LoadTopicDetailsSubscriber(this.view));
            // Kept out of the composite, which refreshData clears, so a refresh doesn't drop it.
            loadTopicDetailsSubscription = loadPostsSubscription;
        } else {
            // Global mode: loadTopicList re-checks the topic and starts the topic-list update.
            loadTopicList();
        }

        // The post delegate is subscribed in both modes, after the feed's own load has started.
        this.postActions.subscribe();
    }

    @Override
    public void refreshTopicList() {
        // Added to the composite so that unsubscribe or a refresh cancels it; results reach the
        // view through LoadTopicListSubscriber.
        subscriptions.add(loadTopicListUseCase.execute(false,false)
                .subscribe(new LoadTopicListSubscriber(this.view)));
    }

    @Override
    public void loadTopicList() {
        if(!hasSelectedTopic()) {
            // Requests the range 0 to Integer.MAX_VALUE with the user token. On completion
            // UpdateTopicListSubscriber calls refreshTopicList, so the list is updated first and
            // then reloaded.
            subscriptions.add(updateTopicListUseCase.execute(PelviRiaAccountSDK.getUserToken(), 0, Integer.MAX_VALUE)
                    .subscribe(new UpdateTopicListSubscriber(this))
            );
        }
    }

    /**
     Since we're using the same feed presenter for global posts and topic related posts, we have to check whether
     a topic has been selected.
     @return true if a topic is selected false if no topic is selected.
     */

    @Override
    public boolean hasSelectedTopic() {
        // Null filters count as no topic, so the global-feed path is taken instead of throwing.
        return filters != null && filters.getTopicId() != null;
    }

    @Override
    public void unsubscribe() {
        // Clearing the composite does not reach the topic-details request, which is cancelled
        // separately. loadPostsSubscription is nulled so loadMorePosts can run again after a later
        // subscribe.
        subscriptions.clear();
        if (loadTopicDetailsSubscription != null) {
            loadTopicDetailsSubscription.unsubscribe();
        }
        loadPostsSubscription = null;
        this.postActions.unsubscribe();
    }

    @Override
    public boolean isSearchEnabled() {
        // Reads a feature flag by key; appConfig must be non-null here.
        return this.appConfig.isFeatureEnabled("social_feed_searchbar_enabled");
    }


    // Pages Logic
    @Override
    public void refreshData() {
        // Paging restarts at the first item; the sort-change methods rely on this.
        filters.setOffset(0);

        // The composite is cleared only if a post request was started before. In that case the
        // clear cancels an earlier page load together with any topic-list or topic-subscription
        // request still running. On a fresh presenter in global mode loadPostsSubscription is
        // null, so nothing is cleared.
        if (loadPostsSubscription != null) {
            subscriptions.clear();
        }

        // The new request replaces the tracked reference, so loadMorePosts stays blocked while
        // this refresh is active.
        loadPostsSubscription = loadPostsUseCase
                .execute(filters.getFiltersDto(), PelviRiaAccountSDK.getUserToken())
                .subscribe(new RefreshPostsSubscriber(this.view));

        // check if a topic is selected
        if(!hasSelectedTopic()) {
            subscriptions.add(updateTopicListUseCase.execute(PelviRiaAccountSDK.getUserToken(), 0, Integer.MAX_VALUE)
                    .subscribe(new UpdateTopicListSubscriber(this))
            );
        }

        // Added after the clear, so the new request survives it and is cancelled by a later
        // unsubscribe or refresh.
        subscriptions.add(loadPostsSubscription);
    }

    @Override
    public void loadMorePosts(int offset) {

        // Skips the call while the tracked post request is still active, so page loads don't
        // overlap. Example: loadMorePosts(20) arriving during a refresh is ignored, and the offset
        // stays 0.
        if ((this.loadPostsSubscription == null) || (this.loadPostsSubscription.isUnsubscribed())) {

            // The offset is written before getFiltersDto is read, so the request includes it.
            this.filters.setOffset(offset);

            // This page request is not stored in loadPostsSubscription, so it does not block
            // further loadMorePosts calls.
            this.subscriptions.add(this.loadPostsUseCase.execute(filters.getFiltersDto(), PelviRiaAccountSDK.getUserToken())
                    .subscribe(new LoadMorePostsSubscriber(this.view)));

        }

    }


    /**
     * The per-post methods from here on only forward to the postActions delegate, which owns that
     * behavior.
     */
    @Override
    public void navigateToInAppBrowserScreen(String url) {
        this.postActions.navigateToInAppBrowserScreen(url);
    }

    @Override
    public void deletePost(long postId, int position) {
        this.postActions.deletePost(postId, position);
    }

    @Override
    public void editPost(SubmitPostViewModel submitPostViewModel) {
        this.postActions.editPost(submitPostViewModel);
    }

    @Override
    public void replyPost(EditPostViewModel editPostViewModel, long parentId) {
        this.postActions.replyPost(editPostViewModel, parentId);
    }

    @Override
    public void editReply(SubmitPostViewModel submitPostViewModel, long postId) {
        this.postActions.editReply(submitPostViewModel, postId);
    }

    @Override
    public void unfavoritePost(long postId, int position) {
        this.postActions.unfavoritePost(postId, position);
    }

    /**
     * Navigates to subscribe to a topic or create a new post in a topic
     * @param id the topic id to check on.
     * @param subscribed to check whether the current user is subscribed to the topic in question.
     *
     */

    @Override
    public void navigateToCreatePostScreen(Long id,String name,boolean subscribed) {
        // Example: subscribed=false for topic 7 shows the subscribe prompt with its name instead
        // of the create screen.
        if(subscribed){
            this.view.showCreatePostScreen(id);
        } else {
            this.view.showInteractiveMessageToSubscribeToTopic(id,name);
        }
    }

    @Override
    public void favoritePost(long postId, int position, long authorId) {
        this.postActions.favoritePost(postId, position, authorId);
    }

    @Override
    public void unreportPost(long postId, int position) {
        this.postActions.unreportPost(postId, position);
    }

    @Override
    public void reportPost(long postId, int position, long authorId) {
        this.postActions.reportPost(postId, position, authorId);
    }

    @Override
    public void navigateToAuthorScreen(long authorId, boolean isAnonymous) {
        this.postActions.navigateToAuthorScreen(authorId, isAnonymous);
    }

    @Override
    public void upvotePost(long postId, int position, long authorId) {
        this.postActions.upvotePost(postId, position, authorId);
    }

    @Override
    public void downvotePost(long postId, int position, long authorId) {
        this.postActions.downvotePost(postId, position, authorId);
    }

    @Override
    public void removeRatingVote(long postId, int position) {
        this.postActions.removeRatingVote(postId, position);
    }

    /**
     * Alias for navigateToInAppBrowserScreen; both reach the same delegate method.
     */
    @Override
    public void navigateToInnerBrowserScreen(String url) {
        this.postActions.navigateToInAppBrowserScreen(url);
    }

    @Override
    public void navigateToTopicFeedScreen(long topicId) {
        this.view.showTopicFeed(topicId);
    }

    @Override
    public void navigateToTopicSelection() {
        this.view.showTopicSelection();
    }

    @Override
    public void navigateToPostDetailsScreen(long postId, EditPostViewModel editPostViewModel) {
        this.view.showPostDetailsScreen(postId, editPostViewModel);
    }


    @Override
    public void subscribeToTopic(long topicId) {
        // Subscribing and unsubscribing both report through UpdateTopicSubscriber and are
        // cancelled by unsubscribe or refreshData.
        this.subscriptions.add(this.subscribeToTopicUseCase.execute(PelviRiaAccountSDK.getUserToken(),topicId)
                .subscribe((new UpdateTopicSubscriber(this.view))));
    }

    @Override
    public void unsubscribeFromTopic(long topicId) {
        this.subscriptions.add(this.unsubscribeFromTopicUseCase.execute(PelviRiaAccountSDK.getUserToken(),topicId)
                .subscribe((new UpdateTopicSubscriber(this.view))));
    }

    @Override
    public void subscribeToTopicAndShowCreatePostScreen(long topicId){
        // Same request as subscribeToTopic; only the subscriber differs, and it also opens the
        // create-post screen.
        this.subscriptions.add(this.subscribeToTopicUseCase.execute(PelviRiaAccountSDK.getUserToken(), topicId)
                .subscribe(new UpdateTopicAndShowCreatePostScreenSubscriber(this.view)));
    }

    @Override
    public void showActivityTitle(String title) {
        this.view.showActivityTitle(title);
    }

    @Override
    public void changeFilterToPopular() {
        // The list is emptied before the sort option changes, and refreshData resets the offset to
        // 0, so the first page in the new order replaces the old items. The popular filter uses
        // 20, best uses 30 and newest uses 10.
        view.showEmptyPostList();
        filters.setSortOption(20);
        refreshData();
    }

    @Override
    public void changeFilterToBest() {
        view.showEmptyPostList();
        filters.setSortOption(30);
        refreshData();
    }

    @Override
    public void changeFilterToNewest() {
        view.showEmptyPostList();
        filters.setSortOption(10);
        refreshData();
    }

    /**
     * Completion callback for the topic-list update; it holds the presenter weakly so a pending
     * request does not keep the presenter alive.
     */
    private static class UpdateTopicListSubscriber implements CompletableSubscriber {

        private final WeakReference<FeedPresenter> presenterRef;

        UpdateTopicListSubscriber(FeedPresenter presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onCompleted() {
            FeedPresenter presenter = this.presenterRef.get();
            // Does nothing if the presenter was collected. The topic is re-checked because the
            // filters may have changed while the request ran.
            if (presenter != null) {
                if(!presenter.hasSelectedTopic()) {
                    presenter.refreshTopicList();
                }
            }
        }

        /**
         * Errors are ignored, so no reload of the topic list follows a failed update.
         */
        @Override
        public void onError(Throwable e) {

        }
    }
}
