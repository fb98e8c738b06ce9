/*
 * Maps an event code to one screen change on the held view and falls back to the view's error
 * message for any other code. unsubscribe cancels the subscriptions held in the presenter's own
 * set.
 */
package com.pelviria.meseemsapp.modules.routing.router.presenter;

import com.pelviria.meseemsapp.modules.account.alertlist.EventCode;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class RouterPresenter implements RouterContract.Actions {

    RouterContract.View routerView;
    private final CompositeSubscription subscriptions;

    public RouterPresenter(RouterContract.View routerView) {
        this.routerView = routerView;
        subscriptions = new CompositeSubscriptionSetImpl();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public void routeToCorrectView(int routeType) {
        // Example: EventCode.RedirectToProductList leads to showProductListScreen, while a code
        // matching no case goes through unexpectedErrorOccurred to the error message.
        switch (routeType) {
            case EventCode.RedirectToProfilePreferences:
                routerView.navigateToProfilePreferencesScreen();
                break;
            case EventCode.RedirectToProductList:
                routerView.showProductListScreen();
                break;
            case EventCode.RedirectToSurveyList:
                routerView.showSurveyListScreen();
                break;
            default:
                // An unknown code still gives the user a visible error rather than no reaction.
                unexpectedErrorOccurred();

        }
    }

    @Override
    public void unexpectedErrorOccurred() {
        routerView.showUnexpectedErrorMessage();
    }
}
