/*
 * Draws a topic row that is not selected. It reuses the parent's inflation, stretches the row to
 * full width, loads the icon without a tint and hides the counter. A tap logs a user action event
 * with the topic id and name, then calls the topic click listener. The adapter picks view type 105
 * for every topic when nothing is selected, and for topics missing from the selection otherwise.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.delegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.social.topicselection.TopicListAdapter;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.adapter.FirstSelectionTopicItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.data.FirstTopicsSelectionDataSource;

public class UnselectedTopicItemAdapterDelegate extends FirstSelectionTopicItemAdapterDelegate {

    public static final int VIEW_TYPE = 105;

    private final AnalyticsEventLogger userActionEventLogger;
    private final String currentScreenName;


    public UnselectedTopicItemAdapterDelegate(TopicListAdapter.OnTopicClickListener listener,
                                              TopicItemAdapterDataSource dataSource,
                                              FirstTopicsSelectionDataSource listControlDataSource,
                                              AnalyticsEventLogger userActionEventLogger,
                                              String currentScreenName) {
        super(listener, dataSource, listControlDataSource);
        this.currentScreenName = currentScreenName;
        this.userActionEventLogger = userActionEventLogger;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is widened in the same way as selected rows, so both kinds of row line up.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent);

        ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        return viewHolder;
    }

    @Override
    protected void bindViewHolder(FirstSelectionTopicViewHolder holder, final TopicModel topicModel) {
        Glide.with(holder.itemView.getContext())
                .load(topicModel.getIconUrl())
                .placeholder(R.drawable.logo_grey)
                .circleCrop()
                .into(holder.image);

        // The counter is hidden and emptied, so a recycled row never shows a number from the
        // earlier topic it displayed.
        holder.subscriptionCounter.setVisibility(View.GONE);
        holder.subscriptionCounter.setText("");

        holder.name.setText(topicModel.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event is logged with the screen name given at construction, before the tap
                // is passed to the listener.
                UserActionAnalyticsEvent event = UserActionAnalyticsEvent.createEvent("slct_grp_to_frst_sbcrb_tppd", currentScreenName);
                event.addAttribute("topicId", topicModel.getId());
                event.addAttribute("topicName", topicModel.getName());
                userActionEventLogger.log(event);

                listener.get().onTopicClick(topicModel);
            }
        });
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

}
