/*
 * Drives a RecyclerView whose rows are an optional create-post header at position 0, then the
 * posts, then one trailing load-more row. The constructor builds a single in-memory data source
 * and gives it to both the posts delegate and the load-more delegate, so both read the same list.
 * The base class renders each row with the delegate that matches the view type returned by
 * getItemViewType. Public methods change post state in the data source first and then notify
 * RecyclerView. They redraw one row when the given position still holds that post and refresh
 * every row otherwise.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.adapter;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;
import com.pelviria.domain.networking.social.dtos.VoteDto;
import com.pelviria.meseemsapp.modules.social.feed.data.PostListDataSource;
import com.pelviria.meseemsapp.modules.social.feed.data.PostListDataSourceInMemoryImpl;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;
import com.pelviria.meseemsapp.ui.blocks.postlist.adapter.delegates.CreatePostDelegate;
import com.pelviria.meseemsapp.ui.blocks.postlist.adapter.delegates.LoadMorePostsDelegate;
import com.pelviria.meseemsapp.ui.blocks.postlist.adapter.delegates.PostListDelegate;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;

import java.util.List;

public class PostListAdapter extends DelegateManagedAdapter {

    /**
     * Fixed at construction. It decides whether position 0 is the header and sets the offset
     * passed to the data source.
     */
    private final boolean shouldShowCreatePostRow;
    private final PostListDataSource postListDataSource;
    private PostListDelegate postListDelegate;
    private LoadMorePostsDelegate loadMorePostsDelegate;

    public PostListAdapter(PostListContract.PostListActions postListActions,
                           PostListContract.PostActions postActions,
                           PostListContract.Router router,
                           AnalyticsEventLogger userActionsEventLogger,
                           String currentScreenName,
                           boolean shouldShowCreatePostRow) {
        super();

        this.shouldShowCreatePostRow = shouldShowCreatePostRow;
        // Must run after shouldShowCreatePostRow is assigned, because getPostListOffset reads that
        // flag. The offset is 1 with the header and 0 without.
        this.postListDataSource = new PostListDataSourceInMemoryImpl(getPostListOffset());
        // Both delegates get the same data source instance, so the load-more row counts exactly
        // the posts added through addPosts.
        this.postListDelegate = new PostListDelegate(postListDataSource, postActions, router);
        this.loadMorePostsDelegate = new LoadMorePostsDelegate(postListDataSource, postListActions);

        // Create post delegate is not required
        if(shouldShowCreatePostRow) addDelegate(new CreatePostDelegate(postListActions, router, userActionsEventLogger, currentScreenName));

        addDelegate(postListDelegate);
        addDelegate(loadMorePostsDelegate);
    }

    private int getPostListOffset() {
        return (shouldShowCreatePostRow) ? 1 : 0;
    }

    /**
     * Example with the header and 3 posts: the count is 1 + 3 + 1 = 5, so position 0 is
     * CreatePost, positions 1 to 3 are PostList and position 4 is LoadMore. Without the header and
     * with no posts, the count is 1 and position 0 is the load-more row.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0 && shouldShowCreatePostRow) {
            return CreatePostDelegate.VIEWTYPE;
        }

        if(position < getItemCount() - 1) {
            return PostListDelegate.VIEWTYPE;
        }

        if(isLoadingMorePosition(position)) {
            return LoadMorePostsDelegate.VIEWTYPE;
        }

        // Reached only for positions at or past getItemCount, since every lower position matches
        // one of the checks above.
        return 0;
    }

    private boolean isLoadingMorePosition(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        // The trailing + 1 always counts the load-more row, even after all posts are loaded.
        // LoadMorePostsDelegate hides that row instead of the adapter dropping it.
        return getPostListOffset() + postListDelegate.getItemCount() + 1;
    }

    public void addPosts(List<PostDto> posts, List<AuthorDto> authors, List<VoteDto> votes) {
        postListDataSource.addPosts(posts, authors, votes);
        // A full refresh is used because new posts shift the load-more row and change the total
        // count.
        notifyDataSetChanged();
    }

    public void clearPosts() {
        postListDataSource.clearPosts();
        notifyDataSetChanged();
    }

    /**
     * The vote is stored by id, so it lands on the right post even if the list has moved. The
     * caller's position is only trusted when the data source confirms it still holds that id;
     * otherwise every row is redrawn so no stale row is left. The six methods below follow the
     * same pattern.
     */
    public void showPostAsUpvoted(long postId, int position) {
        postListDataSource.markPostAsUpvoted(postId);
        if(postListDataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void showPostAsDownvoted(long postId, int position) {
        postListDataSource.markPostAsDownvoted(postId);
        if(postListDataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void showPostWithNoRatingVote(long postId, int position) {
        postListDataSource.removePostRatingVote(postId);
        if(postListDataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void showPostAsFavorited(long postId, int position) {
        postListDataSource.markPostAsFavorited(postId);
        if(postListDataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void showPostAsUnfavorited(long postId, int position) {
        postListDataSource.markPostAsUnfavorited(postId);
        if(postListDataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void showPostAsReported(long postId, int position) {
        postListDataSource.markPostAsReported(postId);
        if(postListDataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void showPostAsUnreported(long postId, int position) {
        postListDataSource.markPostAsUnreported(postId);
        if(postListDataSource.isPostWithIdInPosition(postId, position)) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setCurrentAppUserId(long appUserId) {
        postListDataSource.setCurrentUserId(appUserId);
        // The user id can affect how any post is drawn, so every row is refreshed.
        notifyDataSetChanged();
    }

    /**
     * Both branches remove the post before notifying, so the count is already smaller when
     * RecyclerView asks for it. Only a confirmed position gets the single-item removal animation.
     */
    public void showProcessingPostRemoval(long postId, int position) {
        if(postListDataSource.isPostWithIdInPosition(postId, position)) {
            postListDataSource.removePost(postId);
            notifyItemRemoved(position);
        } else {
            postListDataSource.removePost(postId);
            notifyDataSetChanged();
        }
    }

    public void setAllPostsWereLoaded() {
        loadMorePostsDelegate.setAllPostsLoaded();
        // Redraws only the last row, so LoadMorePostsDelegate rebinds it and hides it. The row
        // stays in getItemCount.
        notifyItemChanged(getItemCount() - 1);
    }
}
