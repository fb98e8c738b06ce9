/*
 * Renders the trailing row of the post list. While more posts may exist, binding the row shows it
 * and asks PostListActions for more, passing the post count from the shared data source. Binding
 * is the trigger, so scrolling the row into view requests the next page. After setAllPostsLoaded,
 * later binds hide the row with GONE instead of requesting.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.social.feed.data.PostListDataSource;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;

public class LoadMorePostsDelegate implements AdapterDelegate {

    public static final int VIEWTYPE = 3;
    private final PostListDataSource dataSource;
    private final PostListContract.PostListActions postListActions;
    /**
     * Only ever set to true in this class, so once the end is reached this delegate keeps the row
     * hidden.
     */
    private boolean allPostsLoaded = false;

    public LoadMorePostsDelegate(PostListDataSource dataSource, PostListContract.PostListActions postListActions) {
        this.dataSource = dataSource;
        this.postListActions = postListActions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_loadmore, parent, false);
        return new LoadMorePostsDelegate.LoadMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Every bind in this state sends a request. A rebind caused by any adapter refresh can
        // therefore send another request with the same count.
        if(!allPostsLoaded) {
            holder.itemView.setVisibility(View.VISIBLE);
            // Example: with 20 posts held, this calls loadMorePosts(20).
            postListActions.loadMorePosts(dataSource.postsCount());
        } else {
            // GONE rather than INVISIBLE so the row, which is still counted by the adapter, takes
            // up no space.
            holder.itemView.setVisibility(View.GONE);
        }
    }

    public void setAllPostsLoaded() {
        this.allPostsLoaded = true;
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return (viewType == VIEWTYPE);
    }

    //---------------------------------------------------------------------
    // View Holder
    //---------------------------------------------------------------------

    private static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds no view references, because binding only toggles the visibility of the whole row.
         */
        LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}
