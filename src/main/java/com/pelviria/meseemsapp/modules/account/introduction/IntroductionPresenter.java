package com.pelviria.meseemsapp.modules.account.introduction;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.analytics.events.IntroductionClickEnterAnalyticsEvent;
import com.pelviria.domain.analytics.events.IntroductionClickRegisterAnalyticsEvent;
import com.pelviria.domain.analytics.events.IntroductionLastDescriptionScreenAnalyticsEvent;
import com.pelviria.domain.analytics.events.IntroductionWelcomeScreenAnalyticsEvent;
import com.pelviria.meseemsapp.BaseActions;

/**
 * Presenter of the onboarding carousel: logs the screens the user sees and the buttons the user
 * taps, and sends the Enter and Register taps to the navigator.
 */
public class IntroductionPresenter implements BaseActions {

    private final IntroductionView view;
    private final IntroductionNavigator navigator;
    private final AnalyticsEventLogger analyticsLogger;

    private boolean lastPageLogged;

    public IntroductionPresenter(IntroductionView view, IntroductionNavigator navigator,
                                 AnalyticsEventLogger analyticsLogger) {
        this.view = view;
        this.navigator = navigator;
        this.analyticsLogger = analyticsLogger;
    }

    /**
     * The carousel is on screen again: the welcome screen is logged.
     */
    @Override
    public void subscribe() {
        analyticsLogger.log(new IntroductionWelcomeScreenAnalyticsEvent());
    }

    @Override
    public void unsubscribe() {

    }

    /**
     * Called on every scroll callback while the last page shows; the last page is logged once per
     * presenter.
     */
    public void onLastPageReached() {
        if (!lastPageLogged) {
            lastPageLogged = true;
            analyticsLogger.log(new IntroductionLastDescriptionScreenAnalyticsEvent());
        }
    }

    public void onLoginButtonClicked() {
        analyticsLogger.log(new IntroductionClickEnterAnalyticsEvent());
        navigator.openLogin();
    }

    public void onSignupButtonClicked() {
        analyticsLogger.log(new IntroductionClickRegisterAnalyticsEvent());
        navigator.openSignUp();
    }
}
