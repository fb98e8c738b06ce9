/*
 * Feeds a RecyclerView of topics: the adapter owns the list and serves each row's topic by
 * position, while its single TopicItemAdapterDelegate inflates and binds every row and passes taps
 * on to the given click listener.
 */
package com.pelviria.meseemsapp.modules.social.topicselection;

import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.modules.social.topicselection.delegates.TopicItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicListAdapter extends DelegateManagedAdapter implements TopicItemAdapterDelegate.TopicItemAdapterDataSource {
    private List<TopicModel> topics = new ArrayList<>();

    public TopicListAdapter(OnTopicClickListener clickListener) {
        addDelegate(new TopicItemAdapterDelegate(clickListener, this));
    }

    /**
     * Every position reports the one delegate's view type, so each row is built by
     * TopicItemAdapterDelegate.
     */
    @Override
    public int getItemViewType(int position) {
        return TopicItemAdapterDelegate.VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not shown until setTopics runs again; an empty list clears all rows.
     */
    public void setTopics(List<TopicModel> threads) {
        topics.clear();
        topics.addAll(threads);
        notifyDataSetChanged();
    }

    @Override
    public TopicModel getTopic(int position) {
        return topics.get(position);
    }

    public interface OnTopicClickListener {
        void onTopicClick(TopicModel threadModel);
    }
}
