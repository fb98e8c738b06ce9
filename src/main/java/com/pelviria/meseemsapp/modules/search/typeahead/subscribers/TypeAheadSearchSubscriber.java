/*
 * Receives the single result of a type-ahead search and drives the view. On success it merges
 * users and topics into one list, hides the spinner, shows the list and echoes the search terms.
 * On failure it shows an error message and an empty result set. The merge walks the topic and user
 * lists with two running counters kept in fields, advancing one each time the ordering names that
 * kind.
 */
package com.pelviria.meseemsapp.modules.search.typeahead.subscribers;

import com.pelviria.R;
import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.domain.usecases.search.TypeAheadSearchOutput;
import com.pelviria.meseemsapp.modules.search.typeahead.TypeAheadSearchContract;
import com.pelviria.meseemsapp.subscribers.BaseSingleSubscriber;

import java.util.ArrayList;
import java.util.List;

public class TypeAheadSearchSubscriber extends BaseSingleSubscriber<TypeAheadSearchContract.View, TypeAheadSearchOutput> {

    /**
     * The query this result belongs to, handed back to the view after the results are shown.
     */
    private final String searchTerms;
    private int userCount;
    private int topicCount;

    public TypeAheadSearchSubscriber(TypeAheadSearchContract.View view, String searchTerms) {
        super(view);
        this.searchTerms = searchTerms;
    }

    @Override
    public void onSuccess(TypeAheadSearchOutput typeAheadSearchOutput) {
        List<Object> sortedResults = sortResults(typeAheadSearchOutput);
        view.hideLoadingSpinner();
        view.showResults(sortedResults);
        view.updateSearchTerms(searchTerms);
    }

    private List<Object> sortResults(TypeAheadSearchOutput typeAheadSearchOutput) {
        int resultsCount = typeAheadSearchOutput.appUserModels.size() + typeAheadSearchOutput.topicModels.size();
        List<Object> typeAheadSearchResults = new ArrayList<>();
        // If there is an ordering for the results, then process them.
        if (resultsCount == typeAheadSearchOutput.resultsOrdering.size()) {
            for (int resultIndex = 0; resultIndex < resultsCount; resultIndex++) {
                // 1 marks a topic, 2 marks a user
                switch (typeAheadSearchOutput.resultsOrdering.get(resultIndex)) {
                    case 1:
                        typeAheadSearchResults.add(typeAheadSearchOutput.topicModels.get(topicCount));
                        topicCount++;
                        break;
                    case 2:
                        typeAheadSearchResults.add(typeAheadSearchOutput.appUserModels.get(userCount));
                        userCount++;
                        break;
                }
            }
        }
        // otherwise just add the results in the same order as they were received.
        else {
            // In the fallback every user comes before every topic, keeping each list's received
            // order.
            typeAheadSearchResults.addAll(typeAheadSearchOutput.appUserModels);
            typeAheadSearchResults.addAll(typeAheadSearchOutput.topicModels);
        }
        return typeAheadSearchResults;
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof WebApiException) {
            WebApiException apiException = (WebApiException) e;
            view.showErrorMessage(apiException.getDisplayMessage());
        }
        else {
            view.showErrorMessage(R.string.unable_to_perform_search);
        }
        view.showEmptyResults();
        view.hideLoadingSpinner();
        // The base class's error handling runs only after the view has been updated.
        super.onError(e);
    }
}
