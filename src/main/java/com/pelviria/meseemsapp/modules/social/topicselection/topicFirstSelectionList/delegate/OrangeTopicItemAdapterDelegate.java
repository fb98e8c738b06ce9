/*
 * Draws a topic row that is currently selected. It reuses the parent's inflation and stretches the
 * row to full width. The row's icon is tinted and the counter shows the topic's position in the
 * selection order. A tap clears the counter, logs a user action event with the topic id and name,
 * and then calls the topic click listener. The adapter picks view type 104 for topics that are in
 * its selected list.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.delegate;

import android.graphics.Color;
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

public class OrangeTopicItemAdapterDelegate extends FirstSelectionTopicItemAdapterDelegate {

    public static final int VIEW_TYPE = 104;
    private final AnalyticsEventLogger userActionEventLogger;
    private final String currentScreenName;

    public OrangeTopicItemAdapterDelegate(
            TopicListAdapter.OnTopicClickListener listener,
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
        // The parent inflates with the RecyclerView as layout parent, so layout params exist and
        // their width can be set to fill the list.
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

        // The color filter uses alpha 180 of 255, so the tint is partly transparent and the icon
        // shows through.
        final int orange = Color.argb(180, 255, 100, 0);
        holder.image.setColorFilter(orange);

        final FirstTopicsSelectionDataSource controlDataSource = listControlDataSourceRef.get();
        holder.subscriptionCounter.setVisibility(View.VISIBLE);
        // The counter is numbered from one in selection order. With [A, B, C] selected, B shows
        // "2". If the selection source is gone, the counter is shown with whatever text it already
        // had.
        if (controlDataSource != null && controlDataSource.hasTopicSelected()) {

            final int topicPosition = controlDataSource.getSelectedTopicModels().indexOf(topicModel);
            holder.subscriptionCounter.setText(String.valueOf(topicPosition + 1));
        }

        holder.name.setText(topicModel.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears the number at once, so it disappears before the list is redrawn.
                holder.subscriptionCounter.setText("");

                UserActionAnalyticsEvent event = UserActionAnalyticsEvent.createEvent("dlct_grp_to_frst_sbcrb_tppd", currentScreenName);
                event.addAttribute("topicId", topicModel.getId());
                event.addAttribute("topicName", topicModel.getName());

                userActionEventLogger.log(event);
                // The analytics event is logged before the listener is called.
                listener.get().onTopicClick(topicModel);
            }
        });
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }
}
