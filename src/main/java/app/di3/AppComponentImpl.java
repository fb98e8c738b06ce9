package app.di3;

import android.app.Application;
import android.content.Context;

import app.provider.AccountApiServiceProvider;
import app.provider.AccountStateSourceFactory;
import app.provider.AccountStoreFactory;
import app.provider.AnswerProcessorFactory;
import app.provider.AnswerRepositoryFactory;
import app.provider.ApiClientFactory;
import app.provider.ApiServiceModule;
import app.provider.ApiSessionFactory;
import app.provider.AppConfigFactory;
import app.provider.AppModule;
import app.provider.ApplicationProvider;
import app.provider.ContextProvider;
import app.provider.FeatureServiceModule;
import app.provider.SchedulerProviderFactory;
import app.provider.SettingsStoreFactory;
import app.provider.SocialApiServiceProvider;
import app.provider.SurveyApiServiceProvider;
import app.provider.SurveyCacheFactory;
import app.provider.SurveyCounterFactory;
import app.provider.SurveyRepositoryFactory;
import app.provider.SurveyStateRepositoryFactory;
import app.provider.TrophyRepositoryFactory;

import api.ApiClient;
import api.ApiSession;
import app.account.AuthProvider;
import app.survey4.SurveyCounter;
import config.AppConfig;
import config.SchedulerProvider;
import permission.PermissionChecker;
import platform.PlatformService;
import processing.AnswerProcessor;
import repository.AnswerRepository;
import repository.SurveyCache;
import repository.SurveyRepository;
import repository.SurveyStateRepository;
import account.AccountStateSource;
import store.AccountStore;
import account.SettingsStore;
import account.TrophyRepository;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.survey.SurveyApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires every service once, at construction; the getters only read the prepared providers.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * a supplies the Context and is an input to most of the providers below.
     */
    public Provider<Context> a;

    public Provider<SchedulerProvider> b;

    public Provider<AppConfig> c;

    public Provider<AnswerRepository> d;

    public Provider<AccountStore> e;

    public Provider<SettingsStore> f;

    public Provider<AccountStateSource> g;

    public Provider<SurveyRepository> h;

    public Provider<SurveyStateRepository> i;

    public Provider<SurveyCache> j;

    public Provider<TrophyRepository> k;

    public Provider<AccountApiService> l;

    public Provider<SocialApiService> m;

    public Provider<SurveyApiService> n;

    public Provider<AuthProvider> o;

    public Provider<ApiClient> p;

    public Provider<ApiSession> q;

    /**
     * r supplies the Application and feeds s.
     */
    public Provider<Application> r;

    public Provider<PlatformService> s;

    public Provider<PermissionChecker> t;

    /**
     * u feeds v, so AnswerProcessor is built from the survey counter, not the context.
     */
    public Provider<SurveyCounter> u;

    public Provider<AnswerProcessor> v;

    /**
     * All wiring happens inside initialize, before any getter can run.
     */
    public AppComponentImpl(AppModule appModuleParam, ApiServiceModule apiServiceModuleParam, FeatureServiceModule featureServiceModuleParam, ApplicationModule applicationModuleParam, ServiceModule serviceModuleParam, StorageModule storageModuleParam) {
        this.initialize(appModuleParam, apiServiceModuleParam, featureServiceModuleParam, applicationModuleParam, serviceModuleParam, storageModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every getter delegates to a provider wrapped by DoubleCheck.provider; how it reuses
     * instances is decided there.
     */
    @Override
    public AccountStateSource getAccountStateSource() {
        return g.get();
    }

    @Override
    public TrophyRepository getTrophyRepository() {
        return k.get();
    }

    @Override
    public AccountStore getAccountStore() {
        return e.get();
    }

    @Override
    public SettingsStore getSettingsStore() {
        return f.get();
    }

    @Override
    public AnswerRepository getAnswerRepository() {
        return d.get();
    }

    @Override
    public SurveyRepository getSurveyRepository() {
        return h.get();
    }

    @Override
    public SurveyStateRepository getSurveyStateRepository() {
        return i.get();
    }

    @Override
    public ApiClient getApiClient() {
        return p.get();
    }

    @Override
    public PermissionChecker getPermissionChecker() {
        return t.get();
    }

    @Override
    public AuthProvider getAuthProvider() {
        return o.get();
    }

    @Override
    public PlatformService getPlatformService() {
        return s.get();
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
        return b.get();
    }

    @Override
    public AppConfig getAppConfig() {
        return c.get();
    }

    @Override
    public AnswerProcessor getAnswerProcessor() {
        return v.get();
    }

    @Override
    public AccountApiService getAccountApiService() {
        return l.get();
    }

    @Override
    public SocialApiService getSocialApiService() {
        return m.get();
    }

    @Override
    public SurveyApiService getSurveyApiService() {
        return n.get();
    }

    @Override
    public Context getContext() {
        return a.get();
    }

    /**
     * Order matters: each provider field must be assigned before a later factory captures it.
     * Reading this.a, this.r or this.u too early would pass null, and that null would fail only
     * when get() runs.
     */
    public final void initialize(final AppModule appModuleParam, final ApiServiceModule apiServiceModuleParam, final FeatureServiceModule featureServiceModuleParam, final ApplicationModule applicationModuleParam, final ServiceModule serviceModuleParam, final StorageModule storageModuleParam) {
        // Must come first, because nearly every factory below takes this.a.
        this.a = DoubleCheck.provider(ContextProvider.create(appModuleParam));
        this.b = DoubleCheck.provider(SchedulerProviderFactory.create(appModuleParam, this.a));
        this.c = DoubleCheck.provider(AppConfigFactory.create(appModuleParam, this.a));
        this.d = DoubleCheck.provider(AnswerRepositoryFactory.create(featureServiceModuleParam, this.a));
        this.e = DoubleCheck.provider(AccountStoreFactory.create(featureServiceModuleParam, this.a));
        this.f = DoubleCheck.provider(SettingsStoreFactory.create(featureServiceModuleParam, this.a));
        this.g = DoubleCheck.provider(AccountStateSourceFactory.create(featureServiceModuleParam, this.a));
        this.h = DoubleCheck.provider(SurveyRepositoryFactory.create(featureServiceModuleParam, this.a));
        this.i = DoubleCheck.provider(SurveyStateRepositoryFactory.create(featureServiceModuleParam, this.a));
        this.j = DoubleCheck.provider(SurveyCacheFactory.create(featureServiceModuleParam, this.a));
        this.k = DoubleCheck.provider(TrophyRepositoryFactory.create(featureServiceModuleParam, this.a));
        this.l = DoubleCheck.provider(AccountApiServiceProvider.create(apiServiceModuleParam, this.a));
        this.m = DoubleCheck.provider(SocialApiServiceProvider.create(apiServiceModuleParam, this.a));
        this.n = DoubleCheck.provider(SurveyApiServiceProvider.create(apiServiceModuleParam, this.a));
        // Takes only the service module and no other provider.
        this.o = DoubleCheck.provider(ServiceModule_ProvideAuthProviderFactory.create(serviceModuleParam));
        this.p = DoubleCheck.provider(ApiClientFactory.create(appModuleParam, this.a));
        this.q = DoubleCheck.provider(ApiSessionFactory.create(appModuleParam, this.a));
        // Must be set before s, which reads this.r.
        this.r = DoubleCheck.provider(ApplicationProvider.create(appModuleParam));
        this.s = DoubleCheck.provider(ApplicationModule_ProvideServiceFactory.create(applicationModuleParam, this.r));
        this.t = DoubleCheck.provider(StorageModule_ProvidePermissionCheckerFactory.create(storageModuleParam, this.a));
        // Must be set before v, which reads this.u.
        this.u = DoubleCheck.provider(SurveyCounterFactory.create(apiServiceModuleParam, this.a));
        this.v = DoubleCheck.provider(AnswerProcessorFactory.create(featureServiceModuleParam, this.u));
    }

    /**
     * Collects modules for AppComponentImpl. Only appModule is required.
     */
    public static final class Builder {

        public AppModule appModule;

        public ApiServiceModule apiServiceModule;

        public FeatureServiceModule featureServiceModule;

        public ApplicationModule applicationModule;

        public ServiceModule serviceModule;

        public StorageModule storageModule;

        public Builder() {
        }

        /**
         * Setters throw NullPointerException on null at once, before build can substitute a
         * default.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public AppComponent build() {
            // appModule has no default; build throws IllegalStateException if it was never set.
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            // Each module left unset falls back to a new default instance.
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
            return new AppComponentImpl(this.appModule, this.apiServiceModule, this.featureServiceModule, this.applicationModule, this.serviceModule, this.storageModule);
        }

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
