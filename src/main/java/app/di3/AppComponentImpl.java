/*
 * Builds and holds the app's dependency graph. The Builder collects module instances, build()
 * fills in defaults and calls the constructor, and initialize() wires one lazily created, cached
 * provider per service from those modules. Providers are chained: most take contextProvider and a
 * few take another provider, which fixes the order in which fields are assigned. Each AppComponent
 * getter calls get() on its provider, so a service is created on first request and reused
 * afterwards.
 */
package app.di3;

import android.app.Application;
import android.content.Context;

import app.provider.AccountApiServiceProvider;
import app.provider.AccountStateSourceProvider;
import app.provider.ProfileStoreProvider;
import app.provider.AnswerProcessorProvider;
import app.provider.AnswerRepositoryProvider;
import app.provider.NearbySurveysControllerProvider;
import app.provider.ApiServiceModule;
import app.provider.ScheduledSurveysControllerProvider;
import app.provider.AppConfigProvider;
import app.provider.AppModule;
import app.provider.ApplicationProvider;
import app.provider.ContextProvider;
import app.provider.FeatureServiceModule;
import app.provider.SchedulersProvider;
import app.provider.SettingsStoreProvider;
import app.provider.SocialApiServiceProvider;
import app.provider.SurveyApiServiceProvider;
import app.provider.SurveyCacheProvider;
import app.provider.SurveyCounterProvider;
import app.provider.SurveyRepositoryProvider;
import app.provider.CachedSurveyRepositoryProvider;
import app.provider.TrophyRepositoryProvider;

