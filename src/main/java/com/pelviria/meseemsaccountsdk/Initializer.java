/*
 * Fills a DependencyHolder from an Injector and later verifies that it is ready. initialize asks
 * the injector for each of twelve dependencies in a fixed order and stores each one in the holder.
 * On the first null it throws SDKInitializationException naming that type, so fields set before
 * the failing one keep their values and later ones stay unset. checkInitialization runs at the
 * start of every public PelviRiaAccountSDK method and throws SDKNotInitializedException when the
 * holder is null or any of eight key fields is missing.
 */
package com.pelviria.meseemsaccountsdk;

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

class Initializer {

    /**
     * Each value is assigned to the holder before its null check, so the check reads the field
     * back. The order here is also the order in which a null is reported: a null token use case is
     * reported even if the profile one would also be null.
     */
    static void initialize(DependencyHolder dependencyHolder, Injector injector) {
        dependencyHolder.loadUserTokenUseCase = injector.providesLoadUserTokenUseCase();
        if (dependencyHolder.loadUserTokenUseCase == null) {
            throw new SDKInitializationException(LoadUserTokenUseCase.class);

        }
        dependencyHolder.loadUserProfileUseCase = injector.providesLoadUserProfileUseCase();
        if (dependencyHolder.loadUserProfileUseCase == null) {
            throw new SDKInitializationException(LoadUserProfileUseCase.class);

        }
        dependencyHolder.loadUserIdUseCase = injector.providesLoadUserIdUseCase();
        if (dependencyHolder.loadUserIdUseCase == null) {
            throw new SDKInitializationException(LoadUserIdUseCase.class);

        }
        dependencyHolder.loadUserPointsUseCase = injector.providesLoadUserPointsUseCase();
        if (dependencyHolder.loadUserPointsUseCase == null) {
            throw new SDKInitializationException(LoadUserPointsUseCase.class);

        }
        dependencyHolder.authenticateUserUseCase = injector.providesAuthenticateUserUseCase();
        if (dependencyHolder.authenticateUserUseCase == null) {
            throw new SDKInitializationException(AuthenticateUserUseCase.class);

        }
        dependencyHolder.authenticateWithFacebookUseCase = injector
                .providesAuthenticateWithFacebookUseCase();
        if (dependencyHolder.authenticateWithFacebookUseCase == null) {
            throw new SDKInitializationException(AuthenticateWithFacebookUseCase.class);

        }
        dependencyHolder.loadDeviceInfoUseCase = injector.providesLoadDeviceInfoUseCase();
        if (dependencyHolder.loadDeviceInfoUseCase == null) {
            throw new SDKInitializationException(LoadDeviceInfoUseCase.class);

        }
        dependencyHolder.saveDeviceInfoUseCase = injector.providesSaveDeviceInfoUseCase();
        if (dependencyHolder.saveDeviceInfoUseCase == null) {
            throw new SDKInitializationException(SaveDeviceInfoUseCase.class);

        }
        // The device info provider is checked like the use cases although it is not one;
        // PelviRiaAccountSDK reads it right after this method to refresh the stored device info.
        dependencyHolder.deviceInfoProvider = injector.providesDeviceInfoProvider();
        if (dependencyHolder.deviceInfoProvider == null) {
            throw new SDKInitializationException(DeviceInfoProvider.class);

        }
        dependencyHolder.logoutUserUseCase = injector.providesLogoutUserUseCase();
        if (dependencyHolder.logoutUserUseCase == null) {
            throw new SDKInitializationException(LogoutUserUseCase.class);

        }
        dependencyHolder.updateDeviceIdUseCase = injector.providesUpdateDeviceIdUseCase();
        if (dependencyHolder.updateDeviceIdUseCase == null) {
            throw new SDKInitializationException(UpdateDeviceIdUseCase.class);

        }
        dependencyHolder.checkFacebookSynchronizationUseCase = injector
                .providesCheckFacebookSynchronizationUseCase();
        if (dependencyHolder.checkFacebookSynchronizationUseCase == null) {
            throw new SDKInitializationException(CheckFacebookSynchronizationUseCase.class);

        }
    }

    /**
     * Tests the holder and eight of its fields; once initialize has returned without throwing, all
     * twelve are non-null, so this passes. A null holder means PelviRiaAccountSDK.Builder.build()
     * never ran. The throws clause names an unchecked exception, so callers need not catch it.
     */
    static void checkInitialization(DependencyHolder dependencyHolder) throws SDKNotInitializedException {
        if (dependencyHolder == null || dependencyHolder.authenticateUserUseCase == null
                || dependencyHolder.loadUserTokenUseCase == null
                || dependencyHolder.loadUserIdUseCase == null
                || dependencyHolder.loadDeviceInfoUseCase == null
                || dependencyHolder.saveDeviceInfoUseCase == null
                || dependencyHolder.deviceInfoProvider == null
                || dependencyHolder.logoutUserUseCase == null
                || dependencyHolder.updateDeviceIdUseCase == null) {
            throw new SDKNotInitializedException();
        }
    }
}
