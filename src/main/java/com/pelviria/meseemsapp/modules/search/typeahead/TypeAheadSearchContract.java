/*
 * Defines the type-ahead search contract: what the view must display, the single search action the
 * presenter offers, and the navigation the router performs.
 */
package com.pelviria.meseemsapp.modules.search.typeahead;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;
import com.pelviria.meseemsapp.modules.search.global.SearchContract;

import java.util.List;

public interface TypeAheadSearchContract {
    interface View extends BaseView {

        /**
         * Takes a string resource id; the overload below takes ready text such as a server
         * message.
         */
        void showErrorMessage(int message);

        void showErrorMessage(String message);

        void showEmptyResults();

        /**
         * Models are Object so mixed item types can share one result list.
         */
        void showResults(List<Object> models);

        void showLoadingSpinner();

        void hideLoadingSpinner();

        void updateSearchTerms(String searchTerms);
    }

    interface Actions extends BaseActions {
        void performSearch(String searchTerms);
    }

    /**
     * Combines profile and topic navigation from the global search contract with opening the full
     * results for given terms.
     */
    interface Router extends SearchContract.ProfileRouter, SearchContract.TopicRouter {
        void navigateToMoreResults(String searchTerms);
    }
}
