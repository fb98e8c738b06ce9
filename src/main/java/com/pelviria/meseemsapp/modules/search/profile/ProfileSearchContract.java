package com.pelviria.meseemsapp.modules.search.profile;

import androidx.annotation.StringRes;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

import java.util.List;

public interface ProfileSearchContract {

    /**
     * Both showErrorMessage overloads exist so callers can pass either a string resource id or a
     * ready string.
     */
    interface View extends BaseView {

        /**
         * Notify the view to show loaded profiles.
         *
         * @param profiles loaded profiles
         */
        void showResults(List<Object> profiles);

        /**
         * Tells the view that no more profiles are awaiting to be loaded.
         */
        void showAllProfilesLoaded();

        /**
         * Hides profile search results list.
         */
        void hideResultsList();

        /**
         * Shows a loading spinner.
         */
        void showLoadingSpinner();

        /**
         * Hides a loading spinner.
         */
        void hideLoadingSpinner();

        /**
         * Shows an error message.
         *
         * @param errorMessageResourceId Id string resource to show as error message.
         */
        void showErrorMessage(@StringRes int errorMessageResourceId);

		/**
		 * Shows an error message.
		 *
		 * @param errorMessage String to show as error message.
		 */
        void showErrorMessage(String errorMessage);

	}

    /**
     * The page number is passed straight into the search input, and each page asks for a fixed
     * number of profiles set by the presenter.
     */
    interface Actions  extends BaseActions {

        /**
         * Performs a new search and notifies the View to show the results.
         *
         * @param searchedTerm term to be searched
         * @param page profiles page
         */
        void performSearch(String searchedTerm, int page);

	}
}
