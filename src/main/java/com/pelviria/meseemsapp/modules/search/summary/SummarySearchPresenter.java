/*
 * Drives the summary search screen. performSearch asks one use case for a first batch of posts,
 * profiles and topics, and loadMorePosts asks a second use case for a further page of posts. Each
 * request sends the account SDK's user token with the search terms, and its results go to a
 * subscriber built around the view. One subscription is held per kind of request, so a new request
 * cancels one of the same kind that is still running, and unsubscribe cancels both when the screen
 * stops.
 */
package com.pelviria.meseemsapp.modules.search.summary;

import com.pelviria.domain.usecases.search.PostSearchInput;
import com.pelviria.domain.usecases.search.PostSearchUseCase;
import com.pelviria.domain.usecases.search.SummarySearchInput;
import com.pelviria.domain.usecases.search.SummarySearchUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.search.summary.subscribers.PostSearchSubscriber;
import com.pelviria.meseemsapp.modules.search.summary.subscribers.SummarySearchSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class SummarySearchPresenter implements SummarySearchContract.Actions {

    /**
     * These are the result counts sent with each request. POST_LENGTH is also the page size used
     * for later post pages.
     */
    private static final int PROFILE_LENGTH = 3;
    private static final int TOPIC_LENGTH = 3;
    private static final int POST_LENGTH = 10;

    private final SummarySearchContract.View view;
    private final SummarySearchUseCase summarySearchUseCase;
    private final PostSearchUseCase postSearchUseCase;

    private Subscription summarySearchSubscription;
    private Subscription postSearchSubscription;

    public SummarySearchPresenter(SummarySearchUseCase summarySearchUseCase, PostSearchUseCase postSearchUseCase, SummarySearchContract.View view) {
        this.summarySearchUseCase = summarySearchUseCase;
        this.postSearchUseCase = postSearchUseCase;
        this.view = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Each field stays null until the first request of its kind, so both checks are needed
        // before cancelling.
        if (summarySearchSubscription != null) {
            summarySearchSubscription.unsubscribe();
        }
        if (postSearchSubscription != null) {
            postSearchSubscription.unsubscribe();
        }
    }

    @Override
    public void performSearch(String searchTerms) {
        view.showLoadingIndicator();
        // A summary search that is still running is dropped before a new one starts, so stale
        // results cannot reach the view after the newer ones.
        if (summarySearchSubscription != null && !summarySearchSubscription.isUnsubscribed()) {
            summarySearchSubscription.unsubscribe();
        }

        // The arguments go in this order: posts, then profiles, then topics.
        SummarySearchInput summarySearchInput =
                new SummarySearchInput(PelviRiaAccountSDK.getUserToken(), searchTerms, POST_LENGTH, PROFILE_LENGTH, TOPIC_LENGTH);
        summarySearchSubscription = summarySearchUseCase.execute(summarySearchInput).subscribe(new SummarySearchSubscriber(view));

    }

    @Override
    public void loadMorePosts(String searchTerms, int page) {
        view.showLoadingIndicator();

        if (postSearchSubscription != null && !postSearchSubscription.isUnsubscribed()) {
            postSearchSubscription.unsubscribe();
        }

        PostSearchInput postSearchInput = new PostSearchInput(PelviRiaAccountSDK.getUserToken(), searchTerms, POST_LENGTH, page);
        // The subscriber also receives the page size along with the view.
        postSearchSubscription = postSearchUseCase.execute(postSearchInput).subscribe(new PostSearchSubscriber(view, POST_LENGTH));
    }
}
