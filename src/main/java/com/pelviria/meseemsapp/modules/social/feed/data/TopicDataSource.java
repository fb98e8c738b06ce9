/*
 * Topic list read by position and replaced as a whole by setTopics.
 */
package com.pelviria.meseemsapp.modules.social.feed.data;

import com.pelviria.domain.usecases.models.TopicModel;

import java.util.List;

public interface TopicDataSource {
    TopicModel getTopic(int position);

    void setTopics(List<TopicModel> topicModelList);

    int topicsCount();
}
