/*
 * Keeps an in-memory model of one post and its nested replies for a detail view. Initialization
 * indexes authors by user id and the viewer's votes by post id and type. It then walks the reply
 * tree to fill lookup maps by post id and builds a flat exhibition list that holds the top post at
 * depth 0 and its direct replies at depth 1. Expanding and collapsing splice deeper replies into
 * or out of that flat list and report the changed range to the listener, while vote marks update
 * the maps and the top post's counters. Most public methods synchronize on the instance.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.data;

import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;
import com.pelviria.domain.networking.social.dtos.VoteDto;
import com.pelviria.meseemsapp.modules.social.postdetail.adapter.OnDataChangedListener;
import com.pelviria.meseemsapp.modules.social.postdetail.data.exceptions.PostNotFoundException;
import com.pelviria.meseemsapp.modules.social.postdetail.data.viewModel.PostViewModel;
import com.pelviria.meseemsapp.modules.social.postdetail.data.viewModel.ReplyViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostDetailDataSourceMemoryImpl implements PostDetailDataSource
{
	/**
	 * Receives the start index and count of each expand or collapse, so the view can update only
	 * that range.
	 */
	private OnDataChangedListener listener;

	//Exhibition lists
	private List<ReplyViewModel> repliesExhibitionList = new ArrayList<>();

	//Data mappings
	private Map<Long, ReplyPosition> positionsMap;
	/**
	 * Holds the direct replies of each mapped post in tree order. Every post visited while mapping
	 * gets an entry, which is an empty list when the post has no replies.
	 */
	private Map<Long, List<ReplyViewModel>> repliesMap;
	/**
	 * Only posts whose author is present in authorsMap get an entry.
	 */
	private Map<Long, PostViewModel> postsMap;
	private Map<Long, AuthorDto> authorsMap;
	/**
	 * These maps are keyed by post id, so each holds at most one vote of its type per post.
	 */
	private Map<Long, VoteDto> upvoteMap;
	private Map<Long, VoteDto> downvoteMap;
	private Map<Long, VoteDto> reportMap;
	private Map<Long, VoteDto> favoriteMap;

	/**
	 * The top post of the detail; its vote and comment counters are the ones the mark and remove
	 * methods adjust.
	 */
	private PostViewModel rootViewModel;
	/**
	 * This stays 0 until setCurrentUserId is called, and isOwnPost compares against it.
	 */
	private long currentUserId;

	public PostDetailDataSourceMemoryImpl(OnDataChangedListener _listener)
	{
		listener = _listener;
	}

	public void initialize(PostDto post, List<AuthorDto> authors, List<VoteDto> votes)
	{
		// Authors must be mapped before the structure is built, because mapping the replies looks
		// up each post's author.
		this.mapAuthors(authors);
		this.mapVotes(votes);
		this.initializePostDetailStructure(post);
	}

	public void initializeByReply(long postIdFromReply, PostDto post, List<AuthorDto> authors, List<VoteDto> votes)
	{
		// Only the replies are searched, not the root post itself.
		PostDto foundPostInReplies = this.findReply(postIdFromReply, post.getReplies());

		if(foundPostInReplies != null)
		{
			// The found reply takes the root's topic id and name, so a detail built from the reply
			// keeps the topic data.
			foundPostInReplies.setTopicId(post.getTopicId());
			foundPostInReplies.setTopicName(post.getTopicName());

			this.initialize(foundPostInReplies, authors, votes);
		}
		else //If not found post, draw the root
			this.initialize(post, authors, votes);
	}

	private PostDto findReply(long postId, List<PostDto> replies)
	{
		PostDto foundPost = null;

		for(PostDto r : replies)
		{
			//depth-first search
			foundPost = depthFirstReplySearch(postId, r);

			if(foundPost != null)
				break;
		}

		return foundPost;
	}

	/**
	 * Returns the post when its id matches, otherwise the first match among its descendants. Each
	 * child's subtree is searched in full before its next sibling, and a post with null or empty
	 * replies ends that branch.
	 */
	private PostDto depthFirstReplySearch(long postId, PostDto parent)
	{
		if(parent.getPostId() == postId)
			return parent;

		else if(parent.getReplies() != null && !parent.getReplies().isEmpty())
			return this.findReply(postId, parent.getReplies());

		return null;
	}

	private void initializePostDetailStructure(PostDto post)
	{
		// The maps must exist before the exhibition list is built. rootViewModel is replaced only
		// when the top post's author is known; otherwise it keeps its earlier value.
		this.mapReplies(post);
		this.initializeRepliesExhibitionList(post);

		AuthorDto rootAuthor = authorsMap.get(post.getAppUserId()); //Root author
		if(rootAuthor != null)
			rootViewModel = new PostViewModel(post, rootAuthor);
	}

	/**
	 * Deeper replies stay out of the list until a caller inserts them. For example, a top post
	 * with three replies gives four entries with depths 0, 1, 1, 1.
	 */
	private void initializeRepliesExhibitionList(PostDto post)
	{
		repliesExhibitionList = new ArrayList<>();

		//Add root reply to exhibition list
		ReplyViewModel rootReply =
				new ReplyViewModel(post, authorsMap.get(post.getAppUserId()), 0);

		repliesExhibitionList.add(rootReply);

		//Add children replies level 1
		for(PostDto child : post.getReplies())
		{
			ReplyViewModel reply =
					new ReplyViewModel(child, authorsMap.get(child.getAppUserId()), 1);

			repliesExhibitionList.add(reply);
		}
	}

	private void mapReplies(PostDto post)
	{
		// Initializations
		positionsMap = new HashMap<>();
		repliesMap = new HashMap<>();
		postsMap = new HashMap<>();

		// Direct replies of the top post get depth 1, which matches the depth used in the
		// exhibition list.
		int initialDepth = 1;
		this.mapChildReplies(post, initialDepth);
	}

	/**
	 * Pre-order walk: for each child it records the post in postsMap, builds the child's
	 * ReplyViewModel at the given depth and records its position. It then recurses into that child
	 * with depth+1 before moving to the next sibling.
	 */
	private void mapChildReplies(PostDto post, int depth)
	{

		//PostsMap
		AuthorDto rootAuthor = authorsMap.get(post.getAppUserId());
		if(rootAuthor != null)
			postsMap.put(post.getPostId(), new PostViewModel(post, rootAuthor));

		List<ReplyViewModel> replies = new ArrayList<>();
		ReplyViewModel newReply;

		for(PostDto child : post.getReplies())
		{
			//postsMap
			AuthorDto childAuthor = authorsMap.get(child.getAppUserId());
			if(childAuthor != null)
				postsMap.put(child.getPostId(), new PostViewModel(child, childAuthor));


			//repliesMap
			newReply = new ReplyViewModel(child, childAuthor, depth);

			// After this add, replies.size() is a one-based position, so the first child is stored
			// with position 1 and the third with 3.
			replies.add(newReply); //Add to temporary list

			//positionsMap
			positionsMap.put(newReply.getPostId(),
					//Position = The position of newly added reply in prior list
					new ReplyPosition(replies.size(), newReply.getParentPostId()));

			this.mapChildReplies(child, depth+1);
		}

		//Finally, insert the mapped replies list inside replies map
		repliesMap.put(post.getPostId(), replies);
	}

	private void mapAuthors(List<AuthorDto> authors)
	{
		authorsMap = new HashMap<>();
		for(AuthorDto author : authors)
		{
			// A later author with the same user id replaces an earlier one.
			authorsMap.put(author.AppUserId, author);
		}
	}


	private void mapVotes(List<VoteDto> votes)
	{
		favoriteMap = new HashMap<>();
		reportMap = new HashMap<>();
		upvoteMap = new HashMap<>();
		downvoteMap = new HashMap<>();


		// Vote types other than the four listed are ignored, and a repeated type for the same post
		// keeps the last vote.
		for(VoteDto v : votes)
		{
			switch (v.VoteType)
			{
				case 10: //Upvote
					upvoteMap.put(v.PostId, v);
					break;
				case 20: //Downvote
					downvoteMap.put(v.PostId, v);
					break;
				case 30: //Favorite
					favoriteMap.put(v.PostId, v);
					break;
				case 40: //Report
					reportMap.put(v.PostId, v);
					break;
			}

		}
	}

	@Override
	public synchronized void insertRepliesInExhibitionList(int insertAfterPosition, List<ReplyViewModel> replies)
	{
		// For example, inserting three replies after position 4 places them at 5 to 7 and reports
		// (5, 3). An insert position past the end of the list makes addAll throw.
		repliesExhibitionList.addAll(insertAfterPosition+1, replies);
		listener.onItemsExpanded(insertAfterPosition + 1, replies.size());
	}

	public synchronized boolean isUpvoted(int position)
	{
		return upvoteMap.containsKey(this.getPost(position).getPostId());
	}

	public synchronized boolean isDownvoted(int position)
	{
		return downvoteMap.containsKey(this.getPost(position).getPostId());
	}

	public synchronized boolean isFavorited(int position)
	{
		return favoriteMap.containsKey(this.getPost(position).getPostId());
	}

	public synchronized boolean isReported(int position)
	{
		return reportMap.containsKey(this.getPost(position).getPostId());
	}

	public synchronized boolean isOwnPost(int position)
	{
		return this.getPost(position).getAppUserId() == currentUserId;
	}

    @Override
    public synchronized boolean isPostWithIdInPosition(long postId, int position)
    {
		// An out-of-range position returns false here instead of letting getPost throw.
		if(position < 0 || position >= repliesExhibitionList.size())
			return false;

		ReplyViewModel post = this.getPost(position);
		return postId == post.getPostId();
    }

	public synchronized void markPostAsUpvoted(long postId)
	{
		// Removing the downvote first keeps a post in at most one of the two rating maps.
		downvoteMap.remove(postId);
		upvoteMap.put(postId, VoteDto.createUpvote(postId));

		if(rootViewModel != null)
			rootViewModel.addOneUpvoteCount();

	}

	public synchronized void markPostAsDownvoted(long postId)
	{
		upvoteMap.remove(postId);
		downvoteMap.put(postId, VoteDto.createDownvote(postId));

		if(rootViewModel != null)
			rootViewModel.addOneDownvoteCount();

	}

	public synchronized ReplyViewModel getPost(int position)
	{
		// Positions index the flat exhibition list, not the reply tree.
		return repliesExhibitionList.get(position);
	}

	public synchronized ReplyViewModel getFirstChildReply(long parentPostId)
	{
		List<ReplyViewModel> children = repliesMap.get(parentPostId);
		if(children != null)
			return children.get(0);

		return null;
	}

	public synchronized PostViewModel getPostById(long postId)
	{
		return postsMap.get(postId);
	}

	/**
	 * Collects the parent's direct replies and, in order, the replies under every child marked
	 * expanded. The result is the flat sequence that insertRepliesInExhibitionList can splice in.
	 */
	public List<ReplyViewModel> getChildrenReplies(Long parentPostId)
	{
		List<ReplyViewModel> replies = new ArrayList<>();
		this.populateChildrenReplies(parentPostId, replies);
		return replies;
	}

	private synchronized void populateChildrenReplies(Long parentPostId, List<ReplyViewModel> replies)
	{
		for(ReplyViewModel reply : repliesMap.get(parentPostId))
		{
			replies.add(reply);

			if(reply.isExpanded())
				populateChildrenReplies(reply.getPostId(), replies);
		}
	}

	public synchronized int getCount()
	{
		return repliesExhibitionList.size();
	}

	/**
	 * Counts the consecutive entries after the position that are deeper than it, which are its
	 * displayed descendants. With depths 0, 1, 2, 2, 1 and position 1 the result is 2, and a
	 * position at or past the end gives 0.
	 */
	public synchronized int getChildrenRepliesCountInExhibitionList(int position)
	{
		int count = 0;

		if(position < repliesExhibitionList.size())
		{
			int currentLevel = this.getPost(position).getDepth();

			for(int i = position+1;
				i < repliesExhibitionList.size() &&
				this.getPost(i).getDepth() > currentLevel; i++)
				count++;
		}

		return count;

	}

	public void setCurrentUserId(long currentUserId)
	{
		this.currentUserId = currentUserId;
	}

	public synchronized void removePostRatingVote(long postId)
	{
		// The counters change only when a rating vote for the post is actually recorded; after
		// that, both maps are cleared for the post.
		if(rootViewModel != null)
		{
			if(downvoteMap.containsKey(postId))
				rootViewModel.removeOneDownvoteCount();

			if(upvoteMap.containsKey(postId))
				rootViewModel.removeOneUpvoteCount();
		}

		downvoteMap.remove(postId);
		upvoteMap.remove(postId);
	}

	public synchronized void markPostAsFavorited(long postId)
	{
		favoriteMap.put(postId, VoteDto.createFavoriteVote(postId));
	}

	public synchronized void markPostAsUnfavorited(long postId)
	{
		favoriteMap.remove(postId);
	}

	public synchronized void markPostAsReported(long postId)
	{
		reportMap.put(postId, VoteDto.createFavoriteVote(postId));
	}

	public synchronized void markPostAsUnreported(long postId)
	{
		reportMap.remove(postId);
	}

	public synchronized void removeChildrenRepliesFromExhibitionList(int position)
	{
		ReplyViewModel post = getPost(position);
		int r = position+1;
		int count = 0;

		// Index r stays at position+1, since each removal shifts the next entry into that index.
		// The loop ends at the first entry that is not deeper than the collapsed post.
		while (r < repliesExhibitionList.size() && this.getPost(r).getDepth() > post.getDepth())
		{
			repliesExhibitionList.remove(r);
			count++;
			r--;
			r++;
		}

		// For example, collapsing position 2 with four deeper entries below it reports (3, 4).
		listener.onItemsCollapsed(position+1, count);
	}

	public synchronized void removePost(long postId) throws PostNotFoundException
	{
		// A post missing from postsMap, because it was already removed or its author was unknown,
		// raises PostNotFoundException.
		PostViewModel post = postsMap.get(postId);

		//Post already deleted
		if(post == null)
			throw new PostNotFoundException();

		//Remove from low level
		this.removePostFromItsParentMappedReplies(post);
		// Deletes the post and its whole subtree from postsMap and repliesMap before the flat list
		// is touched.
		this.removeAllChildrenMappedReplies(post);

		//Remove from exhibition list
		int removePostPositionInExhibitionList = this.findPositionInExhibitionList(postId);

		// A post that is not currently shown changes only the mapped data. Otherwise it is removed
		// together with its displayed descendants.
		if(removePostPositionInExhibitionList >= 0)
		{
			//Remove replies from exhibition
			int replyCount = this.getChildrenRepliesCountInExhibitionList(removePostPositionInExhibitionList);

			//+1 means remove also the post itself
			this.removeRepliesFromExhibitionList(removePostPositionInExhibitionList,replyCount+1);
		}
	}

	private void removePostFromItsParentMappedReplies(PostViewModel post)
	{
		// Looks up the parent's child list and removes the entry that carries this post's id.
		if(repliesMap.containsKey(post.getParentPostId()))
		{
			List<ReplyViewModel> parentReplies = repliesMap.get(post.getParentPostId());

			int idx = 0;
			for(; idx < parentReplies.size(); idx++)
			{
				if(parentReplies.get(idx).getPostId() == post.getPostId())
					break;
			}

			parentReplies.remove(idx);
		}
	}

	/**
	 * Each ReplyViewModel is passed here, so it is a PostViewModel subtype. The comment counter
	 * drops once for every removed post that has an entry in repliesMap.
	 */
	private void removeAllChildrenMappedReplies(PostViewModel post)
	{
		//Remove from postsMap
		postsMap.remove(post.getPostId());

		if (repliesMap.containsKey(post.getPostId()))
		{
			for(ReplyViewModel reply : repliesMap.get(post.getPostId()))
			{
				//Recursive remove all replies-replies..
				this.removeAllChildrenMappedReplies(reply);
			}

			if(rootViewModel != null)
				rootViewModel.removeOneCommentCount();

			//Finally, remove
			repliesMap.remove(post.getPostId());
		}
	}

	private void removeRepliesFromExhibitionList(int initialRemovePosition, int repliesCount)
	{
		// Nothing is removed unless the whole range fits. Removing at the same index repeatedly
		// works because each removal shifts the later entries left.
		if(repliesExhibitionList.size() >= initialRemovePosition + repliesCount)
		{
			for (int i=0;i<repliesCount;i++)
			{
				repliesExhibitionList.remove(initialRemovePosition);
			}
		}
	}

	private int findPositionInExhibitionList(long postId)
	{
		for(int i=0, size = repliesExhibitionList.size(); i<size; i++)
		{
			if(repliesExhibitionList.get(i).getPostId() == postId)
				return i;
		}

		return -1;
	}

	/**
	 * Walks from the post up through parent ids, collecting one ReplyPosition per level. For
	 * example, if C is the 2nd reply of B, B the 1st of A and A the 3rd of top post T, the result
	 * is (2,B), (1,A), (3,T). The walk stops at T because the top post has no entry in
	 * positionsMap.
	 */
	public synchronized List<ReplyPosition> getChildrenRepliesPositions(long postId)
	{
		List<ReplyPosition> positions = new ArrayList<>();

		long currPostId = postId;

		//Walk up the parent chain until the id is 0 or not mapped
		while(currPostId != 0 && positionsMap.containsKey(currPostId))
		{
			ReplyPosition pos = positionsMap.get(currPostId);
			if(pos != null)
			{
				currPostId = pos.parentId;
				positions.add(pos);
			}
		}

		return positions;
	}
}
