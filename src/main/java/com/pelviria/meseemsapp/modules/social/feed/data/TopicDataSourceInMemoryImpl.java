/*
 * Holds topics in an ArrayList that starts empty and is swapped for a new copy on each setTopics
 * call.
 */
package com.pelviria.meseemsapp.modules.social.feed.data;

import com.pelviria.domain.usecases.models.TopicModel;

import java.util.ArrayList;
import java.util.List;

public class TopicDataSourceInMemoryImpl implements TopicDataSource {
    private List<TopicModel> topicList;
    private TopicModel selectedTopic;

    public TopicDataSourceInMemoryImpl() {
        this.topicList = new ArrayList<>();
    }

    @Override
    public TopicModel getTopic(int position) {
        return topicList.get(position);
    }

    @Override
    public void setTopics(List<TopicModel> topicModelList) {
        // Copies the given list, so later changes to the caller's list do not reach this one.
        topicList = new ArrayList<>(topicModelList);
    }

    @Override
    public int topicsCount() {
        return topicList.size();
    }
}
