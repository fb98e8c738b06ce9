/*
 * Public token, post id and integer vote type, assigned field by field.
 */
package com.pelviria.domain.networking.social.requests;

public class SubmitVoteRequest {
    public String Token;
    public long PostId;
    public int VoteType;
}
