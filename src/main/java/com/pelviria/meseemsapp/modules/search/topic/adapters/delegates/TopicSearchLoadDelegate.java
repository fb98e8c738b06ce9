/*
 * Renders the trailing load-more row and turns its display into paged search requests to the
 * presenter, using the last search terms and the next offset supplied by the adapter. Once
 * showAllTopicsLoaded is called, the row is hidden and no more requests are sent.
 */
package com.pelviria.meseemsapp.modules.search.topic.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.search.topic.TopicSearchContract;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class TopicSearchLoadDelegate implements AdapterDelegate {
    public static final int VIEWTYPE = 104;

    private final TopicSearchContract.Actions presenter;

    /**
     * Defaults to 0, so the first search starts at offset 0 until the adapter sets the offset from
     * a returned page.
     */
    private int nextOffset;
    private boolean allTopicsWereLoaded;
    /**
     * Null until performTopicSearch runs; every later request from a bind reuses it.
     */
    private String searchTerms;

    public TopicSearchLoadDelegate(TopicSearchContract.Actions presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_loadmore, parent, false);
        return new ViewHolder(view);
    }

    // Showing the load-more row requests the next page of results
    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Each bind issues a request, including binds caused by the adapter's notifyDataSetChanged
        // after a page is appended.
        if (!allTopicsWereLoaded) {
            holder.itemView.setVisibility(View.VISIBLE);
            presenter.performSearch(searchTerms, nextOffset);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    public void performTopicSearch(String searchTerms) {
        this.searchTerms = searchTerms;
        if (!allTopicsWereLoaded)
            presenter.performSearch(searchTerms, nextOffset);
    }

    public void showAllTopicsLoaded() {
        // Nothing here sets it back to false, and performTopicSearch checks it, so later searches
        // send no requests.
        allTopicsWereLoaded = true;
    }

    public void setNextOffset(int nextOffset) {
        this.nextOffset = nextOffset;
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
