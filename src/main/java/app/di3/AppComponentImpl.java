package app.di3;

import android.app.Application;
import android.content.Context;

import app.provider.AccountApiServiceProvider;
import app.provider.AccountStateSourceProvider;
import app.provider.ProfileStoreProvider;
import app.provider.FourthServiceFactory;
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
import app.provider.FirstServiceFactory;
import app.provider.SecondServiceFactory;
import app.provider.ThirdServiceFactory;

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

    public Provider<ProfileStore> e;

    public Provider<SettingsStore> f;

    public Provider<AccountStateSource> g;

    public Provider<SurveyRepository> h;

    public Provider<CachedSurveyRepository> i;

    public Provider<SurveyCache> j;

    public Provider<TrophyRepository> k;

    public Provider<AccountApiService> l;

    public Provider<SocialApiService> m;

    public Provider<SurveyApiService> n;

    public Provider<DeviceInfoProvider> o;

    public Provider<NearbySurveysController> p;

    public Provider<ScheduledSurveysController> q;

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
    public ProfileStore getAccountStore() {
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
    public CachedSurveyRepository getSurveyStateRepository() {
        return i.get();
    }

    @Override
    public NearbySurveysController getApiClient() {
        return p.get();
    }

    @Override
    public PermissionChecker getPermissionChecker() {
        return t.get();
    }

    @Override
    public DeviceInfoProvider getAuthProvider() {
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
        this.b = DoubleCheck.provider(SchedulersProvider.create(appModuleParam, this.a));
        this.c = DoubleCheck.provider(AppConfigProvider.create(appModuleParam, this.a));
        this.d = DoubleCheck.provider(AnswerRepositoryProvider.create(featureServiceModuleParam, this.a));
        this.e = DoubleCheck.provider(ProfileStoreProvider.create(featureServiceModuleParam, this.a));
        this.f = DoubleCheck.provider(SettingsStoreProvider.create(featureServiceModuleParam, this.a));
        this.g = DoubleCheck.provider(AccountStateSourceProvider.create(featureServiceModuleParam, this.a));
        this.h = DoubleCheck.provider(FirstServiceFactory.create(featureServiceModuleParam, this.a));
        this.i = DoubleCheck.provider(SecondServiceFactory.create(featureServiceModuleParam, this.a));
        this.j = DoubleCheck.provider(SurveyCacheProvider.create(featureServiceModuleParam, this.a));
        this.k = DoubleCheck.provider(ThirdServiceFactory.create(featureServiceModuleParam, this.a));
        this.l = DoubleCheck.provider(AccountApiServiceProvider.create(apiServiceModuleParam, this.a));
        this.m = DoubleCheck.provider(SocialApiServiceProvider.create(apiServiceModuleParam, this.a));
        this.n = DoubleCheck.provider(SurveyApiServiceProvider.create(apiServiceModuleParam, this.a));
        // Takes only the service module and no other provider.
        this.o = DoubleCheck.provider(ServiceModule_ProvideAuthProviderFactory.create(serviceModuleParam));
        this.p = DoubleCheck.provider(NearbySurveysControllerProvider.create(appModuleParam, this.a));
        this.q = DoubleCheck.provider(ScheduledSurveysControllerProvider.create(appModuleParam, this.a));
        // Must be set before s, which reads this.r.
        this.r = DoubleCheck.provider(ApplicationProvider.create(appModuleParam));
        this.s = DoubleCheck.provider(ApplicationModule_ProvideServiceFactory.create(applicationModuleParam, this.r));
        this.t = DoubleCheck.provider(StorageModule_ProvidePermissionCheckerFactory.create(storageModuleParam, this.a));
        // Must be set before v, which reads this.u.
        this.u = DoubleCheck.provider(SurveyCounterProvider.create(apiServiceModuleParam, this.a));
        this.v = DoubleCheck.provider(FourthServiceFactory.create(featureServiceModuleParam, this.u));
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
