/*
 * Models a post with stored counts, nested Post replies, topic fields and two flags for an upvote
 * or downvote added on top of the stored counts. The flags start false and are set by addVote,
 * removeVote or the setters. The vote count getters add one for each set flag, while the stored
 * counts never change. getId and getPostId read the same field.
 */
package com.pelviria.domain.entities.social;

import com.pelviria.domain.entities.Entity;

import java.util.List;

public class Post extends Entity {

	/**
	 * Neither flag comes from the constructor, so both default to false.
	 */
	private boolean isDownvoted;
	private boolean isUpvoted;
	private long postId;
	private long parentPostId;
	private String creationDate;
	private long appUserId;
	private String title;
	private String body;
	private List<PostTag> tags;
	private int upvoteCount;
	private int downvoteCount;
	private int favoriteCount;
	private int flagCount;
	private double score;
	private int index;
	private String maxEditionTime;
	private List<Post> replies;
	private int commentCount;
	private long topicId;
	private String topicName;

	/**
	 * createUserId is stored as appUserId, which getAppUserId returns.
	 */
	public Post(
	  long postId,
	  long parentPostId,
	  String creationDate,
	  long createUserId,
	  String title,
	  String body,
	  List<PostTag> tags,
	  int upvoteCount,
	  int downvoteCount,
	  int favoriteCount,
	  int flagCount,
	  double score,
	  int index,
	  String maxEditionTime,
	  List<Post> replies,
	  int commentCount,
	  long topicId,
	  String topicName
	) {
		this.postId = postId;
		this.parentPostId = parentPostId;
		this.creationDate = creationDate;
		this.appUserId = createUserId;
		this.title = title;
		this.body = body;
		this.tags = tags;
		this.upvoteCount = upvoteCount;
		this.downvoteCount = downvoteCount;
		this.favoriteCount = favoriteCount;
		this.flagCount = flagCount;
		this.score = score;
		this.index = index;
		this.maxEditionTime = maxEditionTime;
		this.replies = replies;
		this.commentCount = commentCount;
		this.topicId = topicId;
		this.topicName = topicName;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public List<Post> getReplies() {
		return replies;
	}

	public String getMaxEditionTime() {
		return maxEditionTime;
	}

	public int getIndex() {
		return index;
	}

	public double getScore() {
		return score;
	}

	public int getFlagCount() {
		return flagCount;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}

	// The locally added vote is counted on top of the stored count.
	public int getDownvoteCount() {
		return isDownvoted ? downvoteCount + 1 : downvoteCount;
	}

	/**
	 * Example: a stored 7 with isUpvoted set gives 8, and clearing the flag gives 7 again, since
	 * upvoteCount itself is never changed.
	 */
	public int getUpvoteCount() {
		return isUpvoted ? upvoteCount + 1 : upvoteCount;
	}

	public List<PostTag> getTags() {
		return tags;
	}

	public String getBody() {
		return body;
	}

	public String getTitle() {
		return title;
	}

	public long getAppUserId() {
		return appUserId;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public long getParentPostId() {
		return parentPostId;
	}

	public long getPostId() {
		return postId;
	}

	public String getTopicName() {
		return topicName;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	public long getTopicId() {
		return topicId;
	}

	public void setTopicId(long topicId) {
		this.topicId = topicId;
	}

	@Override
	public long getId() {
		return postId;
	}

	@Override
	public void setId(long id) {
		this.postId = id;
	}

	/**
	 * Only UPVOTE and DOWNVOTE have an effect; FAVORITE, FLAG or any other int is ignored. Setting
	 * one flag does not clear the other, so both counts can show one extra at once.
	 */
	public void addVote(int voteType) {
		if (voteType == Vote.VoteType.UPVOTE) {
			isUpvoted = true;
		} else if (voteType == Vote.VoteType.DOWNVOTE) {
			isDownvoted = true;
		}
	}

	/**
	 * Clears only the flag for the given type, and any other type is ignored.
	 */
	public void removeVote(int voteType) {
		if (voteType == Vote.VoteType.UPVOTE) {
			isUpvoted = false;
		} else if (voteType == Vote.VoteType.DOWNVOTE) {
			isDownvoted = false;
		}
	}

	public boolean isDownvoted() {
		return isDownvoted;
	}

	public void setDownvoted(boolean downvoted) {
		isDownvoted = downvoted;
	}

	public boolean isUpvoted() {
		return isUpvoted;
	}

	public void setUpvoted(boolean upvoted) {
		isUpvoted = upvoted;
	}
}
