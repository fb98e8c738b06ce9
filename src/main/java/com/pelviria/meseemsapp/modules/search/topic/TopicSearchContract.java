/*
 * Defines the two sides of the topic search screen. The view shows result pages, spinners and
 * errors, and the actions side runs a search from search terms and an offset.
 */
package com.pelviria.meseemsapp.modules.search.topic;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

import java.util.List;

public interface TopicSearchContract {

    interface View extends BaseView {

        void showAllTopicsLoaded();

        void hideResultsList();

        void showLoadingSpinner();

        void hideLoadingSpinner();

        /**
         * type says what kind of rows the list holds; the fragment passes it unchanged to its
         * adapter.
         */
        void showResults(final List<Object> topic, int type);

        void showErrorMessage(final String message);

        void showErrorMessage(int errorMessageResId);

    }

    interface Actions extends BaseActions {

        /**
         * The presenter sends offset in the search request together with its fixed page length.
         */
        void performSearch(final String searchTerms,
                           final int offset);

    }

}
