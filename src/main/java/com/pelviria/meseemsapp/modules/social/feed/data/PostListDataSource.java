/*
 * Contract for the post list behind the feed: read post, author and vote state by adapter
 * position, and change that state by post id.
 */
package com.pelviria.meseemsapp.modules.social.feed.data;

import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;
import com.pelviria.domain.networking.social.dtos.VoteDto;

import java.util.List;

public interface PostListDataSource {
    PostDto post(int position);

    boolean hasUpvote(int position);

    boolean hasDownvote(int position);

    boolean isFavorited(int position);

    boolean isReported(int position);

    AuthorDto author(int position);

    /**
     * Appends a page: posts, their authors, and votes keyed to those posts.
     */
    void addPosts(List<PostDto> postList, List<AuthorDto> authorList, List<VoteDto> voteList);

    int postsCount();

    void clearPosts();

    void removePost(long postId);

    void markPostAsUpvoted(long postId);

    void markPostAsDownvoted(long postId);

    void removePostRatingVote(long postId);

    void markPostAsFavorited(long postId);

    void markPostAsUnfavorited(long postId);

    void markPostAsReported(long postId);

    void markPostAsUnreported(long postId);

    /**
     * Compares the post id found at a position with the given id.
     */
    boolean isPostWithIdInPosition(long postId, int position);

    void setCurrentUserId(long appUserId);

    boolean isOwnPost(int position);
}
