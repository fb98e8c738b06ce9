/*
 * Turns a topic search result or failure into calls on the topic search view. Success hides the
 * spinner, passes the topics and the next offset, and marks the list complete when the offset is
 * negative. Failure shows a message and then defers to the base subscriber.
 */
package com.pelviria.meseemsapp.modules.search.topic.subscribers;

import com.pelviria.R;
import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.domain.usecases.search.TopicSearchOutput;
import com.pelviria.meseemsapp.modules.search.topic.TopicSearchContract;
import com.pelviria.meseemsapp.subscribers.BaseSingleSubscriber;

import java.util.ArrayList;
import java.util.List;

public class TopicSearchSubscriber extends BaseSingleSubscriber<TopicSearchContract.View,TopicSearchOutput> {

    public TopicSearchSubscriber(TopicSearchContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(TopicSearchOutput response) {
        // The topic models are copied into a new List of Object, so the view gets its own list
        // instead of the response's list.
        List<Object> topics = new ArrayList<>();
        topics.addAll(response.topicModels);
        view.hideLoadingSpinner();
        view.showResults(topics, response.nextOffset);
        // A negative offset means there is no further page: with nextOffset -1 the results are
        // shown and then the all-loaded state; with 20 only the results are shown.
        if (response.nextOffset < 0) {
            view.showAllTopicsLoaded();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A WebApiException carries its own display text; any other error falls back to a generic
        // string resource.
        if (e instanceof WebApiException) {
            view.showErrorMessage(((WebApiException)e).getDisplayMessage());
        } else {
            view.showErrorMessage(R.string.unable_to_perform_search);
        }
        // The base handling runs only after the view has its error message.
        super.onError(e);
    }
}
