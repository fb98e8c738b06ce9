/*
 * Defines the contracts that join a post list screen to its presenters. View is what the
 * presenters call to render results. Router lists the navigation targets. PostListActions and
 * PostActions are what the screen calls for list-level work and for work on a single post.
 * PostListModule binds PostListPresenter as PostListActions and PostPresenter as PostActions, and
 * it hands both of them the same View.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.contracts;

import com.pelviria.domain.networking.social.responses.RetrievePostsResponse;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.modules.social.editpost.SubmitPostViewModel;
import com.pelviria.meseemsapp.modules.social.submitpost.EditPostViewModel;

public interface PostListContract {

    /**
     * Each callback about a single post passes the post's id together with its position in the
     * list. The signatures give no other link between the two, so callers must keep them
     * consistent.
     */
    interface View {

        void showPosts(RetrievePostsResponse retrievePostsResponse);

        void showEmptyPostList();

        void showAllPostsLoaded();

        void showPostAsUpvoted(long postId, int postIndex);

        void showPostAsDownvoted(long postId, int postIndex);

        void showPostWithNoRatingVote(long postId, int postIndex);

        void showPostAsFavorited(long postId, int postIndex);

        void showPostAsUnfavorited(long postId, int postIndex);

        void showPostAsReported(long postId, int postIndex);

        void showPostAsUnreported(long postId, int postIndex);

        void showProcessingPostRemoval(long postId, int postIndex);

        void showProcessingPostEdition(long postId, int postIndex);

        void showProcessingPostCreation(long postId, int postIndex);

        void showErrorRemovingPost();

        void showErrorDialog(String errorMessage);

        void showErrorVotingInOwnPost();

        void showEditPostScreen(SubmitPostViewModel post);

        void showCreateReplyScreen(EditPostViewModel post, long postId);

        void updateViewWithCurrentAppUserId(long appUserId);

        /**
         * Takes an int rather than text, unlike showErrorDialog, which receives a String.
         */
        void showNonInteractiveMessage(int errorMessage);

    }

    /**
     * Callers reach these destinations by id or url. navigateToCreatePostScreen takes a boxed Long
     * topicId, so that call can receive null where the others take primitive ids.
     */
    interface Router {

        void navigateToInAppBrowserScreen(String url);

        void navigateToAuthorScreen(long authorId, boolean isAuthorCurrentUser);

        void navigateToPostDetailsScreen(long postId, EditPostViewModel postViewModel);

        void navigateToTopic(long topicId);

        void navigateToCreatePostScreen(Long topicId, boolean asReply);

    }

    /**
     * Both action interfaces extend BaseActions, so whatever BaseActions declares must also be
     * implemented by each presenter bound to them.
     */
    interface PostListActions extends BaseActions {

        void refreshData();

        void loadMorePosts(int currentSize);

        void changeFilterToNewest();

        void changeFilterToPopular();

        void changeFilterToBest();

    }

    /**
     * The calls that add an upvote, downvote, favorite or report also take the post's authorId.
     * The calls that undo these, and deletePost, take only postId and postIndex.
     */
    interface PostActions extends BaseActions {

        void upvotePost(long postId, int postIndex, long authorId);

        void downvotePost(long postId, int postIndex, long authorId);

        void removeRatingVote(long postId, int postIndex);

        void favoritePost(long postId, int postIndex, long authorId);

        void unfavoritePost(long postId, int postIndex);

        void reportPost(long postId, int postIndex, long authorId);

        void unreportPost(long postId, int postIndex);

        void deletePost(long postId, int postIndex);

        void editPost(SubmitPostViewModel postViewModel);

        void replyPost(EditPostViewModel postViewModel, long postId);

    }

}
