/*
 * Immutable input for undoing a vote: the token and post id go into the undo request, and the list
 * position travels with the dispatched post change.
 */
package com.pelviria.domain.usecases.social.votes;

public class RemoveVoteInput {
    private final String token;
    private final long postId;
    private final int positionInList;

    public RemoveVoteInput(String token, long postId, int positionInList) {
        this.token = token;
        this.postId = postId;
        this.positionInList = positionInList;
    }

    public String getToken() {
        return token;
    }

    public long getPostId() {
        return postId;
    }

    public int getPositionInList() {
        return positionInList;
    }
}
