/*
 * Topics found by a topic search, plus a nextOffset value stored exactly as given. Both fields are
 * public and final.
 */
package com.pelviria.domain.usecases.search;

import com.pelviria.domain.usecases.models.TopicSummaryModel;

import java.util.ArrayList;
import java.util.List;

public class TopicSearchOutput {
    public final List<TopicSummaryModel> topicModels;
    public final int nextOffset;

    /**
     * A null list becomes a new empty ArrayList, so topicModels is never null. A non-null list is
     * kept without copying.
     */
    public TopicSearchOutput(List<TopicSummaryModel> topicModels, int nextOffset) {
        if(topicModels == null) {
            this.topicModels = new ArrayList<>();
        } else {
            this.topicModels = topicModels;
        }
        this.nextOffset = nextOffset;
    }
}
