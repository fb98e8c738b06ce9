/*
 * Builds the account SDK's use cases and their collaborators lazily and caches them in one map
 * keyed by class. Most provides methods create their object on the first call and return the same
 * instance afterwards. Use cases get their dependencies through the other provides methods, so the
 * schedulers, session repositories and API service are built once and shared. The nested Builder
 * fills map entries ahead of time; because a provider only creates an object when its key is
 * absent, those entries replace the defaults.
 */
package com.pelviria.meseemsaccountsdk;

import android.content.Context;

import com.pelviria.domain.networking.ServerUrl;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.account.SyncSessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.AuthenticateUserUseCase;
import com.pelviria.domain.usecases.account.AuthenticateWithFacebookUseCase;
import com.pelviria.domain.usecases.account.CheckFacebookSynchronizationUseCase;
import com.pelviria.domain.usecases.account.LoadDeviceInfoUseCase;
import com.pelviria.domain.usecases.account.LoadUserIdUseCase;
import com.pelviria.domain.usecases.account.LoadUserIdUseCaseSyncImpl;
import com.pelviria.domain.usecases.account.LoadUserPointsUseCase;
import com.pelviria.domain.usecases.account.LoadUserPointsUseCaseSyncImpl;
import com.pelviria.domain.usecases.account.LoadUserProfileUseCase;
import com.pelviria.domain.usecases.account.LoadUserTokenUseCase;
import com.pelviria.domain.usecases.account.LoadUserTokenUseCaseSyncImpl;
import com.pelviria.domain.usecases.account.LogoutUserUseCase;
import com.pelviria.domain.usecases.account.SaveDeviceInfoUseCase;
import com.pelviria.domain.usecases.account.UpdateDeviceIdUseCase;
import com.pelviria.domain.usecases.models.DeviceInfoModel;

import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

class DefaultInjector implements Injector {

    /**
     * Base address given to Retrofit through ServerUrl.of; it is not used when the Builder
     * supplies an AccountApiService.
     */
    private static final String BASE_URL = "https://api.service.example";

    /**
     * Values are cast back to the key's type when read, so each key must hold an instance of that
     * exact type or the matching provides method throws ClassCastException.
     */
    private final HashMap<Class, Object> dependencies = new HashMap<>();

    private final Context context;

    /**
     * Private so that instances come only from Builder, which can seed the map before any provider
     * runs.
     */
    private DefaultInjector(Context context) {
        this.context = context;
    }

    /**
     * Built on the first call from the scheduler, session repository and API service providers;
     * each of these may be a default built here or an object supplied through the Builder.
     */
    @Override
    public AuthenticateUserUseCase providesAuthenticateUserUseCase() {
        if (!dependencies.containsKey(AuthenticateUserUseCase.class)) {
            dependencies.put(AuthenticateUserUseCase.class,
                    new AuthenticateUserUseCase(providesExecutionSchedulers(), providesSessionRepository2(), providesAccountApiService()));
        }
        return (AuthenticateUserUseCase) dependencies.get(AuthenticateUserUseCase.class);
    }

    @Override
    public AuthenticateWithFacebookUseCase providesAuthenticateWithFacebookUseCase() {
        if (!dependencies.containsKey(AuthenticateWithFacebookUseCase.class)) {
            dependencies.put(AuthenticateWithFacebookUseCase.class,
                    new AuthenticateWithFacebookUseCase(providesExecutionSchedulers(), providesSessionRepository2(), providesAccountApiService()));
        }
        return (AuthenticateWithFacebookUseCase) dependencies.get(AuthenticateWithFacebookUseCase.class);
    }

    /**
     * The default is EmptyFacebookTokenTracker, which emits one empty token. The Facebook sync
     * check therefore reports only -1 or 2 unless the Builder installs another tracker.
     */
    @Override
    public FacebookTokenTracker providesFacebookTokenProvider() {
        if (!dependencies.containsKey(FacebookTokenTracker.class)) {
            dependencies.put(FacebookTokenTracker.class, new EmptyFacebookTokenTracker());
        }
        return (FacebookTokenTracker) dependencies.get(FacebookTokenTracker.class);
    }

