/*
 * Carries the carousel's view and navigator into the object graph. The module is built with both,
 * and its one provider method combines them with the logger the graph supplies to make a
 * presenter.
 */
package com.pelviria.meseemsapp.modules.account.introduction.di;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.introduction.IntroductionNavigator;
import com.pelviria.meseemsapp.modules.account.introduction.IntroductionPresenter;
import com.pelviria.meseemsapp.modules.account.introduction.IntroductionView;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the carousel's view and navigator; the presenter it provides is bound to both.
 */
@Module
public class IntroductionModule {

    private final IntroductionView view;
    private final IntroductionNavigator navigator;

    public IntroductionModule(IntroductionView view, IntroductionNavigator navigator) {
        this.view = view;
        this.navigator = navigator;
    }

    /**
     * Scoped to the activity, so one component hands out the same presenter to every request.
     * Without the scope, each injection would build a new presenter with its own last-page flag.
     */
    @PerActivity
    @Provides
    IntroductionPresenter providesIntroductionPresenter(AnalyticsEventLogger analyticsEventLogger) {
        return new IntroductionPresenter(view, navigator, analyticsEventLogger);
    }
}
