/*
 * Defines the contract between the social feed screen and its presenter. View lists what the
 * presenter can ask the screen to show: topic selection, post lists, refresh state, messages and
 * navigation targets. Actions lists what the screen can ask the presenter to do. Both extend their
 * PostContract counterparts, so one feed presenter also handles voting, favoriting, reporting and
 * editing of individual posts.
 */
package com.pelviria.meseemsapp.modules.social.feed.presenter;

import com.pelviria.domain.networking.social.responses.RetrievePostsResponse;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;
import com.pelviria.meseemsapp.modules.social.submitpost.EditPostViewModel;

public interface FeedContract {

    interface View extends BaseView, PostContract.View {
        void showTopicSelection();

        /**
         * Takes an untyped Object, so the caller and the implementation must agree on the header's
         * concrete type.
         */
        void setHeaderData(Object object);

        void showTopicFeed(long topicId);

        void showPostDetailsScreen(long postId, EditPostViewModel editPostViewModel);

        void showAllPostsLoaded();

        void setRefreshing(boolean refreshing);

        void showEmptyPostList();

        void showNonInteractiveMessage(int stringRes);

        void showActivityTitle(String title);

        void showInteractiveMessageToSubscribeToTopic(long topicId, String topicName);

        /**
         * Boxed Long; FeedPresenter passes through the boxed id it receives in
         * navigateToCreatePostScreen.
         */
        void showCreatePostScreen(Long topicId);

        void showCreatePostScreenAfterSubscribingToTopic(long topicId);

        void showPosts(RetrievePostsResponse posts);

    }

    interface Actions extends BaseActions, PostContract.Actions {
        /**
         * The presenter starts its loads here and must be paired with a later unsubscribe, which
         * cancels them.
         */
        @Override
        void subscribe();

        @Override
        void unsubscribe();

        boolean hasSelectedTopic();

        void loadTopicList();

        void refreshTopicList();

        /**
         * offset is the item index where the next page starts; FeedPresenter writes it into the
         * shared filters before requesting.
         */
        void loadMorePosts(int offset);

        void refreshData();

        void navigateToTopicSelection();

        void navigateToTopicFeedScreen(long topicId);

        void navigateToPostDetailsScreen(long postId, EditPostViewModel editPostViewModel);

        /**
         * subscribed chooses between opening the create-post screen and first prompting the user
         * to subscribe to the topic.
         */
        void navigateToCreatePostScreen(Long id,String name,boolean subscribed);

        void subscribeToTopic(long topicId);

        void unsubscribeFromTopic(long topicId);

        void subscribeToTopicAndShowCreatePostScreen(long topicId);

        void showActivityTitle(String title);
        void changeFilterToPopular();

        void changeFilterToBest();

        void changeFilterToNewest();

        /**
         * FeedPresenter routes this to PostContract's navigateToInAppBrowserScreen.
         */
        void navigateToInnerBrowserScreen(String url);

        boolean isSearchEnabled();
    }
}
