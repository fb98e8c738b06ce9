/*
 * Adapter for a horizontal list of topics. It keeps its topics in an in-memory data source created
 * in the constructor, and showTopics replaces them and redraws every row. Each row loads its icon
 * through Glide, shows a mark for subscribed topics, and on a tap logs an analytics event with the
 * topic's id and name before asking the presenter to open that topic's feed.
 */
package com.pelviria.meseemsapp.modules.social.feed.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.social.feed.data.TopicDataSource;
import com.pelviria.meseemsapp.modules.social.feed.data.TopicDataSourceInMemoryImpl;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.util.List;

class FeedTopicListAdapter extends DelegateManagedAdapter {

    /**
     * Backing list for the adapter; it is replaced only through showTopics.
     */
    private final TopicDataSource dataSource;
    private final FeedContract.Actions feedPresenter;
    private final AnalyticsEventLogger userActionsEventLogger;
    private final String currentScreenName;

    FeedTopicListAdapter(FeedContract.Actions feedPresenter, AnalyticsEventLogger userActionsEventLogger, String currentScreenName) {
        dataSource = new TopicDataSourceInMemoryImpl();

        this.feedPresenter = feedPresenter;
        this.userActionsEventLogger = userActionsEventLogger;
        this.currentScreenName = currentScreenName;
    }

    @Override
    public int getItemCount() {
        return dataSource.topicsCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new TopicViewHolder(inflater.inflate(R.layout.topic_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TopicViewHolder) {
            // The row's topic is fetched by adapter position on every bind.
            bindViewHolder((TopicViewHolder) holder, dataSource.getTopic(position));
        }
    }

    protected void bindViewHolder(TopicViewHolder holder, final TopicModel topicModel) {
        Glide.with(holder.itemView.getContext())
                .load(topicModel.getIconUrl())
                .placeholder(R.drawable.logo_grey)
                .circleCrop()
                .into(holder.image);
        // The mark is cleared first so a recycled row does not keep a previous topic's mark when
        // this topic is not subscribed.
        holder.imageSubscription.setImageBitmap(null);
        if (topicModel.isSubscribed()) {
            holder.imageSubscription.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_requeststatus_converted));
        }
        holder.name.setText(topicModel.getName());

        // A new listener is set on each bind and captures this row's topicModel, so a recycled row
        // never navigates to an older topic.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                userActionsEventLogger.log(
                        UserActionAnalyticsEvent.createEvent("nvgt_to_grp_scrn_tppd", currentScreenName)
                        .addAttribute("topicId", topicModel.getId())
                        .addAttribute("topicName", topicModel.getName())
                );

                feedPresenter.navigateToTopicFeedScreen(topicModel.getId());
            }
        });
    }

    void showTopics(List<TopicModel> topics) {
        dataSource.setTopics(topics);
        // Every row is rebound, because no per-item change is computed.
        notifyDataSetChanged();
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    class TopicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.topic_image) ImageView image;
        @BindView(R.id.topic_subscription_image) ImageView imageSubscription;

        @BindView(R.id.topic_name) TextView name;

        TopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
