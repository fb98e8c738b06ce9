/*
 * Pairs the router view, which shows an error message or switches to a target screen, with the
 * presenter actions: routing by an integer code and reporting an unexpected error.
 */
package com.pelviria.meseemsapp.modules.routing.router.presenter;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

public interface RouterContract {
    interface View extends BaseView {

        void showUnexpectedErrorMessage();

        void navigateToProfilePreferencesScreen();

        void showProductListScreen();

        void showFeedListScreen();

        void showSurveyListScreen();
    }

    interface Actions extends BaseActions {
        void routeToCorrectView(int routeType);

        void unexpectedErrorOccurred();
    }
}
