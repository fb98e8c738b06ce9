/*
 * Binds one topic row for the full topic list: a circular icon loaded with Glide, the topic name,
 * a subscription icon when the user is subscribed, and a click handler. The click handler logs a
 * user-action analytics event, whose name depends on isSelectionToPost, with the topic id, the
 * topic name and the current screen name. It then passes the topic to the listener from the base
 * delegate. Rows are matched by view type 102 and are stretched to the parent's width.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionFullList.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.social.topicselection.TopicListAdapter;
import com.pelviria.meseemsapp.modules.social.topicselection.delegates.TopicItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.social.topicselection.delegates.TopicViewHolder;

public class CentralizedTopicItemAdapterDelegate extends TopicItemAdapterDelegate {

    /**
     * The adapter must report this view type for the rows this delegate should handle; any other
     * value is left to other delegates.
     */
    public static final int VIEW_TYPE = 102;
    private final String currentScreenName;
    private final AnalyticsEventLogger userActionEventLogger;
    private final boolean isSelectionToPost;

    public CentralizedTopicItemAdapterDelegate(TopicListAdapter.OnTopicClickListener listener, TopicItemAdapterDataSource dataSource,
                                                   AnalyticsEventLogger userActionEventLogger,
                                                   String currentScreenName,
                                                   boolean isSelectionToPost) {
        super(listener, dataSource);
        this.currentScreenName = currentScreenName;
        this.userActionEventLogger = userActionEventLogger;
        this.isSelectionToPost = isSelectionToPost;

    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent);

        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // Replaces the width from the base class's inflated layout so each row fills the
        // RecyclerView's width. The layout params are changed in place.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        return viewHolder;
    }

    @Override
    protected void bindViewHolder(TopicViewHolder viewHolder, final TopicModel topicModel) {

        Glide.with(viewHolder.itemView.getContext())
                .load(topicModel.getIconUrl())
                .placeholder(R.drawable.logo_grey)
                .circleCrop()
                .into(viewHolder.image);

        // RecyclerView reuses views, so the subscription icon is cleared first. Otherwise a row
        // for an unsubscribed topic could keep the icon from the topic bound to it before.
        viewHolder.imageSubscription.setImageBitmap(null);

        if(topicModel.isSubscribed()){
            viewHolder.imageSubscription.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_requeststatus_converted));
        }

        viewHolder.name.setText(topicModel.getName());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UserActionAnalyticsEvent logEvent;
                // Only the event name differs between the two modes. The attributes and the
                // listener call are the same.
                if (isSelectionToPost) {
                    logEvent = UserActionAnalyticsEvent.createEvent("slct_grp_to_pst_tppd", currentScreenName);
                } else {
                    logEvent = UserActionAnalyticsEvent.createEvent("nvgt_to_grp_scrn_tppd", currentScreenName);
                }
                logEvent.addAttribute("topicId", topicModel.getId());
                logEvent.addAttribute("topicName", topicModel.getName());
                userActionEventLogger.log(logEvent);
                listener.get().onTopicClick(topicModel);

            }
        });

    }
}
