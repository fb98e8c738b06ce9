/*
 * Fills the summary search view with three result groups from one combined search response:
 * profiles, topics and posts. Each group goes to showResults together with the class that tags it.
 * Posts are joined to their authors by id before they are shown, and posts without a matching
 * author are skipped. The loading indicator is hidden just before the posts are shown, and on
 * failure it is hidden with nothing else shown.
 */
package com.pelviria.meseemsapp.modules.search.summary.subscribers;

import com.pelviria.domain.usecases.models.AuthorModel;
import com.pelviria.domain.usecases.models.PostSummaryModel;
import com.pelviria.domain.usecases.models.TopicSummaryModel;
import com.pelviria.domain.usecases.search.SummarySearchOutput;
import com.pelviria.meseemsapp.modules.search.global.viewModels.SearchPostViewModel;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummarySearchSubscriber implements SingleSubscriber<SummarySearchOutput> {

    private final SummarySearchContract.View view;

    public SummarySearchSubscriber(final SummarySearchContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription s) {
    }

    @Override
    public void onSuccess(final SummarySearchOutput summarySearch) {
        //Users

        List<Object> profileResult =  new ArrayList<>();
        // Copied into a List<Object> because showResults takes mixed rows; the class argument
        // tells the view which group the list belongs to.
        profileResult.addAll(summarySearch.getAppUsers());
        view.showResults(profileResult, AuthorModel.class);

        List<Object> topicresult =  new ArrayList<>();
        topicresult.addAll(summarySearch.getTopics());
        view.showResults(topicresult, TopicSummaryModel.class);

        Map<Long, AuthorModel> coordinatesUsers = new HashMap<>();
        for (final AuthorModel user : summarySearch.getAuthors()) {
            coordinatesUsers.put(user.getId(), user);
        }

        final List<Object> results = new ArrayList<>();
        for (final PostSummaryModel post : summarySearch.getPosts()) {
            // A post without a matching author in this response is left out of the post group.
            if (coordinatesUsers.containsKey(post.getAppUserId())) {
                results.add(new SearchPostViewModel(post,
                        coordinatesUsers.get(post.getAppUserId())));
            }
        }
        view.hideLoadingIndicator();
        view.showResults(results, SearchPostViewModel.class);
    }

    @Override
    public void onError(final Throwable ex) {
        // Only the indicator is hidden; no error state is passed to the view.
        view.hideLoadingIndicator();
    }

}
