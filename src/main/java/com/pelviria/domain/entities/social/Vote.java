/*
 * Records one vote of a given type on a post. The three-argument constructor also stores an app
 * user id, which otherwise stays 0.
 */
package com.pelviria.domain.entities.social;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Vote {

	/**
	 * The annotation is kept only in source, so at run time the codes are plain int constants.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface VoteType {
		int UPVOTE = 10;
		int DOWNVOTE = 20;
		int FAVORITE = 30;
		int FLAG = 40;
	}

	private long postId;
	private int voteType;
	private long appUserId;

	public Vote(long postId, long appUserId, int voteType) {
		this(postId, voteType);
		this.appUserId = appUserId;
	}

	public Vote(long postId, int voteType) {
		this.postId = postId;
		this.voteType = voteType;
	}

	public int getVoteType() {
		return voteType;
	}

	public long getAppUserId() {
		return appUserId;
	}

	public long getPostId() {
		return postId;
	}
}
