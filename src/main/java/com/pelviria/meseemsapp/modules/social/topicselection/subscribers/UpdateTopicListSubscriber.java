package com.pelviria.meseemsapp.modules.social.topicselection.subscribers;

import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.modules.social.topicselection.TopicListAdapter;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.util.List;

/**
 * Replaces the adapter's topics with the loaded list. Errors leave the current list unchanged and
 * are shown by the view as its generic error dialog.
 */
public class UpdateTopicListSubscriber implements SingleSubscriber<List<TopicModel>> {

    private TopicListAdapter topicListAdapter;
    private View view;

    public UpdateTopicListSubscriber(TopicListAdapter topicListAdapter, View view) {
        this.topicListAdapter = topicListAdapter;
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {

    }

    @Override
    public void onSuccess(List<TopicModel> value) {
        // A null adapter skips the update. A null list would throw in setTopics.
        if (topicListAdapter != null) {
            topicListAdapter.setTopics(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        view.showGenericErrorDialog();
    }

    /**
     * The screen that shows the list.
     */
    public interface View {
        void showGenericErrorDialog();
    }
}
