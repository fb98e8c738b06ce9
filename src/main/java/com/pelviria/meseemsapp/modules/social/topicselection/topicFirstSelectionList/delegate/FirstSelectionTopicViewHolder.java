/*
 * Holds the views of one topic row. These are the icon image, the topic name and a counter text,
 * found by id when the holder is created. The row delegates use the counter only for selected
 * topics and hide it for unselected ones.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.delegate;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class FirstSelectionTopicViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final TextView name;
    public final TextView subscriptionCounter;

    public FirstSelectionTopicViewHolder(final View view) {
        super(view);

        this.image = view.findViewById(R.id.topic_background_image);
        this.subscriptionCounter = view.findViewById(R.id.topic_subscription_counter);
        this.name = view.findViewById(R.id.topic_name);
    }
}
