package com.pelviria.meseemsapp.modules.social;

import android.view.View;

import com.pelviria.domain.usecases.models.PostItemModel;

/**
 * Callbacks from rows of a post list to the screen that hosts them, with one method per kind of
 * click. In onCommentClick, parentId is a boxed Long, unlike the other ids, so it can be null. The
 * vote callbacks also pass the row's list position along with the post.
 */
public interface PostAdapterListener {

    /**
     * Called when a post author is clicked
     * @param userId The identifier of the author.
     */
    void onAuthorClick(long userId);

    /**
     * Called when the the 'options' is clicked for a specific {@link PostItemModel post}
     * @param item The {@link PostItemModel} whose options is being accessed.
     * @param view The {@link View} which was clicked.
     */
    void onOptionsClick(PostItemModel item, View view);

    /**
     * Called when a {@link PostItemModel Post} in the list is clicked.
     * @param postId The identifier of the post that was clicked.
     */
    void onRowClick(long postId);

    /**
     * Called when the comment button is clicked for a {@link PostItemModel post}.
     * @param postId The identifier of the post being commented on.
     * @param parentId The identifier of the parent of the post being commented on.
     * @param authorName The name of the author of the post being commented on.
     * @param postBody The body of the post.
     * @param topicName The topic name of the post.
     */
    void onCommentClick(long postId, Long parentId, String authorName, String postBody, String topicName);

    /**
     * Called when the up vote button is clicked for a {@link PostItemModel post}.
     * @param item The {@link PostItemModel post} being up-voted.
     * @param position The position of the {@link PostItemModel post} in the list.
     */
    void onUpvoteClick(PostItemModel item, int position);

    /**
     * Called when the down vote button is clicked for a {@link PostItemModel post}.
     * @param item The {@link PostItemModel post} being down-voted.
     * @param position The position of the {@link PostItemModel post} in the list.
     */
    void onDownvoteClick(PostItemModel item, int position);
}
