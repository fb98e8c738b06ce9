/*
 * Vote on a post, built through four static factories. Each factory sets the post id and one vote
 * type code. None of the factories sets AppUserId, so it stays 0 unless a caller assigns it.
 */
package com.pelviria.domain.networking.social.dtos;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VoteDto {

    public static VoteDto createUpvote(long postId) {
        VoteDto postVote = new VoteDto();

        postVote.PostId = postId;
        postVote.VoteType = Type.UPVOTE;

        return postVote;
    }

    public static VoteDto createDownvote(long postId) {
        VoteDto postVote = new VoteDto();

        postVote.PostId = postId;
        postVote.VoteType = Type.DOWNVOTE;

        return postVote;
    }

    public static VoteDto createFavoriteVote(long postId) {
        VoteDto postVote = new VoteDto();

        postVote.PostId = postId;
        postVote.VoteType = Type.FAVORITE;

        return postVote;
    }

    public static VoteDto createReportVote(long postId) {
        VoteDto postVote = new VoteDto();

        postVote.PostId = postId;
        postVote.VoteType = Type.FLAG;

        return postVote;
    }

    public long AppUserId;
    public long PostId;

    /**
     * Type has source retention, so it only guides compile-time checks and tools. At runtime
     * VoteType is a plain int that can hold any value.
     */
    @Type
    public int VoteType;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        /**
         * The codes are spaced by ten, so upvote is 10 and flag is 40.
         */
        int UPVOTE = 10;
        int DOWNVOTE = 20;
        int FAVORITE = 30;
        int FLAG = 40;
    }
}
