/*
 * Holds the views of a topic header, each looked up once by id from a given root, so
 * ShowTopicDetailSubscriber can fill them, show or hide them and attach handlers without repeating
 * the lookups.
 */
package com.pelviria.meseemsapp.modules.social.topicselection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class TopicHeaderView {

    public final LinearLayout container;
    public final ImageView image;
    public final TextView name;
    public final TextView description;
    public final TextView buttonSubscribe;
    public final TextView buttonUnsubscribe;

    /**
     * The casts assume the layout under view holds these ids with these widget types; an id that
     * is absent leaves its field null.
     */
    TopicHeaderView(View view) {
        this.container = (LinearLayout) view.findViewById(R.id.topic_header);
        this.image = (ImageView) view.findViewById(R.id.topic_header_image);
        this.name = (TextView) view.findViewById(R.id.topic_header_name);
        this.description = (TextView) view.findViewById(R.id.topic_header_description);
        this.buttonSubscribe = (TextView) view.findViewById(R.id.topic_header_subscribe);
        this.buttonUnsubscribe = (TextView) view.findViewById(R.id.topic_header_unsubscribe);
    }
}
