/*
 * Defines the summary search screen's three roles. The router combines the global search post,
 * profile and topic routers and adds navigation to more profile or topic results. The view
 * receives results tagged by class, and the presenter starts a search and pages further posts from
 * a start offset.
 */
package com.pelviria.meseemsapp.modules.search.summary;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;
import com.pelviria.meseemsapp.modules.search.global.SearchContract;

import java.util.List;

public interface SummarySearchContract {
    //region interfaces
    interface Router extends SearchContract.PostRouter, SearchContract.ProfileRouter, SearchContract.TopicRouter {
        //region Router
        void navigateToMoreResultsProfile(String searchTerms);
        void navigateToMoreResultsTopic(String searchTerms);
        //endregion
    }

    interface View extends BaseView {
        //region View
        <T> void showResults(List<Object> results, Class<T> resultClass);
        void showAllPostsLoaded();
        void showUnableToLoad();
        void showLoadingIndicator();
        void hideLoadingIndicator();
        //endregion
    }

    interface Actions extends BaseActions {
        //region Presenter
        void performSearch(String searchTerms);

        void loadMorePosts(final String searchTerms, final int start);
        //endregion
    }
    //endregion
}
