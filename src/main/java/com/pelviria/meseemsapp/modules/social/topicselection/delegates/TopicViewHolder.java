/*
 * Holds a topic row's icon, subscription mark and name views, found once by id when the row is
 * inflated, so TopicItemAdapterDelegate can rebind recycled rows without new lookups.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.delegates;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class TopicViewHolder extends RecyclerView.ViewHolder {


    public final ImageView image;
    public final ImageView imageSubscription;
    public final TextView name;

    public TopicViewHolder(View itemView) {
        super(itemView);

        this.image = (ImageView) itemView.findViewById(R.id.topic_image);
        this.imageSubscription = (ImageView) itemView.findViewById(R.id.topic_subscription_image);
        this.name = (TextView) itemView.findViewById(R.id.topic_name);
    }
}
