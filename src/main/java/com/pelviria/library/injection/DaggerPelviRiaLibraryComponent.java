/*
 * Assembles the library's dependency graph. It holds one lazily created, memoized provider for
 * each object that PelviRiaLibraryComponent exposes, and each interface method simply asks its
 * provider for that object. Objects come from three modules: PelviRiaLibraryModule for the
 * context, schedulers and app services, StorageModule for repositories, and NetworkingModule for
 * API services. Every factory except the context one also receives the context provider. Callers
 * get an instance through builder(), supply the modules and call build(), after which each
 * accessor returns the same object on every call for that component.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.geolocation.GeoLocationApiService;
import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.system.SystemApiService;
import com.pelviria.domain.repositories.account.AlertRepository;
import com.pelviria.domain.repositories.account.NotificationRepository;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.account.TrophyRepository;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepository;
import com.pelviria.domain.repositories.loyalty.OrderRepository;
import com.pelviria.domain.repositories.loyalty.ProductRepository;
import com.pelviria.domain.repositories.loyalty.TransactionRepository;
import com.pelviria.domain.repositories.social.TopicRepository;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.services.RetrieveNearbySurveysService;
import com.pelviria.domain.services.RetrieveScheduledSurveysService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.library.appservices.AuthenticationService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider field is assigned exactly once, in initialize during construction, and is only
 * read afterwards, so a built component never changes which instance an accessor returns.
 */
@SuppressWarnings("unchecked")
public final class DaggerPelviRiaLibraryComponent implements PelviRiaLibraryComponent {

    /**
     * Assigned first in initialize because every other factory is created with this field's value
     * at that moment. Moving it later would hand those factories a null provider.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Memoized like the context, so every consumer of this component shares one
     * ExecutionSchedulers instance.
     */
    private Provider<ExecutionSchedulers> provideExecutionSchedulersProvider;

    /**
     * The repository providers that follow are all backed by StorageModule factories, each given
     * the storage module and the context provider.
     */
    private Provider<AlertRepository> providesAlertRepositoryProvider;

    private Provider<SessionRepository> providesSessionRepositoryProvider;

    private Provider<OrderRepository> providesOrderRepositoryProvider;

    private Provider<OrderNotificationRepository> providesOrderNotificationRepositoryProvider;

    private Provider<TransactionRepository> providesTransactionRepositoryProvider;

    private Provider<NotificationRepository> providesNotificationRepositoryProvider;

    private Provider<SurveyRepository> providesSurveyRepositoryProvider;

    private Provider<ReservableSurveyRepository> providesReservableSurveyRepositoryProvider;

    private Provider<TopicRepository> providesTopicRepositoryProvider;

    private Provider<ProductRepository> providesProductRepositoryProvider;

    private Provider<TrophyRepository> providesTrophyRepositoryProvider;

    /**
     * The API service providers that follow are backed by NetworkingModule factories, each given
     * the networking module and the context provider.
     */
    private Provider<AccountApiService> providesAccountApiServiceProvider;

    private Provider<SocialApiService> providesSocialApiServiceProvider;

    private Provider<SurveyApiService> providesSurveyApiServiceProvider;

    private Provider<LoyaltyApiService> providesLoyaltyApiServiceProvider;

    private Provider<GeoLocationApiService> providesGeolocationApiServiceProvider;

    private Provider<SystemApiService> providesSystemApiServiceProvider;

    /**
     * AuthenticationService is the one app-level type from this library's own appservices package,
     * and it is built with the same context provider as the domain services after it.
     */
    private Provider<AuthenticationService> providesAuthenticationServiceProvider;

    private Provider<FacebookService> providesFacebookServiceProvider;

    private Provider<RetrieveScheduledSurveysService> providesRetrieveScheduledSurveysServiceProvider;

    private Provider<RetrieveNearbySurveysService> providesRetrieveNearbySurveysServiceProvider;

    private Provider<PostsChangesDispatcher> providesPostsChangesDispatcherProvider;

