/*
 * Immutable input for submitting a vote: the token and post id build the request, the list
 * position travels with the dispatched change, and the user and author ids are compared to reject
 * votes on one's own post.
 */
package com.pelviria.domain.usecases.social.votes;

public class SubmitVoteInput {
    private final String token;
    private final long appUserId;
    private final long postId;
    private final int positionInList;
    /**
     * BaseSubmitVoteUseCase compares this with appUserId, and equal values stop the vote before
     * any request is made.
     */
    private final long postAuthorId;

    public SubmitVoteInput(String token, long appUserId, long postId, int positionInList, long postAuthorId) {
        this.token = token;
        this.appUserId = appUserId;
        this.postId = postId;
        this.positionInList = positionInList;
        this.postAuthorId = postAuthorId;
    }

    public String getToken() {
        return token;
    }

    public long getAppUserId() {
        return appUserId;
    }

    public long getPostId() {
        return postId;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public long getPostAuthorId() {
        return postAuthorId;
    }
}
