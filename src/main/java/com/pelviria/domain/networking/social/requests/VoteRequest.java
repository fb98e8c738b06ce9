/*
 * Vote payload built with one constructor call. The fields stay public and non-final, so they can
 * be reassigned afterward.
 */
package com.pelviria.domain.networking.social.requests;

public class VoteRequest {
    public String Token;
    public long PostId;
    public int VoteType;

    /**
     * Takes token, post id and vote type in that order; the order of the assignments below has no
     * effect.
     */
    public VoteRequest(String token, long postId, int voteType){
        PostId = postId;
        VoteType = voteType;
        Token = token;
    }
}
