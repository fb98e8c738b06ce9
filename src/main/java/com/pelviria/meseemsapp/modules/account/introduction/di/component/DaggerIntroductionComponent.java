/*
 * Builds the providers for one introduction screen and writes their values into the activity. The
 * Builder collects the module and the application component, and both are required. The
 * constructor then wires two providers: one for the logger, which asks the application component
 * on each get(), and one for the presenter, which wraps the module factory in DoubleCheck. inject
 * sets the activity's logger and presenter fields. The presenter is built on the first inject and
 * reused by later ones on the same component.
 */
package com.pelviria.meseemsapp.modules.account.introduction.di.component;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.introduction.IntroductionActivity;
import com.pelviria.meseemsapp.modules.account.introduction.IntroductionActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.account.introduction.IntroductionPresenter;
import com.pelviria.meseemsapp.modules.account.introduction.di.IntroductionModule;
import com.pelviria.meseemsapp.modules.account.introduction.di.IntroductionModule_ProvidesIntroductionPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph of one IntroductionActivity: the presenter from IntroductionModule and the
 * analytics logger from the application's component.
 */
public final class DaggerIntroductionComponent implements IntroductionComponent {
    private final AppComponent applicationComponent;

    /**
     * Resolves on every get() by asking the application component and caches nothing itself, so
     * any reuse of the logger comes from the application component.
     */
    private Provider<AnalyticsEventLogger> analyticsUserActionsLoggerProvider;

    private Provider<IntroductionPresenter> providesIntroductionPresenterProvider;

    private DaggerIntroductionComponent(IntroductionModule introductionModuleParam, AppComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
        initialize(introductionModuleParam, applicationComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final IntroductionModule introductionModuleParam, final AppComponent applicationComponentParam) {
        this.analyticsUserActionsLoggerProvider = new AnalyticsUserActionsLoggerProvider(applicationComponentParam);
        // DoubleCheck makes the first get() build the presenter and every later get() return that
        // same instance. This gives the presenter its per-activity scope: a second inject on this
        // component gets the same presenter, with its lastPageLogged flag kept.
        this.providesIntroductionPresenterProvider = DoubleCheck.provider(
                IntroductionModule_ProvidesIntroductionPresenterFactory.create(introductionModuleParam, analyticsUserActionsLoggerProvider));
    }

    @Override
    public void inject(IntroductionActivity activity) {
        injectIntroductionActivity(activity);
    }

    private IntroductionActivity injectIntroductionActivity(IntroductionActivity instance) {
        // The logger for this field comes from the application component directly, not through the
        // provider field. Both paths apply the same null check with the same message.
        IntroductionActivity_MembersInjector.injectAnalyticsLogger(instance, Preconditions.checkNotNull(
                applicationComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
        IntroductionActivity_MembersInjector.injectPresenter(instance, providesIntroductionPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private IntroductionModule introductionModule;

        private AppComponent applicationComponent;

        private Builder() {
        }

        public Builder introductionModule(IntroductionModule introductionModule) {
            this.introductionModule = Preconditions.checkNotNull(introductionModule);
            return this;
        }

        public Builder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public IntroductionComponent build() {
            // build throws IllegalStateException if either setter was never called. The setters
            // themselves already reject null arguments.
            Preconditions.checkBuilderRequirement(introductionModule, IntroductionModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new DaggerIntroductionComponent(introductionModule, applicationComponent);
        }
    }

    private static class AnalyticsUserActionsLoggerProvider implements Provider<AnalyticsEventLogger> {
        private final AppComponent applicationComponent;

        AnalyticsUserActionsLoggerProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AnalyticsEventLogger get() {
            return Preconditions.checkNotNull(applicationComponent.AnalyticsUserActionsLogger(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
