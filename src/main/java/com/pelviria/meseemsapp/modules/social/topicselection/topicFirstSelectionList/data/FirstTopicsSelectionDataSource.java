/*
 * Selection state that the first topic selection adapter exposes to its row delegates: it toggles
 * topics, returns them and counts them.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.data;

import com.pelviria.domain.usecases.models.TopicModel;

import java.util.ArrayList;

public interface FirstTopicsSelectionDataSource {

    void addSelectedTopicModel(TopicModel topicModel);

    ArrayList<TopicModel> getSelectedTopicModels();

    boolean hasMinimumTopicsSelected();

    boolean hasTopicSelected();

    int getSelectedTopicsNumber();
}
