/*
 * Turns one page of post search results into rows for the summary search view. onSuccess indexes
 * the returned authors by id and pairs each post with its author as a SearchPostViewModel. It then
 * hides the loading indicator, shows the rows, and compares the returned post count with the page
 * size given at construction to tell whether the end of the results was reached. A failure only
 * switches the view to its unable-to-load state.
 */
package com.pelviria.meseemsapp.modules.search.summary.subscribers;

import com.pelviria.domain.usecases.models.AuthorModel;
import com.pelviria.domain.usecases.models.PostSummaryModel;
import com.pelviria.domain.usecases.search.PostSearchOutput;
import com.pelviria.meseemsapp.modules.search.global.viewModels.SearchPostViewModel;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostSearchSubscriber implements SingleSubscriber<PostSearchOutput> {

    private final SummarySearchContract.View view;
    /**
     * Number of posts requested per page, compared with the returned post count to detect the last
     * page.
     */
    private final int searchLength;

    public PostSearchSubscriber(final SummarySearchContract.View view, int searchLength) {
        this.view = view;
        this.searchLength = searchLength;
    }

    @Override
    public void onSubscribe(final Subscription s) {

    }

    @Override
    public void onSuccess(final PostSearchOutput output) {

        // Authors keyed by id, so each post's author is found without a nested loop; a later
        // author with the same id replaces an earlier one.
        Map<Long, AuthorModel> coordinatesUsers = new HashMap<>();
        for (final AuthorModel user : output.getAuthors()) {
            coordinatesUsers.put(user.getId(), user);
        }

        final List<Object> results = new ArrayList<>();
        for (final PostSummaryModel post : output.getPosts()) {
            // Posts whose author id is missing from the returned authors are dropped, so fewer
            // rows than posts can be shown; the last-page test below still counts the returned
            // posts.
            if (coordinatesUsers.containsKey(post.getAppUserId())) {
                results.add(new SearchPostViewModel(post,
                        coordinatesUsers.get(post.getAppUserId())));
            }
        }
        view.hideLoadingIndicator();
        view.showResults(results, SearchPostViewModel.class);

        // A page shorter than the requested size, e.g. 7 posts for a size of 10, is taken as the
        // last one.
        if(output.getPosts().size() < searchLength) {
            view.showAllPostsLoaded();
        }
    }

    @Override
    public void onError(final Throwable ex) {
        // No rows are passed on failure; only the unable-to-load state is shown.
        view.showUnableToLoad();
    }
}
