/*
 * Declares the factory methods that supply the SDK's repositories, services and use cases.
 * Initializer calls the twelve use-case and device-info methods once during build and rejects any
 * null result with SDKInitializationException. The schedulers, repository, API service and
 * Facebook token methods are not called by Initializer. PelviRiaAccountSDK.Builder obtains its
 * implementation from DefaultInjector.Builder.
 */
package com.pelviria.meseemsaccountsdk;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.account.SyncSessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.AuthenticateUserUseCase;
import com.pelviria.domain.usecases.account.AuthenticateWithFacebookUseCase;
import com.pelviria.domain.usecases.account.CheckFacebookSynchronizationUseCase;
import com.pelviria.domain.usecases.account.LoadDeviceInfoUseCase;
import com.pelviria.domain.usecases.account.LoadUserIdUseCase;
import com.pelviria.domain.usecases.account.LoadUserPointsUseCase;
import com.pelviria.domain.usecases.account.LoadUserProfileUseCase;
import com.pelviria.domain.usecases.account.LoadUserTokenUseCase;
import com.pelviria.domain.usecases.account.LogoutUserUseCase;
import com.pelviria.domain.usecases.account.SaveDeviceInfoUseCase;
import com.pelviria.domain.usecases.account.UpdateDeviceIdUseCase;

interface Injector {

    ExecutionSchedulersRx2 providesExecutionSchedulers();

    /**
     * A null from any provider that Initializer reads aborts SDK initialization with an exception
     * naming the returned type.
     */
    LoadUserTokenUseCase providesLoadUserTokenUseCase();

    LoadUserProfileUseCase providesLoadUserProfileUseCase();

    LoadUserIdUseCase providesLoadUserIdUseCase();

    LoadUserPointsUseCase providesLoadUserPointsUseCase();

    AuthenticateUserUseCase providesAuthenticateUserUseCase();

    AuthenticateWithFacebookUseCase providesAuthenticateWithFacebookUseCase();

    SyncSessionRepository providesSyncSessionRepository();

    SessionRepository2 providesSessionRepository2();

    AccountApiService providesAccountApiService();

    LoadDeviceInfoUseCase providesLoadDeviceInfoUseCase();

    SaveDeviceInfoUseCase providesSaveDeviceInfoUseCase();

    /**
     * Supplies the runtime device info that PelviRiaAccountSDK saves when the stored copy is
     * missing, has no device id or has API version 0.
     */
    DeviceInfoProvider providesDeviceInfoProvider();

    LogoutUserUseCase providesLogoutUserUseCase();

    UpdateDeviceIdUseCase providesUpdateDeviceIdUseCase();

    FacebookTokenTracker providesFacebookTokenProvider();

    CheckFacebookSynchronizationUseCase providesCheckFacebookSynchronizationUseCase();
}
