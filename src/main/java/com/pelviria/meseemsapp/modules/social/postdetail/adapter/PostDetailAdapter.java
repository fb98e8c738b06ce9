/*
 * Feeds the post detail list from an in-memory data source and binds rows with a root delegate at
 * position 0 and a reply delegate everywhere else. Loading replaces the data and redraws
 * everything. Expanding or collapsing changes the shown replies, and the data source reports the
 * affected range back through the listener methods. Each presenter state change, such as a vote,
 * first updates the data source by post id and then redraws one row or the whole list.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.adapter;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;
import com.pelviria.domain.networking.social.dtos.VoteDto;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailContract;
import com.pelviria.meseemsapp.modules.social.postdetail.adapter.delegates.ReplyPostDelegate;
import com.pelviria.meseemsapp.modules.social.postdetail.adapter.delegates.RootPostDelegate;
import com.pelviria.meseemsapp.modules.social.postdetail.data.PostDetailDataSource;
import com.pelviria.meseemsapp.modules.social.postdetail.data.PostDetailDataSourceMemoryImpl;
import com.pelviria.meseemsapp.modules.social.postdetail.data.ReplyPosition;
import com.pelviria.meseemsapp.modules.social.postdetail.data.exceptions.PostNotFoundException;
import com.pelviria.meseemsapp.modules.social.postdetail.data.viewModel.ReplyViewModel;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.util.Collections;
import java.util.List;

public class PostDetailAdapter extends DelegateManagedAdapter implements OnDataChangedListener {

    /**
     * The data source receives this adapter, whose listener methods turn expand and collapse
     * ranges into insert and remove notifications.
     */
    private final PostDetailDataSource dataSource = new PostDetailDataSourceMemoryImpl(this);
    private final RootPostDelegate rootPostDelegate;
    private final ReplyPostDelegate replyPostDelegate;

    public PostDetailAdapter(PostDetailContract.Actions actions, AnalyticsEventLogger analyticsEventLogger,
                             String baseVideoUrl, long topicId, long currentUserId) {

        rootPostDelegate = new RootPostDelegate(dataSource, actions, analyticsEventLogger, baseVideoUrl);
        // Both delegates read the same data source. Only the reply delegate gets the topic and the
        // current user, and its topic is overwritten on every load.
        replyPostDelegate = new ReplyPostDelegate(dataSource, actions, analyticsEventLogger, baseVideoUrl, topicId, currentUserId);

        addDelegate(rootPostDelegate);
        addDelegate(replyPostDelegate);
    }

    @Override
    public int getItemCount() {
        return dataSource.getCount();
    }

    public void addData(PostDto retrievePostBody, List<AuthorDto> authors, List<VoteDto> votes) {
        dataSource.initialize(retrievePostBody, authors, votes);
        refreshDelegates(retrievePostBody);
    }

    public void addReplyData(long idRootPost, PostDto reply, List<AuthorDto> authors, List<VoteDto> votes) {
        dataSource.initializeByReply(idRootPost, reply, authors, votes);
        refreshDelegates(reply);
    }

    private void refreshDelegates(PostDto reply) {
        notifyDataSetChanged();
        // notifyDataSetChanged only requests a relayout, so rows bound afterwards already see the
        // topic id and name set here.
        replyPostDelegate.setTopicId(reply.getTopicId());
        replyPostDelegate.setTopicName(reply.getTopicName());
    }

    public void toggleReplies(int position) {
        ReplyViewModel parentPost = dataSource.getPost(position);

        // A post without children is left untouched and triggers no notification. Otherwise the
        // parent's expanded flag flips, its children enter or leave the shown list, and the parent
        // row itself is redrawn.
        if (parentPost.hasChildren()) {
            if (parentPost.isExpanded()) {
                parentPost.setAsCollapsed();
                dataSource.removeChildrenRepliesFromExhibitionList(position);
            } else {
                parentPost.setAsExpanded();
                List<ReplyViewModel> childrenReplies = dataSource.getChildrenReplies(parentPost.getPostId());
                dataSource.insertRepliesInExhibitionList(position, childrenReplies);
            }
            notifyItemChanged(position);
        }
    }

    @Override
    public void onItemsExpanded(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemsCollapsed(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    private void notifyItemOrDataset(long postId, int position) {
        // If the post is still at the given position, only that row is redrawn. If the list has
        // shifted since the caller took the position, for example after a toggle, the whole list
        // is redrawn instead.
        if (dataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void showPostAsUpvoted(long postId, int position) {
        dataSource.markPostAsUpvoted(postId);
        notifyItemOrDataset(postId, position);
    }

    public void setCurrentUserId(long userId){
        this.dataSource.setCurrentUserId(userId);
        // The user id applies to every row, so all rows are redrawn rather than one.
        notifyDataSetChanged();
    }

    public void showPostAsDownvoted(long postId, int position) {
        dataSource.markPostAsDownvoted(postId);
        notifyItemOrDataset(postId, position);
    }

    public void showPostWithNoRatingVote(long postId, int position) {
        dataSource.removePostRatingVote(postId);
        notifyItemOrDataset(postId, position);
    }

    public void showPostAsFavorited(long postId, int position) {
        dataSource.markPostAsFavorited(postId);
        notifyItemOrDataset(postId, position);
    }

    public void showPostAsUnreported(long postId, int position) {
        dataSource.markPostAsUnreported(postId);
        notifyItemOrDataset(postId, position);
    }

    public void showPostAsReported(long postId, int position) {
        dataSource.markPostAsReported(postId);
        notifyItemOrDataset(postId, position);
    }

    public void showPostAsUnfavorited(long postId, int position) {
        dataSource.markPostAsUnfavorited(postId);
        notifyItemOrDataset(postId, position);
    }

    public void showProcessingPostRemoval(long postId, int position) {
        // The count is read before removePost, because it is taken from the shown list at this
        // position. For example, a post at position 4 with 2 shown children gives
        // notifyItemRangeRemoved(4, 3), and one with no shown children gives notifyItemRemoved(4).
        int childRepliesQuantity = dataSource.getChildrenRepliesCountInExhibitionList(position);

        try {
            // An unknown id throws here, which skips every notification below and leaves the list
            // as it was.
            dataSource.removePost(postId);
            if (childRepliesQuantity > 0) {
                notifyItemRangeRemoved(position, childRepliesQuantity + 1);
            } else {
                notifyItemRemoved(position);
            }
            //Refreshes the root post
            notifyItemChanged(0);
        } catch (PostNotFoundException e) {
            // Just ignores the remove notification;
        }

    }

    public void showEditedPost(long postId, int position) {
        notifyItemOrDataset(postId, position);
    }

    public void showInsertedPost(long postId, int position) {
        // A new post found at its position is announced as an insertion there; otherwise the whole
        // list is redrawn.
        if (dataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemInserted(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public List<ReplyPosition> findReplyPosition(long replyId) {
        List<ReplyPosition> replyPositions = dataSource.getChildrenRepliesPositions(replyId);
        // The positions from the data source are reversed in place before being returned.
        Collections.reverse(replyPositions);
        return replyPositions;
    }

    @Override
    public int getItemViewType(int position) {
        // The root post is first, replies follow
        if (position == 0) {
            // Every position after 0 uses the reply delegate, whether the list was built from the
            // root post or from a reply.
            return RootPostDelegate.VIEWTYPE;
        } else {
            return ReplyPostDelegate.VIEWTYPE;
        }
    }

}
