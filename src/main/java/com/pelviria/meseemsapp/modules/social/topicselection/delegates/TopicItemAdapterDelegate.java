/*
 * Builds and binds topic rows for TopicListAdapter: it inflates topic_row into a TopicViewHolder,
 * reads the topic for a position from its data source, and fills in the icon, subscription mark
 * and name. A tap on a row passes that row's topic to the click listener. The listener and the
 * data source are held only through weak references, so this delegate does not keep them
 * reachable.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.modules.social.topicselection.TopicListAdapter;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.ref.WeakReference;

public class TopicItemAdapterDelegate implements AdapterDelegate {
    /**
     * TopicListAdapter returns this for every position, and isDelegateForViewType claims only this
     * value.
     */
    public static final int VIEW_TYPE = 100;
    protected WeakReference<TopicListAdapter.OnTopicClickListener> listener;
    protected WeakReference<TopicItemAdapterDataSource> dataSourceRef;


    public TopicItemAdapterDelegate(TopicListAdapter.OnTopicClickListener clickListener, TopicItemAdapterDataSource dataSource) {
        this.listener = new WeakReference<TopicListAdapter.OnTopicClickListener>(clickListener);
        this.dataSourceRef = new WeakReference<TopicItemAdapterDataSource>(dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new TopicViewHolder(inflater.inflate(R.layout.topic_row, parent, false));
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof TopicViewHolder) {
            TopicItemAdapterDataSource datasource = null;
            // If the data source has been collected, the row is left as it was, still showing
            // whatever a recycled holder last displayed.
            if ((datasource = this.dataSourceRef.get()) != null) {
                bindViewHolder((TopicViewHolder) holder, datasource.getTopic(position));
            }
        }
    }


    protected void bindViewHolder(final TopicViewHolder viewHolder, TopicModel topicModel) {
        //load icon
        Glide.with(viewHolder.itemView.getContext())
                .load(topicModel.getIconUrl())
                .placeholder(R.drawable.logo_grey)
                .circleCrop()
                .into(viewHolder.image);
        //reset subscription
        viewHolder.imageSubscription.setImageBitmap(null);

        // A recycled holder may still show the previous topic's mark, so the image is cleared
        // above and set again only when this topic is subscribed.
        if (topicModel.isSubscribed()) {
            viewHolder.imageSubscription.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_requeststatus_converted));
        }
        viewHolder.name.setText(topicModel.getName());

        // A new click listener is set on each bind, so a recycled row reports the topic it shows
        // now, not the one it showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicItemAdapterDelegate.this.listener.get().onTopicClick(topicModel);
            }
        });
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

    public interface TopicItemAdapterDataSource {
        TopicModel getTopic(int position);
    }
}