    @Override
    public ExecutionSchedulersRx2 providesExecutionSchedulers() {
        if (!dependencies.containsKey(ExecutionSchedulersRx2.class)) {
            dependencies.put(ExecutionSchedulersRx2.class, new DefaultExecutionSchedulers());
        }
        return (ExecutionSchedulersRx2) dependencies.get(ExecutionSchedulersRx2.class);
    }

    /**
     * Unlike the other providers this one is not cached: every call builds a new
     * LogoutUserUseCase.Impl, though each shares the cached sync session repository.
     */
    @Override
    public LogoutUserUseCase providesLogoutUserUseCase() {
        return new LogoutUserUseCase.Impl(providesSyncSessionRepository());
    }

    @Override
    public UpdateDeviceIdUseCase providesUpdateDeviceIdUseCase() {
        if (!dependencies.containsKey(UpdateDeviceIdUseCase.class)) {
            dependencies.put(UpdateDeviceIdUseCase.class,
                    new UpdateDeviceIdUseCase(providesExecutionSchedulers(), providesAccountApiService(), providesSessionRepository2()));
        }
        return (UpdateDeviceIdUseCase) dependencies.get(UpdateDeviceIdUseCase.class);
    }

    /**
     * Cached together with its token tracker, so all callers share one instance; that instance
     * still creates fresh per-subscriber state inside execute.
     */
    @Override
    public CheckFacebookSynchronizationUseCase providesCheckFacebookSynchronizationUseCase() {
        if (!dependencies.containsKey(CheckFacebookSynchronizationUseCase.class)) {
            dependencies.put(CheckFacebookSynchronizationUseCase.class,
                    new CheckFacebookSynchronizationUseCaseSyncImpl(providesFacebookTokenProvider(), providesSessionRepository2()));
        }
        return (CheckFacebookSynchronizationUseCase) dependencies.get(CheckFacebookSynchronizationUseCase.class);
    }

    @Override
    public SaveDeviceInfoUseCase providesSaveDeviceInfoUseCase() {
        if (!dependencies.containsKey(SaveDeviceInfoUseCase.class)) {
            dependencies.put(SaveDeviceInfoUseCase.class, new SaveDeviceInfoUseCase.Impl(providesSyncSessionRepository()));
        }
        return (SaveDeviceInfoUseCase) dependencies.get(SaveDeviceInfoUseCase.class);
    }

    /**
     * The default provider returns a DeviceInfoModel of two nulls and zero on every call;
     * withDeviceInfoProvider replaces it.
     */
    @Override
    public DeviceInfoProvider providesDeviceInfoProvider() {
        if (!dependencies.containsKey(DeviceInfoProvider.class)) {
            dependencies.put(DeviceInfoProvider.class, new DeviceInfoProvider() {
                @Override
                public DeviceInfoModel retrieveDeviceInfo() {
                    return new DeviceInfoModel(null, null, 0);
                }
            });
        }
        return (DeviceInfoProvider) dependencies.get(DeviceInfoProvider.class);
    }

    @Override
    public SyncSessionRepository providesSyncSessionRepository() {
        if (!dependencies.containsKey(SyncSessionRepository.class)) {
            dependencies.put(SyncSessionRepository.class, new SyncSessionRepositoryInPreferences(context));
        }
        return (SyncSessionRepository) dependencies.get(SyncSessionRepository.class);
    }

    /**
     * A separate object under a separate key from the SyncSessionRepository, although both default
     * implementations are built from the same stored context.
     */
    @Override
    public SessionRepository2 providesSessionRepository2() {
        if (!dependencies.containsKey(SessionRepository2.class)) {
            dependencies.put(SessionRepository2.class, new SessionRepository2InPreferences(context));
        }
        return (SessionRepository2) dependencies.get(SessionRepository2.class);
    }


    @Override
    public AccountApiService providesAccountApiService() {
        if (!dependencies.containsKey(AccountApiService.class)) {
            // Gson converts request and response bodies and the RxJava 2 adapter allows reactive
            // return types. The created proxy is cached, so Retrofit is built at most once per
            // injector.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ServerUrl.of(BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            dependencies.put(AccountApiService.class, retrofit.create(AccountApiService.class));
        }
        return (AccountApiService) dependencies.get(AccountApiService.class);
    }

