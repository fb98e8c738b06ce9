/*
 * Wires the dependencies of the account preferences screen and injects them into a
 * PreferencesActivity. The Builder collects a PreferencesModule and an AppComponent, and both are
 * required. The constructor then runs initialize, which builds a chain of providers: small
 * adapters that read shared services from the AppComponent, and module factories wrapped in
 * DoubleCheck so that each use case and the presenter are created once per component instance.
 * inject takes the presenter from the end of that chain and reads an analytics logger straight
 * from the AppComponent. No use case or presenter is built until the first inject call, because
 * the factories hold providers rather than values.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.BlockUserAccountUseCase;
import com.pelviria.domain.usecases.account.CheckEnterInvitationCodeAvailabilityUseCase;
import com.pelviria.domain.usecases.account.DesynchronizeWithFacebookUseCase;
import com.pelviria.domain.usecases.account.RetrieveAndCheckInvitationCodeAvailabilityUseCase;
import com.pelviria.domain.usecases.account.RetrieveUsedInvitationCodeUseCase;
import com.pelviria.domain.usecases.account.SynchronizeWithFacebookUseCase;
import com.pelviria.domain.usecases.account.preferences.GetGeoDistancePreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.GetPushNotificationPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.GetSoundPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.GetWifiVideoUploadPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetGeoDistancePreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetPushNotificationPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetSoundPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetWifiVideoUploadPreferenceUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.PreferencesActivity;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.PreferencesActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.presenter.PreferencesContract;
import com.pelviria.meseemsapp.remoteconfig.AppConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that provides the dependencies of the account preferences screen
 */
public final class DaggerPreferencesComponent implements PreferencesComponent {
    /**
     * The AppComponent adapter fields (schedulers, both session repositories, the account API and
     * AppConfig) are not cached here, so every get() on them asks the AppComponent again.
     */
    private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;
    private Provider<SessionRepository2> sessionRepository2Provider;
    /**
     * Each provide/provides field holds a DoubleCheck wrapper, so the first get() builds the
     * object and every later get() on this component returns that same instance.
     */
    private Provider<GetPushNotificationPreferenceUseCase> provideGetPushPreferenceUseCaseProvider;
    private Provider<GetSoundPreferenceUseCase> provideGetSoundPreferenceUseCaseProvider;
    private Provider<GetWifiVideoUploadPreferenceUseCase> provideGetWifiVideoUploadPreferenceUseCaseProvider;
    private Provider<GetGeoDistancePreferenceUseCase> provideGetGeoDistancePreferenceUseCaseProvider;
    private Provider<SessionRepository> sessionRepositoryProvider;
    private Provider<SetSoundPreferenceUseCase> provideSetSoundPreferenceUseCaseProvider;
    private Provider<SetWifiVideoUploadPreferenceUseCase> provideSetWifiVideoUploadUseCaseProvider;
    private Provider<SetPushNotificationPreferenceUseCase> provideSetPushNotificationPreferenceUseCaseProvider;
    private Provider<SetGeoDistancePreferenceUseCase> provideSetGeoDistancePreferenceUseCaseProvider;
    private Provider<AccountApiService> accountApiServiceProvider;
    private Provider<RetrieveUsedInvitationCodeUseCase> providesRetrieveUsedInvitationCodeUseCaseProvider;
    /**
     * The two invitation-code use cases are only inputs to the combined provider in the next
     * field; the presenter never receives them directly.
     */
    private Provider<CheckEnterInvitationCodeAvailabilityUseCase> providesCheckEnterInvitationCodeAvailabilityUseCaseProvider;
    private Provider<RetrieveAndCheckInvitationCodeAvailabilityUseCase> providesRetrieveAndCheckInvitationCodeAvailabilityUseCaseProvider;
    private Provider<SynchronizeWithFacebookUseCase> providesSynchronizeWithFacebookUseCaseProvider;
    private Provider<BlockUserAccountUseCase> providesBlockUserAccountUseCaseProvider;
    /**
     * Top of the chain: this provider depends, directly or through other providers, on every other
     * provider field.
     */
    private Provider<PreferencesContract.Actions> providePreferencesPresenterProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<DesynchronizeWithFacebookUseCase> providesDesynchronizeWithFacebookUseCaseProvider;
    /**
     * Kept after initialize because inject reads the analytics logger from it directly rather than
     * through a provider field.
     */
    private final AppComponent appComponent;

    /**
     * Private so that instances come only from Builder.build, which has already checked that both
     * arguments were set.
     */
    private DaggerPreferencesComponent(PreferencesModule preferencesModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        // initialize must finish before inject can run, since inject uses
        // providePreferencesPresenterProvider, which initialize assigns last.
        initialize(preferencesModule, appComponent);
    }

