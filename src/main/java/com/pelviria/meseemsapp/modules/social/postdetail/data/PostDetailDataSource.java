/*
 * Declares the data operations behind a post detail view. They cover loading a post tree with its
 * authors and the viewer's votes, showing or hiding nested replies in a flat list indexed by
 * position, recording upvotes, downvotes, favorites and reports, and querying entries. Arguments
 * named position index that flat list, while id arguments name posts.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.data;

import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;
import com.pelviria.domain.networking.social.dtos.VoteDto;
import com.pelviria.meseemsapp.modules.social.postdetail.data.exceptions.PostNotFoundException;
import com.pelviria.meseemsapp.modules.social.postdetail.data.viewModel.PostViewModel;
import com.pelviria.meseemsapp.modules.social.postdetail.data.viewModel.ReplyViewModel;

import java.util.List;

public interface PostDetailDataSource {
	void setCurrentUserId(long currentUserId);

	void initialize(PostDto post, List<AuthorDto> authors, List<VoteDto> vote);

	/**
	 * Takes the id of a reply that should become the top of the detail in place of the given root
	 * post.
	 */
	void initializeByReply(long postId, PostDto post, List<AuthorDto> authors, List<VoteDto> votes);

	/**
	 * Inserted replies start right after the given position, which is the expand step; the removal
	 * of children below is the matching collapse step.
	 */
	void insertRepliesInExhibitionList(int insertAfterPosition, List<ReplyViewModel> replies);

	void removeChildrenRepliesFromExhibitionList(int parentPostPosition);

	void removePost(long postId) throws PostNotFoundException;

	void markPostAsUpvoted(long postId);

	void markPostAsDownvoted(long postId);

	void markPostAsReported(long postId);

	void markPostAsUnreported(long postId);

	void markPostAsFavorited(long postId);

	void markPostAsUnfavorited(long postId);

	void removePostRatingVote(long postId);

	ReplyViewModel getPost(int position);

	ReplyViewModel getFirstChildReply(long parentPostId);

	PostViewModel getPostById(long id);

	List<ReplyViewModel> getChildrenReplies(Long parentPostId);

	/**
	 * Returns one entry per level, from the post itself up toward the top, so a caller can locate
	 * a reply within the nested tree.
	 */
	List<ReplyPosition> getChildrenRepliesPositions(long postId);

	int getCount();

	int getChildrenRepliesCountInExhibitionList(int position);

	boolean isFavorited(int position);

	boolean isReported(int position);

	boolean isUpvoted(int position);

	boolean isDownvoted(int position);

	boolean isOwnPost(int parentPostPosition);

	boolean isPostWithIdInPosition(long postId, int recyclerViewPosition);

}
