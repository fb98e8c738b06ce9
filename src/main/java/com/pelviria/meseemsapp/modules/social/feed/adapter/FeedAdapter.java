/*
 * Drives the feed list as a stack of rows: an optional header, an optional create-post row, the
 * posts, and one trailing load-more row. A single in-memory post data source is shared by the
 * post-list and load-more delegates. The public methods change that source and then tell the
 * RecyclerView which rows to redraw. getItemViewType maps each position to a delegate's view type
 * from this fixed layout, so getItemCount, getPostListOffset and the view-type methods must agree.
 */
package com.pelviria.meseemsapp.modules.social.feed.adapter;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;
import com.pelviria.domain.networking.social.dtos.VoteDto;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.FeedCreatePostDelegate;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.FeedLoadMoreDelegate;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.FeedPostListDelegate;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.contracts.FeedHeaderAdapterDelegate;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.contracts.FeedHeaderAdapterDelegateFactory;
import com.pelviria.meseemsapp.modules.social.feed.data.PostListDataSource;
import com.pelviria.meseemsapp.modules.social.feed.data.PostListDataSourceInMemoryImpl;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.util.List;

public class FeedAdapter extends DelegateManagedAdapter {

    /**
     * When false, no create-post row is counted or typed, although its delegate is still
     * registered.
     */
    private final boolean shouldShowCreatePostRow;
    private final FeedHeaderAdapterDelegate headerDelegate;

    private final PostListDataSource postListDataSource;
    private final FeedPostListDelegate feedPostListDelegate;
    private final FeedLoadMoreDelegate feedLoadMoreDelegate;
    private final FeedCreatePostDelegate feedCreatePostDelegate;

    public FeedAdapter(FeedContract.Actions presenter, AnalyticsEventLogger userActionEventManager, String currentScreenName, int headerType) {
        this(presenter, userActionEventManager, currentScreenName, headerType, true);
    }

    public FeedAdapter(FeedContract.Actions presenter, AnalyticsEventLogger userActionEventManager, String currentScreenName, int headerType, boolean shouldShowCreatePostRow) {
        this.shouldShowCreatePostRow = shouldShowCreatePostRow;
        // A null result means no header row exists, and every other row moves up by one position.
        this.headerDelegate = FeedHeaderAdapterDelegateFactory.getHeaderDelegate(headerType, presenter, userActionEventManager, currentScreenName);

        // Must run after the two fields above are set, because getPostListOffset reads them; the
        // data source is given the number of rows that sit above the first post.
        this.postListDataSource = new PostListDataSourceInMemoryImpl(getPostListOffset());
        // header type 2 is the topic header
        this.feedPostListDelegate = new FeedPostListDelegate(postListDataSource, presenter, userActionEventManager, currentScreenName, headerType != FeedHeaderAdapterDelegate.HeaderType.TOPIC_DETAIL_HEADER);
        this.feedLoadMoreDelegate = new FeedLoadMoreDelegate(postListDataSource, presenter);
        this.feedCreatePostDelegate = new FeedCreatePostDelegate(presenter, userActionEventManager, currentScreenName);

        if (this.headerDelegate != null) {
            addDelegate(headerDelegate);
        }
        addDelegate(feedCreatePostDelegate);
        addDelegate(feedPostListDelegate);
        addDelegate(feedLoadMoreDelegate);
    }

    /**
     * Counts the rows above the posts: 0, 1 or 2. With a header and the create row shown it is 2,
     * so the first post sits at position 2.
     */
    private int getPostListOffset() {
        int result = 0;
        if (headerDelegate != null) result++;
        if (shouldShowCreatePostRow) result++;

        return result;
    }

    @Override
    public int getItemViewType(int position) {
        return headerDelegate != null
                ? getItemViewTypeWithHeader(position)
                : getItemViewTypeWithoutHeader(position);
    }

