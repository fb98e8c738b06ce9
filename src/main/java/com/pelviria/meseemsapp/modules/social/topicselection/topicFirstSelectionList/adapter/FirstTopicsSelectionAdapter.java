/*
 * Adapter for the first topic selection screen. It puts a header row at position 0 and shows the
 * topics after it, shifted down by one. It also keeps the list of selected topics. It passes
 * itself to the two topic delegates both as the topic source and as the selection source, so each
 * delegate reads the selection state from this adapter. getItemViewType picks the row style:
 * header, selected or unselected. addSelectedTopicModel changes the selection and redraws the
 * whole list, so every row is styled again.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.adapter;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.modules.social.topicselection.TopicListAdapter;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.data.FirstTopicsSelectionDataSource;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.delegate.HeaderFirstSelectionTopicsAdapterDelegate;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.delegate.OrangeTopicItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.delegate.UnselectedTopicItemAdapterDelegate;

import java.util.ArrayList;

public class FirstTopicsSelectionAdapter extends TopicListAdapter implements FirstTopicsSelectionDataSource {

    /**
     * Kept in the order the topics were tapped. The selected row delegate shows each topic's index
     * in this list, plus one, as its counter.
     */
    private ArrayList<TopicModel> selectedTopicModels;

    private final int MINIMUM_TOPICS_SELECTED = 5;

    public FirstTopicsSelectionAdapter(final OnTopicClickListener listener,
                                       AnalyticsEventLogger userActionEventLogger,
                                       String currentScreenName) {
        super(listener);

        addDelegate(new UnselectedTopicItemAdapterDelegate(listener, this, this,
                userActionEventLogger, currentScreenName));
        addDelegate(new OrangeTopicItemAdapterDelegate(listener, this, this,
                userActionEventLogger, currentScreenName));
        addDelegate(new HeaderFirstSelectionTopicsAdapterDelegate());

        selectedTopicModels = new ArrayList<>();

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever the selection holds.
        if (position == 0) {
            return HeaderFirstSelectionTopicsAdapterDelegate.VIEW_TYPE;
        } else if (selectedTopicModels != null && !selectedTopicModels.isEmpty()) {
            // contains relies on TopicModel equality. The topic is read through the shifted
            // getTopic, so row 3 checks the third topic, at index 2.
            if (selectedTopicModels.contains(getTopic(position)))
                return OrangeTopicItemAdapterDelegate.VIEW_TYPE;
            else
                return UnselectedTopicItemAdapterDelegate.VIEW_TYPE;
        } else {
            return UnselectedTopicItemAdapterDelegate.VIEW_TYPE;

        }

    }

    /** One row more than the topics: the header. */
    @Override
    public int getItemCount() {
        // For example, 10 topics give 11 rows.
        return super.getItemCount() + 1;
    }

    /** Rows follow the header, so the topic of a row is one place back. */
    @Override
    public TopicModel getTopic(int position) {
        // Example: row 1 maps to topic index 0. Row 0 is the header and is never passed here by
        // onBindViewHolder.
        return super.getTopic(position - 1);
    }

    @Override
    public void addSelectedTopicModel(TopicModel topicModel) {
        // Tapping a topic toggles it. Selecting A, B and C gives [A, B, C]. Selecting B again
        // gives [A, C], so C's counter moves from 3 to 2.
        if (selectedTopicModels.contains(topicModel)) {
            selectedTopicModels.remove(topicModel);
        } else {
            selectedTopicModels.add(topicModel);
        }
        // A full refresh is needed because removing a topic renumbers the counters of every later
        // selection and changes view types.
        notifyDataSetChanged();
    }

    @Override
    public ArrayList<TopicModel> getSelectedTopicModels() {
        // Returns the adapter's own list, so changes made by a caller change the selection
        // directly.
        return selectedTopicModels;
    }

    @Override
    public boolean hasMinimumTopicsSelected() {
        // True from five selected topics upward. Four selected gives false.
        return selectedTopicModels.size() >= 5;
    }

    @Override
    public boolean hasTopicSelected() {
        return !selectedTopicModels.isEmpty();
    }

    @Override
    public int getSelectedTopicsNumber() {
        return selectedTopicModels.size();
    }

}
