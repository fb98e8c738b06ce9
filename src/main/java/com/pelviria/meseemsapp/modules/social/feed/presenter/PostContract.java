/*
 * Declares the per-post contract shared by screens that list posts. View gathers calls that redraw
 * one post's state or open a post-related screen, and Actions gathers the user's actions on a
 * post. Most calls carry the post id and its position in the displayed list, so the view can
 * update a single row. FeedContract extends both, and PostChangesObserverImpl drives several View
 * methods from dispatched change actions.
 */
package com.pelviria.meseemsapp.modules.social.feed.presenter;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.modules.social.editpost.SubmitPostViewModel;
import com.pelviria.meseemsapp.modules.social.submitpost.EditPostViewModel;

public interface PostContract {

    interface View {
        void showInAppBrowserScreen(String url);

        void showErrorDialog(String errorMessage);

        /**
         * PostChangesObserverImpl calls the vote, favorite and report display methods when the
         * matching change action arrives.
         */
        void showPostAsDownvoted(long postId, int postPosition);

        void showPostAsUpvoted(long postId, int postPosition);

        void showPostAsReported(long postId, int positionInList);

        void showAuthorScreen(long authorId, boolean isAnonymous);

        void showEditPostScreen(SubmitPostViewModel submitPostViewModel);

        void showPostAsUnreported(long postId, int positionInList);

        void showCreateReplyScreen(EditPostViewModel editPostViewModel, long parentId);

        void showPostAsUnfavorited(long postId, int positionInList);

        void showPostAsFavorited(long postId, int positionInList);

        void showErrorVotingInOwnPost();

        void showErrorRemovingPost();

        /**
         * Processing states that PostChangesObserverImpl shows for dispatched create, edit and
         * delete actions.
         */
        void showProcessingPostCreation(long postId, int postPosition);
        /**
         * Shown after either an upvote or a downvote is removed.
         */
        void showPostWithNoRatingVote(long postId, int postPosition);
        void showProcessingPostEdition(long postId, int postPosition);
        void showProcessingPostRemoval(long postId, int postPosition);

        /**
         * Gives the view the app user's id.
         */
        void updateViewWithCurrentAppUserId(long currentUserId);

        void showSuccessfulPostDelete();

        void showEditReplyScreen(SubmitPostViewModel submitPostViewModel, long postId);
    }

    /**
     * positionInList is the row index of the post in the displayed list, passed back so the right
     * row can be redrawn.
     */
    interface Actions extends BaseActions {
        void navigateToInAppBrowserScreen(String url);

        void deletePost(long postId, int positionInList);

        void editPost(SubmitPostViewModel submitPostViewModel);

        void replyPost(EditPostViewModel editPostViewModel, long parentId);

        void unfavoritePost(long postId, int positionInList);

        /**
         * Favorite, report, upvote and downvote take the author id; their reversals take only the
         * post id and position.
         */
        void favoritePost(long postId, int positionInList, long authorId);

        void unreportPost(long postId, int positionInList);

        void reportPost(long postId, int positionInList, long authorId);

        void navigateToAuthorScreen(long authorId, boolean isAnonymous);

        void upvotePost(long postId, int positionInList, long authorId);

        void downvotePost(long postId, int positionInList, long authorId);

        void removeRatingVote(long postId, int positionInList);

        /**
         * Unlike editPost, a reply edit also carries a post id alongside the view model.
         */
        void editReply(SubmitPostViewModel submitPostViewModel, long postId);
    }
}