    /**
     * The load-more row is always the last position, even when there are no posts.
     */
    private boolean isLoadingMorePosition(int position) {
        return position == (getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // The trailing 1 is the load-more row. Example: header, create row and 3 posts give 2 + 3
        // + 1 = 6 rows, with position 0 the header, 1 the create row, 2 to 4 the posts and 5
        // load-more.
        return getPostListOffset() + feedPostListDelegate.getItemCount() + 1;
    }

    public void addPosts(List<PostDto> posts, List<AuthorDto> authors, List<VoteDto> favorites) {
        postListDataSource.addPosts(posts, authors, favorites);
        notifyDataSetChanged();
    }

    public void clearPosts() {
        postListDataSource.clearPosts();
        notifyDataSetChanged();
    }

    /**
     * The caller's position may no longer hold this post. Only when it still does is that single
     * row redrawn; otherwise the whole list is refreshed rather than updating the wrong row. The
     * six vote, favorite and report methods below follow the same pattern.
     */
    public void showPostAsUpvoted(long postId, int position) {
        postListDataSource.markPostAsUpvoted(postId);

        if (postListDataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void showPostAsDownvoted(long postId, int position) {
        postListDataSource.markPostAsDownvoted(postId);

        if (postListDataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void showPostWithNoRatingVote(long postId, int position) {
        postListDataSource.removePostRatingVote(postId);

        if (postListDataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void showPostAsFavorited(long postId, int position) {
        postListDataSource.markPostAsFavorited(postId);

        if (postListDataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void showPostAsUnfavorited(long postId, int position) {
        postListDataSource.markPostAsUnfavorited(postId);

        if (postListDataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void showPostAsReported(long postId, int position) {
        postListDataSource.markPostAsReported(postId);

        if (postListDataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void showPostAsUnreported(long postId, int position) {
        postListDataSource.markPostAsUnreported(postId);

        if (postListDataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setCurrentAppUserId(long currentAppUserId) {
        postListDataSource.setCurrentUserId(currentAppUserId);
        notifyDataSetChanged();
    }

    /**
     * The position check must come before removePost, because afterwards the row no longer holds
     * the post. Only a confirmed match uses the single-row removal; anything else refreshes
     * everything.
     */
    public void showProcessingPostRemoval(long postId, int position) {
        if (postListDataSource.isPostWithIdInPosition(postId, position)) {
            postListDataSource.removePost(postId);
            notifyItemRemoved(position);
        } else {
            postListDataSource.removePost(postId);
            notifyDataSetChanged();
        }
    }

    /**
     * Redraws the last row so the load-more delegate rebinds and hides it instead of requesting
     * another page.
     */
    public void setAllPostsWereLoaded() {
        feedLoadMoreDelegate.setAllPostsWereLoaded();
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Position 0 is the header. Position 1 is the create row only when that row is shown;
     * otherwise it falls through to the load-more and post checks.
     */
    private int getItemViewTypeWithHeader(int position) {
        if (position == 0) {
            return FeedHeaderAdapterDelegate.VIEWTYPE;
        } else if (position == 1 && shouldShowCreatePostRow) {
            return FeedCreatePostDelegate.VIEWTYPE;
        } else if (isLoadingMorePosition(position)) {
            return FeedLoadMoreDelegate.VIEWTYPE;
        } else {
            return FeedPostListDelegate.VIEWTYPE;
        }
    }

    /**
     * Without a header the create row, when shown, moves to position 0.
     */
    private int getItemViewTypeWithoutHeader(int position) {
        if (position == 0 && shouldShowCreatePostRow) {
            return FeedCreatePostDelegate.VIEWTYPE;
        } else if (isLoadingMorePosition(position)) {
            return FeedLoadMoreDelegate.VIEWTYPE;
        } else {
            return FeedPostListDelegate.VIEWTYPE;
        }
    }

    /**
     * A TopicModel is also handed to the create-post row, so tapping it opens post creation for
     * that topic instead of topic selection. Position 0 is redrawn because that is where
     * getItemViewTypeWithHeader places the header.
     */
    public <T> void setHeaderData(T data) {
        headerDelegate.setHeaderData(data);
        if (data instanceof TopicModel) {
            TopicModel topic = (TopicModel) data;
            feedCreatePostDelegate.setSelectedTopic(topic);
        }
        notifyItemChanged(0);
    }
}