    /**
     * The profile, user id, points, token and device info loaders all read through the same cached
     * SyncSessionRepository.
     */
    @Override
    public LoadUserProfileUseCase providesLoadUserProfileUseCase() {
        if (!dependencies.containsKey(LoadUserProfileUseCase.class)) {
            dependencies.put(LoadUserProfileUseCase.class, new LoadUserProfileUseCase(providesSyncSessionRepository()));
        }
        return (LoadUserProfileUseCase) dependencies.get(LoadUserProfileUseCase.class);
    }

    @Override
    public LoadUserIdUseCase providesLoadUserIdUseCase() {
        if (!dependencies.containsKey(LoadUserIdUseCase.class)) {
            dependencies.put(LoadUserIdUseCase.class, new LoadUserIdUseCaseSyncImpl(providesSyncSessionRepository()));
        }
        return (LoadUserIdUseCase) dependencies.get(LoadUserIdUseCase.class);
    }

    @Override
    public LoadUserPointsUseCase providesLoadUserPointsUseCase() {
        if (!dependencies.containsKey(LoadUserPointsUseCase.class)) {
            dependencies.put(LoadUserPointsUseCase.class, new LoadUserPointsUseCaseSyncImpl(providesSyncSessionRepository()));
        }
        return (LoadUserPointsUseCase) dependencies.get(LoadUserPointsUseCase.class);
    }

    @Override
    public LoadUserTokenUseCase providesLoadUserTokenUseCase() {
        if (!dependencies.containsKey(LoadUserTokenUseCase.class)) {
            dependencies.put(LoadUserTokenUseCase.class, new LoadUserTokenUseCaseSyncImpl(providesSyncSessionRepository()));
        }
        return (LoadUserTokenUseCase) dependencies.get(LoadUserTokenUseCase.class);
    }

    @Override
    public LoadDeviceInfoUseCase providesLoadDeviceInfoUseCase() {
        if (!dependencies.containsKey(LoadDeviceInfoUseCase.class)) {
            dependencies.put(LoadDeviceInfoUseCase.class, new LoadDeviceInfoUseCase.Impl(providesSyncSessionRepository()));
        }
        return (LoadDeviceInfoUseCase) dependencies.get(LoadDeviceInfoUseCase.class);
    }


    /**
     * Creates one DefaultInjector at the start, and each with method writes straight into its map,
     * so calling a method twice keeps the last value. An override only reaches use cases that are
     * built after it; ones already cached keep the object they were given.
     */
    public static class Builder {

        private DefaultInjector injector;

        Builder(Context context) {
            injector = new DefaultInjector(context);
        }

        public static Builder newBuilder(Context context) {
            return new Builder(context);
        }

        public Builder withDeviceInfoProvider(DeviceInfoProvider deviceInfoProvider) {
            injector.dependencies.put(DeviceInfoProvider.class, deviceInfoProvider);
            return this;
        }

        public Builder withFacebookTokenTracker(FacebookTokenTracker facebookTokenTracker) {
            injector.dependencies.put(FacebookTokenTracker.class, facebookTokenTracker);
            return this;
        }

        public Builder withSessionRepository(SessionRepository2 sessionRepository) {
            injector.dependencies.put(SessionRepository2.class, sessionRepository);
            return this;
        }

        public Builder withSyncSessionRepository(SyncSessionRepository sessionRepository) {
            injector.dependencies.put(SyncSessionRepository.class, sessionRepository);
            return this;
        }

        /**
         * Package-private, unlike the other with methods, so only code in this package can replace
         * the schedulers.
         */
        Builder withExecutionSchedulers(ExecutionSchedulersRx2 executionSchedulers) {
            injector.dependencies.put(ExecutionSchedulersRx2.class, executionSchedulers);
            return this;
        }

        public Builder withAccountApiService(AccountApiService accountApiService) {
            injector.dependencies.put(AccountApiService.class, accountApiService);
            return this;
        }

        /**
         * Returns the same injector every time, so calling build twice gives one shared instance,
         * and with calls made afterwards still change its map.
         */
        public DefaultInjector build() {
            return injector;
        }

    }
}
