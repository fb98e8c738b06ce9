/*
 * Builds the trophy screen's object graph. The builder takes a TrophyModule and an AppComponent,
 * and the constructor stores the AppComponent and then runs initialize. Initialize chains
 * providers so that app-level services feed four use-case factories, and those four feed the
 * presenter factory. Nothing is created during setup: the first inject pulls the presenter, which
 * pulls each use case, which pulls the app services it needs. Use cases and the presenter are
 * cached per component by DoubleCheck, while app services and the analytics logger are asked from
 * the AppComponent each time a provider is read.
 */
package com.pelviria.meseemsapp.modules.account.trophy.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.LoadTrophiesUseCase;
import com.pelviria.domain.usecases.account.MarkTrophiesAsReceivedUseCase;
import com.pelviria.domain.usecases.account.RetrieveTrophiesUseCase;
import com.pelviria.domain.usecases.account.UpdateTrophiesUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.trophy.TrophyFragment;
import com.pelviria.meseemsapp.modules.account.trophy.TrophyFragment_MembersInjector;
import com.pelviria.meseemsapp.modules.account.trophy.presenter.TrophyPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance owns its own set of providers and caches, so two components built separately never
 * share a presenter or a use case.
 */
public final class DaggerTrophyComponent implements TrophyComponent {

    /**
     * Kept after setup because injectTrophyFragment asks it for the analytics logger on every
     * inject, outside the provider chain built in initialize.
     */
    private final AppComponent appComponent;
    /**
     * Assigned only in initialize; the four use-case fields and the presenter field end up holding
     * DoubleCheck wrappers, so each yields one instance for the life of this component.
     */
    private Provider<LoadTrophiesUseCase> provideLoadTrophiesUseCaseProvider;
    private Provider<MarkTrophiesAsReceivedUseCase> markTrophiesAsReceivedUseCaseProvider;
    private Provider<RetrieveTrophiesUseCase> providesRetrieveTrophiesUseCaseProvider;
    private Provider<TrophyPresenter> provideTrophyPresenterProvider;
    private Provider<UpdateTrophiesUseCase> provideUpdateTrophiesUseCaseProvider;
    /**
     * These four hold the small AppComponent-backed providers declared below, which keep no value
     * and call the matching AppComponent method on every get.
     */
    private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;
    private Provider<AccountApiService> accountApiServiceProvider;
    private Provider<TrophyRepositoryRx2> trophyRepositoryRx2Provider;
    private Provider<SessionRepository2> sessionRepository2Provider;
    private Provider<SocialApiService> socialApiServiceProvider;

