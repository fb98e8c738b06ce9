/*
 * Holds the one topic the feed currently has selected.
 */
package com.pelviria.meseemsapp.modules.social.feed.data;

import com.pelviria.domain.usecases.models.TopicModel;

public interface SelectedTopicDataSource  {
    TopicModel getSelectedTopic();

    void setSelectedTopic(TopicModel selectedTopic);
}
