/*
 * Supplies the trailing row of the feed and uses its binding as the trigger for paging. Each bind
 * asks the presenter for more posts and passes the shared data source's current post count. After
 * setAllPostsWereLoaded is called, binding hides the row instead.
 */
package com.pelviria.meseemsapp.modules.social.feed.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.social.feed.data.PostListDataSource;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class FeedLoadMoreDelegate implements AdapterDelegate {

    public static final int VIEWTYPE = 1000;

    private final PostListDataSource dataSource;
    private final FeedContract.Actions presenter;

    /**
     * Only ever set to true, through setAllPostsWereLoaded.
     */
    private boolean allPostsWereLoaded = false;

    public FeedLoadMoreDelegate(PostListDataSource dataSource, FeedContract.Actions presenter) {
        this.dataSource = dataSource;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new FeedLoadMoreViewHolder(layoutInflater.inflate(R.layout.item_loadmore, parent, false));
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // The row is bound when it scrolls into view or is notified as changed. Each such bind
        // requests the next page, starting at the number of posts already held.
        if (!allPostsWereLoaded) {
            presenter.loadMorePosts(dataSource.postsCount());
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    public void setAllPostsWereLoaded() {
        allPostsWereLoaded = true;
    }

    public static class FeedLoadMoreViewHolder extends RecyclerView.ViewHolder {
        public FeedLoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}
