/*
 * Shows the detail header for a topic delivered by an Rx stream. Each topic hides the topic list,
 * makes the header visible, fills in its icon, name and description, and connects its subscribe
 * and unsubscribe buttons to the listener. The listener is held through a weak reference; once it
 * is gone, onNext changes nothing and onError does nothing. The loading dialog is dismissed after
 * a topic is shown or on an error, not on completion.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.subscribers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.modules.social.topicselection.TopicDetailListener;
import com.pelviria.meseemsapp.modules.social.topicselection.TopicHeaderView;

import java.lang.ref.WeakReference;

import rx.Subscriber;

public class ShowTopicDetailSubscriber extends Subscriber<TopicModel> {

    private WeakReference<TopicDetailListener> listener;
    private TopicHeaderView topicHeaderView;
    private RecyclerView recyclerViewTopic;

    public ShowTopicDetailSubscriber(TopicDetailListener listener, TopicHeaderView topicHeaderView,
                                     RecyclerView recyclerViewTopic) {
        this.listener = new WeakReference<>(listener);
        this.topicHeaderView = topicHeaderView;
        this.recyclerViewTopic = recyclerViewTopic;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        final TopicDetailListener listener = this.listener.get();
        if (listener != null) {
            listener.dismissLoadingDialog();
        }
    }

    @Override
    public void onNext(TopicModel topicModel) {
        showTopicDetail(topicModel);
    }

    private void showTopicDetail(final TopicModel topicModel) {
        final TopicDetailListener listener = this.listener.get();
        if (listener != null) {
            listener.updateSelectedTopicModel(topicModel);

            // The list and the header take the same screen, so the list is hidden while the header
            // shows.
            recyclerViewTopic.setVisibility(View.GONE);
            topicHeaderView.container.setVisibility(View.VISIBLE);

            //load icon
            Glide.with(listener.getContext())
                    .load(topicModel.getIconUrl())
                    .placeholder(R.drawable.logo_grey)
                    .circleCrop()
                    .into(topicHeaderView.image);
            //set name
            topicHeaderView.name.setText(topicModel.getName());

            //set description
            topicHeaderView.description.setText(topicModel.getTopicDescription());

            //subscribe
            topicHeaderView.buttonSubscribe.setOnClickListener(null);
            // These click handlers capture the strong local listener, so it stays reachable for as
            // long as the header buttons hold them.
            topicHeaderView.buttonSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSubscribe(topicModel.getId());
                }
            });

            //unsubscribe
            topicHeaderView.buttonUnsubscribe.setOnClickListener(null);
            topicHeaderView.buttonUnsubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onUnsubscribe(topicModel.getId());
                }
            });


            // A subscribed topic shows only the unsubscribe button and an unsubscribed one only
            // the subscribe button; for example, isSubscribed true gives subscribe GONE and
            // unsubscribe VISIBLE.
            if (topicModel.isSubscribed()) {
                controlHeaderSubscription(View.GONE, View.VISIBLE);

            } else {
                controlHeaderSubscription(View.VISIBLE, View.GONE);
            }

            listener.dismissLoadingDialog();
        }
    }

    private void controlHeaderSubscription(int subscribeVisibility, int unsubscribeVisibility) {
        topicHeaderView.buttonSubscribe.setVisibility(subscribeVisibility);
        topicHeaderView.buttonUnsubscribe.setVisibility(unsubscribeVisibility);
    }
}