import contracts.NearbySurveysController;
import contracts.ScheduledSurveysController;
import com.pelviria.meseemsaccountsdk.DeviceInfoProvider;
import app.survey4.SurveyCounter;
import scheduling.AppConfig;
import scheduling.SchedulerProvider;
import permission.PermissionChecker;
import platform.PlatformService;
import processing.AnswerProcessor;
import repository.AnswerRepository;
import repository.SurveyCache;
import repository.SurveyRepository;
import repository.CachedSurveyRepository;
import account.AccountStateSource;
import account.ProfileStore;
import account.SettingsStore;
import account.TrophyRepository;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.survey.SurveyApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {

    /**
     * Supplies the Context and is an input to most of the providers below.
     */
    public Provider<Context> contextProvider;

    public Provider<SchedulerProvider> schedulerProviderProvider;

    public Provider<AppConfig> appConfigProvider;

    public Provider<AnswerRepository> answerRepositoryProvider;

    /**
     * Backs getAccountStore, which returns a ProfileStore.
     */
    public Provider<ProfileStore> profileStoreProvider;

    public Provider<SettingsStore> settingsStoreProvider;

    public Provider<AccountStateSource> accountStateSourceProvider;

    public Provider<SurveyRepository> surveyRepositoryProvider;

    /**
     * Backs getSurveyStateRepository.
     */
    public Provider<CachedSurveyRepository> cachedSurveyRepositoryProvider;

    public Provider<SurveyCache> surveyCacheProvider;

    public Provider<TrophyRepository> trophyRepositoryProvider;

    public Provider<AccountApiService> accountApiServiceProvider;

    public Provider<SocialApiService> socialApiServiceProvider;

    public Provider<SurveyApiService> surveyApiServiceProvider;

    /**
     * Backs getAuthProvider; its factory takes only the ServiceModule and no context.
     */
    public Provider<DeviceInfoProvider> deviceInfoProviderProvider;

    /**
     * Backs getApiClient.
     */
    public Provider<NearbySurveysController> nearbySurveysControllerProvider;

    public Provider<ScheduledSurveysController> scheduledSurveysControllerProvider;

    /**
     * Supplies the Application and feeds platformServiceProvider.
     */
    public Provider<Application> applicationProvider;

    /**
     * Its PlatformService is built from the Application's application context, not from
     * contextProvider.
     */
    public Provider<PlatformService> platformServiceProvider;

    /**
     * Built from StorageModule and contextProvider; backs getPermissionChecker.
     */
    public Provider<PermissionChecker> permissionCheckerProvider;

    /**
     * Feeds answerProcessorProvider, so AnswerProcessor is built from the survey counter, not the
     * context.
     */
    public Provider<SurveyCounter> surveyCounterProvider;

    public Provider<AnswerProcessor> answerProcessorProvider;

    /**
     * Runs initialize so every provider field is set before the component is returned. No service
     * exists yet, because each DoubleCheck wrapper builds its value on the first get().
     */
    public AppComponentImpl(AppModule appModuleParam, ApiServiceModule apiServiceModuleParam, FeatureServiceModule featureServiceModuleParam, ApplicationModule applicationModuleParam, ServiceModule serviceModuleParam, StorageModule storageModuleParam) {
        this.initialize(appModuleParam, apiServiceModuleParam, featureServiceModuleParam, applicationModuleParam, serviceModuleParam, storageModuleParam);
    }

    /**
     * Set at least appModule on the returned Builder, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each getter returns its provider's cached value. The first call for a type runs the module
     * factory, and later calls return that same instance for the life of this component.
     */
    @Override
    public AccountStateSource getAccountStateSource() {
        return accountStateSourceProvider.get();
    }

    @Override
    public TrophyRepository getTrophyRepository() {
        return trophyRepositoryProvider.get();
    }

    @Override
    public ProfileStore getAccountStore() {
        return profileStoreProvider.get();
    }

    @Override
    public SettingsStore getSettingsStore() {
        return settingsStoreProvider.get();
    }

    @Override
    public AnswerRepository getAnswerRepository() {
        return answerRepositoryProvider.get();
    }

    @Override
    public SurveyRepository getSurveyRepository() {
        return surveyRepositoryProvider.get();
    }

    @Override
    public CachedSurveyRepository getSurveyStateRepository() {
        return cachedSurveyRepositoryProvider.get();
    }

    @Override
    public NearbySurveysController getApiClient() {
        return nearbySurveysControllerProvider.get();
    }

    @Override
    public PermissionChecker getPermissionChecker() {
        return permissionCheckerProvider.get();
    }

    @Override
    public DeviceInfoProvider getAuthProvider() {
        return deviceInfoProviderProvider.get();
    }

    @Override
    public PlatformService getPlatformService() {
        return platformServiceProvider.get();
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
        return schedulerProviderProvider.get();
    }

    @Override
    public AppConfig getAppConfig() {
        return appConfigProvider.get();
    }

    @Override
    public AnswerProcessor getAnswerProcessor() {
        return answerProcessorProvider.get();
    }

    @Override
    public AccountApiService getAccountApiService() {
        return accountApiServiceProvider.get();
    }

    @Override
    public SocialApiService getSocialApiService() {
        return socialApiServiceProvider.get();
    }

    @Override
    public SurveyApiService getSurveyApiService() {
        return surveyApiServiceProvider.get();
    }

    @Override
    public Context getContext() {
        // Returns the same cached Context object that the factories below resolve from
        // contextProvider.
        return contextProvider.get();
    }

    /**
     * Order matters: each provider field must be assigned before a later factory captures it.
     * Reading this.contextProvider, this.applicationProvider or this.surveyCounterProvider too
     * early would pass null, and that null would fail only when get() runs.
     */
    public final void initialize(final AppModule appModuleParam, final ApiServiceModule apiServiceModuleParam, final FeatureServiceModule featureServiceModuleParam, final ApplicationModule applicationModuleParam, final ServiceModule serviceModuleParam, final StorageModule storageModuleParam) {
        // Must come first, because nearly every factory below takes this.contextProvider.
        this.contextProvider = DoubleCheck.provider(ContextProvider.create(appModuleParam));
        // The scheduler and config come from AppModule, as the context itself does.
        this.schedulerProviderProvider = DoubleCheck.provider(SchedulersProvider.create(appModuleParam, this.contextProvider));
        this.appConfigProvider = DoubleCheck.provider(AppConfigProvider.create(appModuleParam, this.contextProvider));
        // The stores and repositories in this run all come from FeatureServiceModule with the
        // shared context.
        this.answerRepositoryProvider = DoubleCheck.provider(AnswerRepositoryProvider.create(featureServiceModuleParam, this.contextProvider));
        this.profileStoreProvider = DoubleCheck.provider(ProfileStoreProvider.create(featureServiceModuleParam, this.contextProvider));
        this.settingsStoreProvider = DoubleCheck.provider(SettingsStoreProvider.create(featureServiceModuleParam, this.contextProvider));
        this.accountStateSourceProvider = DoubleCheck.provider(AccountStateSourceProvider.create(featureServiceModuleParam, this.contextProvider));
        this.surveyRepositoryProvider = DoubleCheck.provider(SurveyRepositoryProvider.create(featureServiceModuleParam, this.contextProvider));
        this.cachedSurveyRepositoryProvider = DoubleCheck.provider(CachedSurveyRepositoryProvider.create(featureServiceModuleParam, this.contextProvider));
        this.surveyCacheProvider = DoubleCheck.provider(SurveyCacheProvider.create(featureServiceModuleParam, this.contextProvider));
        this.trophyRepositoryProvider = DoubleCheck.provider(TrophyRepositoryProvider.create(featureServiceModuleParam, this.contextProvider));
        // The three API services come from ApiServiceModule with the shared context.
        this.accountApiServiceProvider = DoubleCheck.provider(AccountApiServiceProvider.create(apiServiceModuleParam, this.contextProvider));
        this.socialApiServiceProvider = DoubleCheck.provider(SocialApiServiceProvider.create(apiServiceModuleParam, this.contextProvider));
        this.surveyApiServiceProvider = DoubleCheck.provider(SurveyApiServiceProvider.create(apiServiceModuleParam, this.contextProvider));
        // Takes no context. The module creates a new DeviceInfoProviderImpl on each call, but
        // DoubleCheck keeps the first one, so getAuthProvider returns a single instance.
        this.deviceInfoProviderProvider = DoubleCheck.provider(ServiceModule_ProvideAuthProviderFactory.create(serviceModuleParam));
        // Both survey controllers come from AppModule with the shared context.
        this.nearbySurveysControllerProvider = DoubleCheck.provider(NearbySurveysControllerProvider.create(appModuleParam, this.contextProvider));
        this.scheduledSurveysControllerProvider = DoubleCheck.provider(ScheduledSurveysControllerProvider.create(appModuleParam, this.contextProvider));
        // Must be set before platformServiceProvider, which reads this.applicationProvider.
        this.applicationProvider = DoubleCheck.provider(ApplicationProvider.create(appModuleParam));
        // Uses applicationModuleParam, which build() replaces with new ApplicationModule() when
        // none was set.
        this.platformServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideServiceFactory.create(applicationModuleParam, this.applicationProvider));
        // The StorageModule checker receives the resolved Context only when it is first requested.
        this.permissionCheckerProvider = DoubleCheck.provider(StorageModule_ProvidePermissionCheckerFactory.create(storageModuleParam, this.contextProvider));
        // Must be set before answerProcessorProvider, which reads this.surveyCounterProvider.
        this.surveyCounterProvider = DoubleCheck.provider(SurveyCounterProvider.create(apiServiceModuleParam, this.contextProvider));
        this.answerProcessorProvider = DoubleCheck.provider(AnswerProcessorProvider.create(featureServiceModuleParam, this.surveyCounterProvider));
    }

    /**
     * Collects the six modules; appModule is the only one build() requires.
     */
    public static final class Builder {

        /**
         * Required: build() throws if this is still null.
         */
        public AppModule appModule;

        public ApiServiceModule apiServiceModule;

        public FeatureServiceModule featureServiceModule;

        public ApplicationModule applicationModule;

        /**
         * Set only by assigning this public field; otherwise build() supplies new ServiceModule().
         */
        public ServiceModule serviceModule;

        /**
         * Set only by assigning this public field; otherwise build() supplies new StorageModule().
         */
        public StorageModule storageModule;

        public Builder() {
        }

        /**
         * checkNotNull throws NullPointerException on null, so a null argument is never mistaken
         * for "unset" and silently replaced by a default.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException naming AppModule when appModule was never set, before
            // any defaults are filled in.
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            // Each optional module left null is replaced by a fresh instance from its no-argument
            // constructor.
            if (this.apiServiceModule == null) {
                this.apiServiceModule = new ApiServiceModule();
            }
            if (this.featureServiceModule == null) {
                this.featureServiceModule = new FeatureServiceModule();
            }
            if (this.applicationModule == null) {
                this.applicationModule = new ApplicationModule();
            }
            if (this.serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (this.storageModule == null) {
                this.storageModule = new StorageModule();
            }
            // The builder keeps its module references. A second build() therefore reuses the same
            // module objects but creates a new component with its own cached services.
            return new AppComponentImpl(this.appModule, this.apiServiceModule, this.featureServiceModule, this.applicationModule, this.serviceModule, this.storageModule);
        }

        /**
         * Rejects null like the other setters; appModule has no default to fall back on.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
            this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
            return this;
        }

        public Builder featureServiceModule(FeatureServiceModule featureServiceModule) {
            this.featureServiceModule = Preconditions.checkNotNull(featureServiceModule);
            return this;
        }
    }
}
