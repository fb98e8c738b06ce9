/*
 * Same three fields as a vote submission: token, post id and integer vote type.
 */
package com.pelviria.domain.networking.social.requests;

public class UndoVoteRequest {
    public String Token;
    public long PostId;
    public int VoteType;
}