    /**
     * Usage: set preferencesModule and appComponent on the returned builder, then call build.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Assignment order matters. Each factory's create captures the provider fields as they are at
     * that moment, so a provider must be assigned before any step that passes it on. For example,
     * if providesRetrieveUsedInvitationCodeUseCaseProvider were assigned after the combined
     * invitation-code provider, the combined factory would capture null and fail on its first
     * get().
     */
    private void initialize(final PreferencesModule preferencesModule, final AppComponent appComponent) {
        // The AppComponent adapters need only the component, so they can be built first; none of
        // them calls the AppComponent until its own get() runs.
        this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(appComponent);
        this.sessionRepository2Provider = new SessionRepository2Provider(appComponent);
        // The four getter use cases all share the same schedulers and SessionRepository2 adapters
        // assigned just above.
        this.provideGetPushPreferenceUseCaseProvider =
                DoubleCheck.provider(
                        PreferencesModule_ProvideGetPushPreferenceUseCaseFactory.create(
                                preferencesModule, executionSchedulersRx2Provider, sessionRepository2Provider));
        this.provideGetSoundPreferenceUseCaseProvider =
                DoubleCheck.provider(
                        PreferencesModule_ProvideGetSoundPreferenceUseCaseFactory.create(
                                preferencesModule, executionSchedulersRx2Provider, sessionRepository2Provider));
        this.provideGetWifiVideoUploadPreferenceUseCaseProvider =
                DoubleCheck.provider(
                        PreferencesModule_ProvideGetWifiVideoUploadPreferenceUseCaseFactory.create(
                                preferencesModule, executionSchedulersRx2Provider, sessionRepository2Provider));
        this.provideGetGeoDistancePreferenceUseCaseProvider =
                DoubleCheck.provider(
                        PreferencesModule_ProvideGetGeoDistancePreferenceUseCaseFactory.create(
                                preferencesModule, executionSchedulersRx2Provider, sessionRepository2Provider));
        // The setter use cases depend on SessionRepository rather than SessionRepository2, and
        // take no schedulers.
        this.sessionRepositoryProvider = new SessionRepositoryProvider(appComponent);
        this.provideSetSoundPreferenceUseCaseProvider =
                DoubleCheck.provider(
                        PreferencesModule_ProvideSetSoundPreferenceUseCaseFactory.create(
                                preferencesModule, sessionRepositoryProvider));
        this.provideSetWifiVideoUploadUseCaseProvider =
                DoubleCheck.provider(
                        PreferencesModule_ProvideSetWifiVideoUploadUseCaseFactory.create(
                                preferencesModule, sessionRepositoryProvider));
        this.provideSetPushNotificationPreferenceUseCaseProvider =
                DoubleCheck.provider(
                        PreferencesModule_ProvideSetPushNotificationPreferenceUseCaseFactory.create(
                                preferencesModule, sessionRepositoryProvider));
        this.provideSetGeoDistancePreferenceUseCaseProvider =
                DoubleCheck.provider(
                        PreferencesModule_ProvideSetGeoDistancePreferenceUseCaseFactory.create(
                                preferencesModule, sessionRepositoryProvider));
        // Needed by the used-invitation-code, Facebook sync, Facebook desync and block-account use
        // cases below, so it is assigned before all four.
        this.accountApiServiceProvider = new AccountApiServiceProvider(appComponent);
        // Takes the account API as well as the schedulers and session store, and is assigned
        // before the combined invitation-code provider that captures it.
        this.providesRetrieveUsedInvitationCodeUseCaseProvider =
                DoubleCheck.provider(
                        PreferencesModule_ProvidesRetrieveUsedInvitationCodeUseCaseFactory.create(
                                preferencesModule,
                                executionSchedulersRx2Provider,
                                sessionRepository2Provider,
                                accountApiServiceProvider));
        this.providesCheckEnterInvitationCodeAvailabilityUseCaseProvider =
                DoubleCheck.provider(
                        PreferencesModule_ProvidesCheckEnterInvitationCodeAvailabilityUseCaseFactory.create(
                                preferencesModule, executionSchedulersRx2Provider, sessionRepository2Provider));
        // Combines the two invitation-code providers above. Because both are DoubleCheck-wrapped,
        // the combined use case receives the single instances held by this component.
        this.providesRetrieveAndCheckInvitationCodeAvailabilityUseCaseProvider =
                DoubleCheck.provider(
                        PreferencesModule_ProvidesRetrieveAndCheckInvitationCodeAvailabilityUseCaseFactory.create(
                                preferencesModule,
                                providesRetrieveUsedInvitationCodeUseCaseProvider,
                                providesCheckEnterInvitationCodeAvailabilityUseCaseProvider));
        this.providesSynchronizeWithFacebookUseCaseProvider =
                DoubleCheck.provider(
                        PreferencesModule_ProvidesSynchronizeWithFacebookUseCaseFactory.create(
                                preferencesModule, accountApiServiceProvider, executionSchedulersRx2Provider));
        this.providesDesynchronizeWithFacebookUseCaseProvider =
                DoubleCheck.provider(
                        PreferencesModule_ProvidesDesynchronizeWithFacebookUseCaseFactory.create(
                                preferencesModule, accountApiServiceProvider, executionSchedulersRx2Provider));
        // The schedulers come before the API here, matching the module method's parameter order,
        // which is the reverse of the Facebook sync providers.
        this.providesBlockUserAccountUseCaseProvider =
                DoubleCheck.provider(
                        PreferencesModule_ProvidesBlockUserAccountUseCaseFactory.create(
                                preferencesModule, executionSchedulersRx2Provider, accountApiServiceProvider));
        // Assigned before the presenter provider, which captures it.
        this.appConfigProvider = new AppConfigProvider(appComponent);
        // Built last because it takes the module plus thirteen of the providers above. Because it
        // is DoubleCheck-wrapped, every inject on this component hands out the same presenter,
        // which is bound to the single view the module holds.
        this.providePreferencesPresenterProvider =
                DoubleCheck.provider(
                        PreferencesModule_ProvidePreferencesPresenterFactory.create(
                                preferencesModule,
                                provideGetPushPreferenceUseCaseProvider,
                                provideGetSoundPreferenceUseCaseProvider,
                                provideGetWifiVideoUploadPreferenceUseCaseProvider,
                                provideGetGeoDistancePreferenceUseCaseProvider,
                                provideSetSoundPreferenceUseCaseProvider,
                                provideSetWifiVideoUploadUseCaseProvider,
                                provideSetPushNotificationPreferenceUseCaseProvider,
                                provideSetGeoDistancePreferenceUseCaseProvider,
                                providesRetrieveAndCheckInvitationCodeAvailabilityUseCaseProvider,
                                providesSynchronizeWithFacebookUseCaseProvider,
                                providesDesynchronizeWithFacebookUseCaseProvider,
                                providesBlockUserAccountUseCaseProvider,
                                appConfigProvider));
    }

