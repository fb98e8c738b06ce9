/*
 * Models a post with its counts, tags, reply ids, topic and a map of vote entries keyed by vote
 * type. The vote methods keep counters and map in step: upvote and downvote exclude each other,
 * favorite changes favoriteCount, and report and unreport change only the map. The constructor and
 * Builder both start with an empty map when none is given. Every vote method reads voteMap without
 * a null check, so it must stay non-null.
 */
package com.pelviria.domain.entities.social;

import com.pelviria.domain.entities.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewPost extends Entity {

	private long postId;
	private long parentPostId;
	private String creationDate;
	private Author author;
	private String body;
	private List<PostTag> tags;
	private int upvoteCount;
	private int downvoteCount;
	private int favoriteCount;
	private int flagCount;
	private double score;
	private int index;
	private String maxEditionTime;
	private List<Long> replies;
	private int commentCount;
	/**
	 * Holds at most one Vote per key. addVote and the vote methods key each entry by its own type,
	 * and a present key means that action is in effect.
	 */
	private Map<Integer, Vote> voteMap ;
	private long topicId;
	private String topicName;

	/**
	 * Used only by Builder, which fills fields one at a time and sets voteMap itself.
	 */
	private NewPost() {
	}

	public NewPost(
	  long postId,
	  long parentPostId,
	  String creationDate,
	  Author author,
	  String body,
	  List<PostTag> tags,
	  int upvoteCount,
	  int downvoteCount,
	  int favoriteCount,
	  int flagCount,
	  double score,
	  int index,
	  String maxEditionTime,
	  List<Long> replies,
	  int commentCount,
	  Map<Integer, Vote> votes,
	  long topicId,
	  String topicName
	) {
		this.postId = postId;
		this.parentPostId = parentPostId;
		this.creationDate = creationDate;
		this.author = author;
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
		// A null map becomes an empty HashMap so the vote methods can call get, put and remove
		// directly. A non-null map is kept by reference, so later votes also change the caller's
		// map.
		this.voteMap = votes == null ? new HashMap<>() : votes;
		this.topicId = topicId;
		this.topicName = topicName;
	}

	public String getMaxEditionTime() {
		return maxEditionTime;
	}

	public void setMaxEditionTime(String maxEditionTime) {
		this.maxEditionTime = maxEditionTime;
	}

	public long getParentPostId() {
		return parentPostId;
	}

	public void setParentPostId(long parentPostId) {
		this.parentPostId = parentPostId;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public List<PostTag> getTags() {
		return tags;
	}

	public void setTags(List<PostTag> tags) {
		this.tags = tags;
	}

	public int getUpvoteCount() {
		return upvoteCount;
	}

	public void setUpvoteCount(int upvoteCount) {
		this.upvoteCount = upvoteCount;
	}

	public int getDownvoteCount() {
		return downvoteCount;
	}

	public void setDownvoteCount(int downvoteCount) {
		this.downvoteCount = downvoteCount;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public int getFlagCount() {
		return flagCount;
	}

	public void setFlagCount(int flagCount) {
		this.flagCount = flagCount;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public List<Long> getReplies() {
		return replies;
	}

	public void setReplies(List<Long> replies) {
		this.replies = replies;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public Map<Integer, Vote> getVoteMap() {
		return voteMap;
	}

	public void setVoteMap(Map<Integer, Vote> voteMap) {
		this.voteMap = voteMap;
	}

	public long getTopicId() {
		return topicId;
	}

	public void setTopicId(long topicId) {
		this.topicId = topicId;
	}

	public String getTopicName() {
		return topicName;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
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
	 * Replaces any vote of the same type without touching any counter, unlike upvote or favorite.
	 */
	public void addVote(Vote vote) {
		voteMap.put(vote.getVoteType(), vote);
	}

	/**
	 * A map passed through the constructor, setVoteMap or withVoteMap may hold a vote under
	 * another key, so the entry's own type must match UPVOTE too. The other three checks work the
	 * same way.
	 */
	public boolean isUpvoted() {
		return voteMap.get(Vote.VoteType.UPVOTE) != null &&
		  voteMap.get(Vote.VoteType.UPVOTE).getVoteType() == Vote.VoteType.UPVOTE;
	}

	public boolean isDownvoted() {
		return voteMap.get(Vote.VoteType.DOWNVOTE) != null &&
		  voteMap.get(Vote.VoteType.DOWNVOTE).getVoteType() == Vote.VoteType.DOWNVOTE;
	}

	public boolean isReported() {
		return voteMap.get(Vote.VoteType.FLAG) != null &&
		  voteMap.get(Vote.VoteType.FLAG).getVoteType() == Vote.VoteType.FLAG;
	}
	public boolean isFavorited() {
		return voteMap.get(Vote.VoteType.FAVORITE) != null &&
		  voteMap.get(Vote.VoteType.FAVORITE).getVoteType() == Vote.VoteType.FAVORITE;
	}

	/**
	 * Both checks read the old map, so they run before the put and remove. Example: with 5 up, 3
	 * down and a stored downvote, upvote gives 6 up and 2 down and swaps the DOWNVOTE entry for an
	 * UPVOTE one; a second upvote changes no count.
	 */
	public void upvote() {
		if (!isUpvoted()) {
			upvoteCount++;
		}
		if (isDownvoted()) {
			downvoteCount--;
		}

		// The Vote records postId as it is now, and a later setId does not update stored votes.
		Vote vote = new Vote(postId, Vote.VoteType.UPVOTE);
		voteMap.put(vote.getVoteType(), vote);
		voteMap.remove(Vote.VoteType.DOWNVOTE);
	}

	/**
	 * Mirror of upvote: an existing upvote is taken off upvoteCount, downvoteCount rises only on
	 * the first downvote, and the UPVOTE entry is dropped.
	 */
	public void downvote() {
		if (isUpvoted()) {
			upvoteCount--;
		}
		if (!isDownvoted()) {
			downvoteCount++;
		}

		Vote vote = new Vote(postId, Vote.VoteType.DOWNVOTE);
		voteMap.put(vote.getVoteType(), vote);
		voteMap.remove(Vote.VoteType.UPVOTE);
	}

	/**
	 * Lowers only the counter of a vote actually present, so with no vote it changes nothing.
	 * Favorite and flag entries stay.
	 */
	public void unvote() {
		if (isUpvoted()) {
			upvoteCount--;
		}
		if (isDownvoted()) {
			downvoteCount--;
		}
		voteMap.remove(Vote.VoteType.UPVOTE);
		voteMap.remove(Vote.VoteType.DOWNVOTE);
	}

	/**
	 * favoriteCount rises only on the first call, and repeated calls just replace the entry.
	 */
	public void favorite() {
		if (!isFavorited()) {
			favoriteCount++;
		}
		Vote vote = new Vote(postId, Vote.VoteType.FAVORITE);
		voteMap.put(vote.getVoteType(), vote);
	}

	/**
	 * Recording a flag never changes flagCount, and neither does unreport.
	 */
	public void report() {
		Vote vote = new Vote(postId, Vote.VoteType.FLAG);
		voteMap.put(vote.getVoteType(), vote);
	}

	/**
	 * Lowers favoriteCount only when a favorite is present, so repeated calls cannot take it down
	 * twice.
	 */
	public void unfavorite() {
		if (isFavorited()) {
			favoriteCount--;
		}
		voteMap.remove(Vote.VoteType.FAVORITE);
	}

	public void unreport() {
		voteMap.remove(Vote.VoteType.FLAG);
	}

	public Author getAuthor() {
		return author;
	}

	public void setAuthor(Author author) {
		this.author = author;
	}

	public static class Builder {

		/**
		 * The one post every with call writes to. build returns this same object, so with calls
		 * after build change the post already handed out.
		 */
		private NewPost newPost;

		public static Builder newBuilder() {
			return new Builder();
		}

		private Builder() {
			newPost = new NewPost();
			// Set here so a post from the builder has an empty map even when withVoteMap is never
			// called.
			newPost.voteMap = new HashMap<>();
		}

		public Builder withPostId(long postId) {
			newPost.postId = postId;
			return this;
		}

		public Builder withParentPostId(long parentPostId) {
			newPost.parentPostId = parentPostId;
			return this;
		}

		public Builder withCreationDate(String creationDate) {
			newPost.creationDate = creationDate;
			return this;
		}

		public Builder withAuthor(Author author) {
			newPost.author = author;
			return this;
		}

		public Builder withBody(String body) {
			newPost.body = body;
			return this;
		}

		public Builder withTags(ArrayList<PostTag> tags) {
			newPost.tags = tags;
			return this;
		}

		public Builder withUpvoteCount(int upvoteCount) {
			newPost.upvoteCount = upvoteCount;
			return this;
		}

		public Builder withDownvoteCount(int downvoteCount) {
			newPost.downvoteCount = downvoteCount;
			return this;
		}

		public Builder withFavoriteCount(int favoriteCount) {
			newPost.favoriteCount = favoriteCount;
			return this;
		}

		public Builder withFlagCount(int flagCount) {
			newPost.flagCount = flagCount;
			return this;
		}

		public Builder withScore(double score) {
			newPost.score = score;
			return this;
		}

		public Builder withIndex(int index) {
			newPost.index = index;
			return this;
		}

		public Builder withMaxEditionTime(String maxEditionTime) {
			newPost.maxEditionTime = maxEditionTime;
			return this;
		}

		public Builder withReplies(List<Long> replies) {
			newPost.replies = replies;
			return this;
		}

		public Builder withCommentCount(int commentCount) {
			newPost.commentCount = commentCount;
			return this;
		}

		public Builder withVoteMap(HashMap<Integer, Vote> voteMap) {
			newPost.voteMap = voteMap;
			return this;
		}

		public Builder withTopicId(long topicId) {
			newPost.topicId = topicId;
			return this;
		}

		public Builder withTopicName(String topicName) {
			newPost.topicName = topicName;
			return this;
		}

		public NewPost build() {
			return newPost;
		}
	}
}
