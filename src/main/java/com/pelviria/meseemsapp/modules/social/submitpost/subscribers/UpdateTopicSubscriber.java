/*
 * Writes the name of each emitted TopicModel into the given TextView; errors and completion leave
 * the text as it was.
 */
package com.pelviria.meseemsapp.modules.social.submitpost.subscribers;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelviria.domain.usecases.models.TopicModel;

import rx.Subscriber;

public class UpdateTopicSubscriber extends Subscriber<TopicModel> {

    private TextView textViewTopic;

    public UpdateTopicSubscriber(final @NonNull TextView textViewTopic) {
        this.textViewTopic = textViewTopic;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(final @NonNull TopicModel topic) {
        // Each emission overwrites the previous name, so the view shows the latest topic.
        this.textViewTopic.setText(topic.getName());
    }
}