    /**
     * Entry point declared by PreferencesComponent; the instance returned by the helper is not
     * used.
     */
    @Override
    public void inject(PreferencesActivity activity) {
        injectPreferencesActivity(activity);
    }

    private PreferencesActivity injectPreferencesActivity(PreferencesActivity instance) {
        // The first call here triggers construction of the whole use-case chain; later calls on
        // the same component reuse the cached presenter.
        PreferencesActivity_MembersInjector.injectPresenter(
                instance, providePreferencesPresenterProvider.get());
        // The logger is fetched from the AppComponent on every injection, and a null result throws
        // NullPointerException instead of leaving the field empty.
        PreferencesActivity_MembersInjector.injectUserActionsEventLogger(
                instance,
                Preconditions.checkNotNull(
                        appComponent.AnalyticsUserActionsLogger(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Collects the two required inputs. Each setter rejects null immediately and build rejects an
     * input that was never set, so a bad setup fails before any provider is wired.
     */
    public static final class Builder {
        private PreferencesModule preferencesModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder preferencesModule(PreferencesModule preferencesModule) {
            this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public PreferencesComponent build() {
            // These checks throw if a setter was never called; a value that was set cannot be
            // null, because the setter already checked it.
            Preconditions.checkBuilderRequirement(preferencesModule, PreferencesModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Returned as the PreferencesComponent interface, so callers see only inject.
            return new DaggerPreferencesComponent(preferencesModule, appComponent);
        }
    }

    /**
     * Exposes AppComponent.appConfig() as a Provider so a factory can take it; each get() calls
     * the component anew and throws NullPointerException on null.
     */
    private static class AppConfigProvider implements Provider<AppConfig> {
        private final AppComponent appComponent;

        AppConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppConfig get() {
            return Preconditions.checkNotNull(
                    appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern as AppConfigProvider, used for the account API.
     */
    private static class AccountApiServiceProvider implements Provider<AccountApiService> {
        private final AppComponent appComponent;

        AccountApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountApiService get() {
            return Preconditions.checkNotNull(
                    appComponent.accountApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern, for the SessionRepository used by the setter use cases.
     */
    private static class SessionRepositoryProvider implements Provider<SessionRepository> {
        private final AppComponent appComponent;

        SessionRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SessionRepository get() {
            return Preconditions.checkNotNull(
                    appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern, for the SessionRepository2 used by the getters and the invitation-code
     * use cases.
     */
    private static class SessionRepository2Provider implements Provider<SessionRepository2> {
        private final AppComponent appComponent;

        SessionRepository2Provider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SessionRepository2 get() {
            return Preconditions.checkNotNull(
                    appComponent.sessionRepository2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern, for the schedulers shared by every Rx-based use case.
     */
    private static class ExecutionSchedulersRx2Provider implements Provider<ExecutionSchedulersRx2> {
        private final AppComponent appComponent;

        ExecutionSchedulersRx2Provider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ExecutionSchedulersRx2 get() {
            return Preconditions.checkNotNull(
                    appComponent.executionSchedulersRx2(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
