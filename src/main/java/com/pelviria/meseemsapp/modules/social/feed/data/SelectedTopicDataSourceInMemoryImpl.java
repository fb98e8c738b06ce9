/*
 * Keeps the selected topic in a plain, unsynchronized field; getSelectedTopic returns null until
 * setSelectedTopic is first called.
 */
package com.pelviria.meseemsapp.modules.social.feed.data;

import com.pelviria.domain.usecases.models.TopicModel;

public class SelectedTopicDataSourceInMemoryImpl implements SelectedTopicDataSource {
    private TopicModel selectedTopic;

    @Override
    public TopicModel getSelectedTopic() {
        return selectedTopic;
    }

    @Override
    public void setSelectedTopic(TopicModel selectedTopic) {
        this.selectedTopic = selectedTopic;
    }
}
