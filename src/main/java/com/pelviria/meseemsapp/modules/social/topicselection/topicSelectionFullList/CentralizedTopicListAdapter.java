/*
 * Topic list adapter with a single row kind. The constructor registers one
 * CentralizedTopicItemAdapterDelegate, passing it the click listener, this adapter, the analytics
 * logger, the screen name and the post-selection flag.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionFullList;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.social.topicselection.TopicListAdapter;
import com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionFullList.delegates.CentralizedTopicItemAdapterDelegate;

/**
 * Topic list whose rows are drawn by CentralizedTopicItemAdapterDelegate, which logs each tap.
 */
public class CentralizedTopicListAdapter extends TopicListAdapter {

    public CentralizedTopicListAdapter(OnTopicClickListener clickListener,
                                       AnalyticsEventLogger userActionEventLogger,
                                       String currentScreenName,
                                       boolean isSelectionToPost) {
        // The base adapter receives the listener as well; the delegate gets its own reference.
        super(clickListener);
        addDelegate(new CentralizedTopicItemAdapterDelegate(clickListener, this, userActionEventLogger,
                currentScreenName, isSelectionToPost));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to the one registered delegate's view type, so each row is drawn by
        // it whatever the item holds.
        return CentralizedTopicItemAdapterDelegate.VIEW_TYPE;
    }
}
