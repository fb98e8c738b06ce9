/*
 * Callbacks the topic detail flow uses to reach its screen: context, loading dialog, subscription
 * requests and the selected topic.
 */
package com.pelviria.meseemsapp.modules.social.topicselection;

import android.content.Context;

import com.pelviria.domain.usecases.models.TopicModel;

public interface TopicDetailListener {

    void dismissLoadingDialog();

    Context getContext();

    void onSubscribe(long topicId);

    void onUnsubscribe(long topicId);

    void updateSelectedTopicModel(TopicModel selectedTopicModel);
}
