/*
 * Binds one topic row of the first topic selection list: it inflates the topic_first_selection_row
 * layout, loads the topic icon as a circle with a grey logo placeholder, shows the name and sends
 * a row tap to the topic click listener. The adapter calls onCreateViewHolder for a view type this
 * delegate accepts, then onBindViewHolder, which looks the topic up through the data source and
 * passes it to bindViewHolder. Subclasses keep the creation and lookup and override bindViewHolder
 * and the view type they accept.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.modules.social.topicselection.TopicListAdapter;
import com.pelviria.meseemsapp.modules.social.topicselection.delegates.TopicItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.data.FirstTopicsSelectionDataSource;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.delegate.FirstSelectionTopicViewHolder;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.ref.WeakReference;

public class FirstSelectionTopicItemAdapterDelegate extends TopicItemAdapterDelegate implements AdapterDelegate {

    public static final int VIEW_TYPE = 100;
    /**
     * Weak reference to the selection state, kept so subclasses can read which topics are selected
     * without holding that object alive.
     */
    protected WeakReference<FirstTopicsSelectionDataSource> listControlDataSourceRef;

    public FirstSelectionTopicItemAdapterDelegate(TopicListAdapter.OnTopicClickListener listener, TopicItemAdapterDataSource dataSource, FirstTopicsSelectionDataSource listControlDataSource) {
        super(listener, dataSource);

        // The listener and the item data source are stored again as weak references, so the click
        // handlers and the lookup in onBindViewHolder reach them through get().
        this.listener = new WeakReference<>(listener);
        this.dataSourceRef = new WeakReference<>(dataSource);
        this.listControlDataSourceRef = new WeakReference<>(listControlDataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater =         LayoutInflater.from(parent.getContext());
        return new FirstSelectionTopicViewHolder(inflater.inflate(R.layout.topic_first_selection_row, parent, false));
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Holders of another type, and a data source that has already been collected, leave the
        // row unbound.
        if (holder instanceof FirstSelectionTopicViewHolder) {
            TopicItemAdapterDataSource dataSource = this.dataSourceRef.get();
            if (dataSource != null) {
                // The row position is passed unchanged, so an adapter with a leading header must
                // shift it inside getTopic.
                TopicModel topicModel = dataSource.getTopic(position);

                bindViewHolder((FirstSelectionTopicViewHolder) holder, topicModel);
            }

        }
    }

    /**
     * Called only from onBindViewHolder. Subclasses replace it to add a tint, a counter or
     * analytics.
     */
    protected void bindViewHolder(FirstSelectionTopicViewHolder holder, final TopicModel topicModel) {
        Glide.with(holder.itemView.getContext())
                .load(topicModel.getIconUrl())
                .placeholder(R.drawable.logo_grey)
                .circleCrop()
                .into(holder.image);

        holder.name.setText(topicModel.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.get().onTopicClick(topicModel);
            }
        });
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }


}