    /**
     * Private, so construction happens only through Builder.build(), which ensures that all three
     * modules are non-null before initialize runs.
     */
    private DaggerPelviRiaLibraryComponent(
            PelviRiaLibraryModule pelviRiaLibraryModuleParam,
            NetworkingModule networkingModuleParam,
            StorageModule storageModuleParam) {
        initialize(pelviRiaLibraryModuleParam, networkingModuleParam, storageModuleParam);
    }

    /**
     * Each call returns an independent Builder. Components built from different builders share no
     * instances, because each component creates its own providers.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates every provider but no actual objects. Each factory is wrapped in
     * DoubleCheck.provider, which defers the factory call until the first get() and then caches
     * the result, with locking so that concurrent first requests still receive one instance. The
     * MissingPermission suppression silences Android lint for this method.
     */
    @SuppressWarnings("MissingPermission")
    private void initialize(
            final PelviRiaLibraryModule pelviRiaLibraryModuleParam,
            final NetworkingModule networkingModuleParam,
            final StorageModule storageModuleParam) {
        // Single application context from PelviRiaLibraryModule, shared by every other provider in
        // this component.
        this.provideApplicationContextProvider =
                DoubleCheck.provider(
                        PelviRiaLibraryModule_ProvideApplicationContextFactory.create(
                                pelviRiaLibraryModuleParam));
        // Receives the context provider rather than a Context, so the first request for schedulers
        // is what resolves the context, if nothing else has resolved it yet.
        this.provideExecutionSchedulersProvider =
                DoubleCheck.provider(
                        PelviRiaLibraryModule_ProvideExecutionSchedulersFactory.create(
                                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
        // For example, if alertRepository() is never called, StorageModule's alert-repository
        // method never runs. The first call runs it once, and later calls return the cached
        // repository.
        this.providesAlertRepositoryProvider =
                DoubleCheck.provider(
                        StorageModule_ProvidesAlertRepositoryFactory.create(
                                storageModuleParam, provideApplicationContextProvider));
        // All repository factories share the one StorageModule instance passed into initialize.
        this.providesSessionRepositoryProvider =
                DoubleCheck.provider(
                        StorageModule_ProvidesSessionRepositoryFactory.create(
                                storageModuleParam, provideApplicationContextProvider));
        this.providesOrderRepositoryProvider =
                DoubleCheck.provider(
                        StorageModule_ProvidesOrderRepositoryFactory.create(
                                storageModuleParam, provideApplicationContextProvider));
        this.providesOrderNotificationRepositoryProvider =
                DoubleCheck.provider(
                        StorageModule_ProvidesOrderNotificationRepositoryFactory.create(
                                storageModuleParam, provideApplicationContextProvider));
        this.providesTransactionRepositoryProvider =
                DoubleCheck.provider(
                        StorageModule_ProvidesTransactionRepositoryFactory.create(
                                storageModuleParam, provideApplicationContextProvider));
        this.providesNotificationRepositoryProvider =
                DoubleCheck.provider(
                        StorageModule_ProvidesNotificationRepositoryFactory.create(
                                storageModuleParam, provideApplicationContextProvider));
        this.providesSurveyRepositoryProvider =
                DoubleCheck.provider(
                        StorageModule_ProvidesSurveyRepositoryFactory.create(
                                storageModuleParam, provideApplicationContextProvider));
        this.providesReservableSurveyRepositoryProvider =
                DoubleCheck.provider(
                        StorageModule_ProvidesReservableSurveyRepositoryFactory.create(
                                storageModuleParam, provideApplicationContextProvider));
        this.providesTopicRepositoryProvider =
                DoubleCheck.provider(
                        StorageModule_ProvidesTopicRepositoryFactory.create(
                                storageModuleParam, provideApplicationContextProvider));
        this.providesProductRepositoryProvider =
                DoubleCheck.provider(
                        StorageModule_ProvidesProductRepositoryFactory.create(
                                storageModuleParam, provideApplicationContextProvider));
        this.providesTrophyRepositoryProvider =
                DoubleCheck.provider(
                        StorageModule_ProvidesTrophyRepositoryFactory.create(
                                storageModuleParam, provideApplicationContextProvider));
        // Each API service is memoized per component, so every caller of, for example,
        // accountApiService() shares one instance.
        this.providesAccountApiServiceProvider =
                DoubleCheck.provider(
                        NetworkingModule_ProvidesAccountApiServiceFactory.create(
                                networkingModuleParam, provideApplicationContextProvider));
        this.providesSocialApiServiceProvider =
                DoubleCheck.provider(
                        NetworkingModule_ProvidesSocialApiServiceFactory.create(
                                networkingModuleParam, provideApplicationContextProvider));
        this.providesSurveyApiServiceProvider =
                DoubleCheck.provider(
                        NetworkingModule_ProvidesSurveyApiServiceFactory.create(
                                networkingModuleParam, provideApplicationContextProvider));
        this.providesLoyaltyApiServiceProvider =
                DoubleCheck.provider(
                        NetworkingModule_ProvidesLoyaltyApiServiceFactory.create(
                                networkingModuleParam, provideApplicationContextProvider));
        this.providesGeolocationApiServiceProvider =
                DoubleCheck.provider(
                        NetworkingModule_ProvidesGeolocationApiServiceFactory.create(
                                networkingModuleParam, provideApplicationContextProvider));
        this.providesSystemApiServiceProvider =
                DoubleCheck.provider(
                        NetworkingModule_ProvidesSystemApiServiceFactory.create(
                                networkingModuleParam, provideApplicationContextProvider));
        // App-level services come from PelviRiaLibraryModule. Like the others, each is created once
        // on first request and then reused.
        this.providesAuthenticationServiceProvider =
                DoubleCheck.provider(
                        PelviRiaLibraryModule_ProvidesAuthenticationServiceFactory.create(
                                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
        this.providesFacebookServiceProvider =
                DoubleCheck.provider(
                        PelviRiaLibraryModule_ProvidesFacebookServiceFactory.create(
                                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
        this.providesRetrieveScheduledSurveysServiceProvider =
                DoubleCheck.provider(
                        PelviRiaLibraryModule_ProvidesRetrieveScheduledSurveysServiceFactory.create(
                                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
        // The scheduled and nearby survey services have separate providers, so each is created
        // independently and requesting one never creates the other.
        this.providesRetrieveNearbySurveysServiceProvider =
                DoubleCheck.provider(
                        PelviRiaLibraryModule_ProvidesRetrieveNearbySurveysServiceFactory.create(
                                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
        // Last assignment. After this line every field is non-null and the component is ready for
        // its accessors.
        this.providesPostsChangesDispatcherProvider =
                DoubleCheck.provider(
                        PelviRiaLibraryModule_ProvidesPostsChangesDispatcherFactory.create(
                                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
    }

    /**
     * Each accessor only delegates to its provider's get(). The first call on a component builds
     * the object, and the context if it is needed, and repeated calls return the identical
     * instance.
     */
    @Override
    public Context applicationContext() {
        return provideApplicationContextProvider.get();
    }

    /**
     * Every caller of this component gets the same instance, so all work scheduled through it
     * shares one ExecutionSchedulers configuration.
     */
    @Override
    public ExecutionSchedulers executionSchedulers() {
        return provideExecutionSchedulersProvider.get();
    }

    @Override
    public AlertRepository alertRepository() {
        return providesAlertRepositoryProvider.get();
    }

    @Override
    public SessionRepository sessionRepository() {
        return providesSessionRepositoryProvider.get();
    }

    @Override
    public OrderRepository orderRepository() {
        return providesOrderRepositoryProvider.get();
    }

    @Override
    public OrderNotificationRepository orderNotificationRepository() {
        return providesOrderNotificationRepositoryProvider.get();
    }

    @Override
    public TransactionRepository transactionRepository() {
        return providesTransactionRepositoryProvider.get();
    }

    @Override
    public NotificationRepository notificationRepository() {
        return providesNotificationRepositoryProvider.get();
    }

    @Override
    public SurveyRepository surveyRepository() {
        return providesSurveyRepositoryProvider.get();
    }

    @Override
    public ReservableSurveyRepository reservableSurveyRepository() {
        return providesReservableSurveyRepositoryProvider.get();
    }

    @Override
    public TopicRepository topicRepository() {
        return providesTopicRepositoryProvider.get();
    }

    @Override
    public ProductRepository productRepository() {
        return providesProductRepositoryProvider.get();
    }

    @Override
    public TrophyRepository trophyRepository() {
        return providesTrophyRepositoryProvider.get();
    }

    @Override
    public AccountApiService accountApiService() {
        return providesAccountApiServiceProvider.get();
    }

    @Override
    public SocialApiService socialApiService() {
        return providesSocialApiServiceProvider.get();
    }

    @Override
    public SurveyApiService surveyApiService() {
        return providesSurveyApiServiceProvider.get();
    }

    @Override
    public LoyaltyApiService loyaltyApiService() {
        return providesLoyaltyApiServiceProvider.get();
    }

    @Override
    public GeoLocationApiService geolocationApiService() {
        return providesGeolocationApiServiceProvider.get();
    }

    @Override
    public SystemApiService systemApiService() {
        return providesSystemApiServiceProvider.get();
    }

    /**
     * The first call creates the service through PelviRiaLibraryModule with the component's
     * context, and later calls return that same object.
     */
    @Override
    public AuthenticationService authenticationService() {
        return providesAuthenticationServiceProvider.get();
    }

    @Override
    public FacebookService facebookService() {
        return providesFacebookServiceProvider.get();
    }

    @Override
    public RetrieveScheduledSurveysService retrieveScheduledSurveysService() {
        return providesRetrieveScheduledSurveysServiceProvider.get();
    }

    @Override
    public RetrieveNearbySurveysService retrieveNearbySurveysService() {
        return providesRetrieveNearbySurveysServiceProvider.get();
    }

    @Override
    public PostsChangesDispatcher postChangesDispatcher() {
        return providesPostsChangesDispatcherProvider.get();
    }

    /**
     * PelviRiaLibraryModule must be supplied. NetworkingModule and StorageModule are optional and
     * fall back to default instances in build().
     */
    public static final class Builder {
        /**
         * Required module. It stays null until its setter is called, and build() rejects it while
         * it is still null.
         */
        private PelviRiaLibraryModule pelviRiaLibraryModule;

        private NetworkingModule networkingModule;

        private StorageModule storageModule;

        private Builder() {

        }

        /**
         * Preconditions.checkNotNull rejects null with a NullPointerException right here, instead
         * of letting a null module fail later inside a factory. Calling a setter again replaces
         * the earlier module.
         */
        public Builder pelviRiaLibraryModule(PelviRiaLibraryModule pelviRiaLibraryModule) {
            this.pelviRiaLibraryModule = Preconditions.checkNotNull(pelviRiaLibraryModule);
            return this;
        }

        public Builder networkingModule(NetworkingModule networkingModule) {
            this.networkingModule = Preconditions.checkNotNull(networkingModule);
            return this;
        }

        public Builder storageModule(StorageModule storageModule) {
            this.storageModule = Preconditions.checkNotNull(storageModule);
            return this;
        }

        /**
         * Throws IllegalStateException through checkBuilderRequirement when pelviRiaLibraryModule
         * was never set. Otherwise it returns a new component, so each build() call yields its own
         * set of memoized objects.
         */
        public PelviRiaLibraryComponent build() {
            Preconditions.checkBuilderRequirement(pelviRiaLibraryModule, PelviRiaLibraryModule.class);
            // Defaults are written back into the Builder's fields, so a second build() on the same
            // Builder reuses the same NetworkingModule and StorageModule instances.
            if (networkingModule == null) {
                this.networkingModule = new NetworkingModule();
            }
            if (storageModule == null) {
                this.storageModule = new StorageModule();
            }
            // The constructor runs initialize immediately, but because every provider is lazy, no
            // module method runs until an accessor is called.
            return new DaggerPelviRiaLibraryComponent(
                    pelviRiaLibraryModule, networkingModule, storageModule);
        }
    }
}