    /**
     * Private so that instances come only from Builder.build, which has already rejected a missing
     * module or AppComponent.
     */
    private DaggerTrophyComponent(final TrophyModule trophyModuleParam, final AppComponent appComponentParam) {

        this.appComponent = appComponentParam;

        // initialize dependencies
        initialize(trophyModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each create call captures the current value of the provider fields
     * passed to it. Every provider must therefore be assigned before the factory that takes it; a
     * factory created earlier would hold null and throw a NullPointerException on its first get.
     * The presenter factory comes last because it takes all four use-case providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TrophyModule trophyModuleParam, final AppComponent appComponentParam) {

        // No AppComponent method is called here; these wrappers only store the reference and defer
        // each lookup to their get.
        this.executionSchedulersRx2Provider =
                new ExecutionSchedulersRx2Provider(appComponentParam);
        this.accountApiServiceProvider =
                new AccountApiServiceProvider(appComponentParam);
        this.trophyRepositoryRx2Provider = new TrophyRepositoryRx2Provider(appComponentParam);
        // DoubleCheck.provider makes the first get build the use case and every later get return
        // that same object, with locking so that concurrent first calls still create just one.
        this.provideUpdateTrophiesUseCaseProvider =
                DoubleCheck.provider(TrophyModule_ProvideUpdateTrophiesUseCaseFactory.create(
                        trophyModuleParam,
                        executionSchedulersRx2Provider,
                        accountApiServiceProvider,
                        trophyRepositoryRx2Provider
                ));
        this.provideLoadTrophiesUseCaseProvider =
                DoubleCheck.provider(TrophyModule_ProvideLoadTrophiesUseCaseFactory.create(
                        trophyModuleParam,
                        executionSchedulersRx2Provider,
                        trophyRepositoryRx2Provider
                ));
        // Takes the same three inputs as the update use case, yet gets its own factory and its own
        // cached instance.
        this.markTrophiesAsReceivedUseCaseProvider =
                DoubleCheck.provider(TrophyModule_MarkTrophiesAsReceivedUseCaseFactory.create(
                        trophyModuleParam, executionSchedulersRx2Provider,
                        accountApiServiceProvider,
                        trophyRepositoryRx2Provider
                ));
        // The session and social providers are needed only by the retrieve use case, so they are
        // assigned just before its factory captures them.
        this.sessionRepository2Provider =
                new SessionRepository2Provider(appComponentParam);
        this.socialApiServiceProvider =
                new SocialApiServiceProvider(appComponentParam);
        this.providesRetrieveTrophiesUseCaseProvider =
                DoubleCheck.provider(
                        TrophyModule_ProvidesRetrieveTrophiesUseCaseFactory.create(
                                trophyModuleParam,
                                executionSchedulersRx2Provider,
                                sessionRepository2Provider,
                                socialApiServiceProvider)
                );
        // Cached like the use cases, so every fragment injected through this component receives
        // the same presenter. For example, two inject calls on one component share one presenter,
        // while a component built from another TrophyModule gets its own presenter bound to that
        // module's view.
        this.provideTrophyPresenterProvider = DoubleCheck.provider(
                TrophyModule_ProvideTrophyPresenterFactory.create(
                        trophyModuleParam,
                        provideUpdateTrophiesUseCaseProvider,
                        provideLoadTrophiesUseCaseProvider,
                        markTrophiesAsReceivedUseCaseProvider,
                        providesRetrieveTrophiesUseCaseProvider
                )
        );
    }

    /**
     * Delegates to injectTrophyFragment and drops its return value; the first call here is what
     * triggers creation of the presenter and its four use cases.
     */
    @Override
    public void inject(final TrophyFragment fragment) {

        injectTrophyFragment(fragment);
    }

    /**
     * Sets the logger first and the presenter second, so a null logger from the AppComponent
     * throws before any presenter or use case is created.
     */
    private TrophyFragment injectTrophyFragment(final TrophyFragment instance) {

        // Fetched from the AppComponent anew on each injection; this component keeps no copy of
        // the logger.
        TrophyFragment_MembersInjector.injectUserActionsEventLogger(
                instance,
                Preconditions.checkNotNull(
                        appComponent.AnalyticsUserActionsLogger(),
                        "Cannot return null from a non-@Nullable component method"
                )
        );
        // The first get runs the whole chain: the presenter factory reads the update, load, mark
        // and retrieve providers in that order, and each builds its use case from its app
        // services. Later gets return the cached presenter.
        TrophyFragment_MembersInjector.injectPresenter(
                instance,
                provideTrophyPresenterProvider.get()
        );
        return instance;
    }

    /**
     * Factory for AppComponent dependency.
     */
    private static class AccountApiServiceProvider implements Provider<AccountApiService> {
        private final AppComponent appComponent;

        AccountApiServiceProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountApiService get() {
            // Calls the AppComponent on every get and throws a NullPointerException with this
            // message if it returns null; the four providers below follow the same pattern.
            return Preconditions.checkNotNull(
                    appComponent.accountApiService(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Factory for AppComponent dependency.
     */
    private static class ExecutionSchedulersRx2Provider
            implements Provider<ExecutionSchedulersRx2> {

        private final AppComponent appComponent;

        ExecutionSchedulersRx2Provider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ExecutionSchedulersRx2 get() {
            // Passed to all four use-case factories, so the AppComponent's executionSchedulersRx2
            // is called up to four times, once as each use case is first built.
            return Preconditions.checkNotNull(
                    appComponent.executionSchedulersRx2(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Factory for AppComponent dependency.
     */
    private static class TrophyRepositoryRx2Provider implements Provider<TrophyRepositoryRx2> {

        private final AppComponent appComponent;

        TrophyRepositoryRx2Provider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TrophyRepositoryRx2 get() {
            // Shared by the update, load and mark factories, so trophyRepositoryRx2 is called up
            // to three times, once per use case on its first build.
            return Preconditions.checkNotNull(
                    appComponent.trophyRepositoryRx2(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Factory for AppComponent dependency.
     */
    private static class SessionRepository2Provider
            implements Provider<SessionRepository2> {

        private final AppComponent appComponent;

        SessionRepository2Provider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SessionRepository2 get() {
            return Preconditions.checkNotNull(
                    appComponent.sessionRepository2(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Factory for AppComponent dependency.
     */
    private static class SocialApiServiceProvider implements Provider<SocialApiService> {

        private final AppComponent appComponent;

        SocialApiServiceProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public SocialApiService get() {
            return Preconditions.checkNotNull(
                    appComponent.socialApiService(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Builder for TrophyComponent.
     */
    public static final class Builder {
        /**
         * Both stay null until their setters run; build checks them before constructing the
         * component.
         */
        private TrophyModule trophyModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Module needed to provide TrophyPresenter.
         */
        public Builder trophyModule(final TrophyModule trophyModuleParam) {
            // Rejects null at once with a NullPointerException; calling again replaces the earlier
            // module.
            this.trophyModule = Preconditions.checkNotNull(trophyModuleParam);
            return this;
        }

        /**
         * Component needed to provide dependencies from parent.
         */
        public Builder appComponent(final AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        /**
         * Builds the component.
         */
        public TrophyComponent build() {
            // Throws an IllegalStateException naming the missing type if a setter was never
            // called; the module is checked before the AppComponent.
            Preconditions.checkBuilderRequirement(this.trophyModule, TrophyModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            // Each call makes a fresh component with empty caches, even when the same builder is
            // reused.
            return new DaggerTrophyComponent(this.trophyModule, this.appComponent);
        }
    }
}
