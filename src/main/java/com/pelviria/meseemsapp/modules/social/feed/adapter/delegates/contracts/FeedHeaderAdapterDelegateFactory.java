/*
 * Maps a header kind to a new header delegate, passing feed actions, the analytics logger and the
 * source string to the topic list and topic detail delegates.
 */
package com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.contracts;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.EmptyHeaderDelegate;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.FeedTopicDetailDelegate;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.FeedTopicListDelegate;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;

public class FeedHeaderAdapterDelegateFactory {
    /**
     * Returns the raw delegate type, and each call builds a fresh instance. NONE and any value
     * outside the listed kinds fall to default and get an EmptyHeaderDelegate, which takes no
     * arguments.
     */
    @SuppressWarnings("unchecked")
    public static FeedHeaderAdapterDelegate getHeaderDelegate(@FeedHeaderAdapterDelegate.HeaderType int headerType,
                                                              FeedContract.Actions feedActions,
                                                              AnalyticsEventLogger eventsLogger,
                                                              String source){
        switch (headerType){
            case FeedHeaderAdapterDelegate.HeaderType.TOPIC_LIST_HEADER:
                return new FeedTopicListDelegate(feedActions, eventsLogger, source);
            case FeedHeaderAdapterDelegate.HeaderType.TOPIC_DETAIL_HEADER:
                return new FeedTopicDetailDelegate(feedActions, eventsLogger, source);
            default:
                return new EmptyHeaderDelegate();
        }
    }
}
