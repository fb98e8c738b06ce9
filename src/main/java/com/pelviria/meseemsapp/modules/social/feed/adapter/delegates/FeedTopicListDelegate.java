/*
 * Feed header that shows a horizontal strip of topics. One FeedTopicListAdapter is created in the
 * constructor and kept for the delegate's lifetime. setHeaderData forwards the list to that
 * adapter and each bind attaches the same adapter to the holder's RecyclerView. Because the
 * adapter refreshes itself, data can arrive before or after the header is bound.
 */
package com.pelviria.meseemsapp.modules.social.feed.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.contracts.FeedHeaderAdapterDelegate;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;

import java.util.List;

public class FeedTopicListDelegate extends FeedHeaderAdapterDelegate<List<TopicModel>> {

    /**
     * Shared by every bind, so whichever holder was bound last shows the current topics.
     */
    private FeedTopicListAdapter adapter;

    public FeedTopicListDelegate(FeedContract.Actions feedPresenter, AnalyticsEventLogger userActionsEventLogger, String currentScreenName) {
        adapter = new FeedTopicListAdapter(feedPresenter, userActionsEventLogger, currentScreenName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new TopicListViewHolder(inflater.inflate(R.layout.item_feed_topiclist, parent, false));
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof TopicListViewHolder) {
            TopicListViewHolder topicListViewHolder = (TopicListViewHolder)holder;
            bindTopicList(topicListViewHolder);
        }

    }

    private void bindTopicList(TopicListViewHolder holder) {
        final RecyclerView recyclerView = holder.topicsRecyclerView;
        // Declares that content changes do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        // A new horizontal, non-reversed layout manager is created on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setHeaderData(List<TopicModel> data) {
        adapter.showTopics(data);
    }

    static class TopicListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_layout_topic)View rootView;
        @BindView(R.id.recyclerview_topiclist) RecyclerView topicsRecyclerView;

        TopicListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
