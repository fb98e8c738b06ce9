/*
 * Runs topic searches for the fragment's view in pages of a fixed length. Each performSearch reads
 * the current user token and builds a search input from the terms, the page length and the offset.
 * It then cancels any search still running and subscribes a new TopicSearchSubscriber, which
 * reports back to the view. Only the latest search's subscription is kept, and unsubscribe cancels
 * it.
 */
package com.pelviria.meseemsapp.modules.search.topic;

import com.pelviria.domain.usecases.search.TopicSearchInput;
import com.pelviria.domain.usecases.search.TopicSearchUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.search.topic.subscribers.TopicSearchSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class TopicSearchPresenter implements TopicSearchContract.Actions {
    /**
     * Number of results requested by every search call.
     */
    private static final int LENGTH = 10;

    private final TopicSearchUseCase topicSearchUseCase;
    private final TopicSearchContract.View view;
    private Subscription searchSubscription;

    public TopicSearchPresenter(final TopicSearchUseCase topicSearchUseCase,
                                final TopicSearchContract.View view) {

        this.topicSearchUseCase = topicSearchUseCase;
        this.view = view;
    }

    @Override
    public void subscribe() {}

    @Override
    public void unsubscribe() {
        // searchSubscription is null until the first search, so there may be nothing to cancel.
        if (searchSubscription != null) {
            searchSubscription.cancel();
        }
    }

    @Override
    public void performSearch(String searchTerms,
                              int offset) {

        final String token = PelviRiaAccountSDK.getUserToken();

        TopicSearchInput topicSearchInput = new TopicSearchInput(token,
                                                                 searchTerms,
                                                                 LENGTH,
                                                                 offset);

        // Canceling first keeps an earlier, slower search from delivering its results after a
        // newer one has started.
        if (searchSubscription != null) {searchSubscription.cancel();}

        searchSubscription = topicSearchUseCase.execute(topicSearchInput)
                                               .subscribe(new TopicSearchSubscriber(view));

    }
}
