/*
 * Exposes the account features as static methods over one shared DependencyHolder. Builder gathers
 * optional overrides into a DefaultInjector.Builder, and build() creates the injector and calls
 * initialize. initialize fills a new holder, then makes sure device info is stored. Every public
 * method first calls Initializer.checkInitialization, so using the SDK before build() throws
 * SDKNotInitializedException, and each then delegates to one use case. Calling build() again
 * replaces the holder.
 */
package com.pelviria.meseemsaccountsdk;

import android.content.Context;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.models.DeviceInfoModel;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.reactive.publishers.Completable;
import com.pelviria.reactive.publishers.Flowable;

public final class PelviRiaAccountSDK {

    /**
     * Null until build() runs; every public method reads it, so it is the only state shared
     * between calls.
     */
    private static DependencyHolder dependencyHolder;

    private PelviRiaAccountSDK() {
    }

    private static void initialize(Injector injector) {
        // The new holder is published to the static field before it is filled, so if Initializer
        // throws, the field keeps a partly filled holder.
        dependencyHolder = new DependencyHolder();
        Initializer.initialize(dependencyHolder, injector);

        // update device info
        updateDeviceInfo();
    }

    private static void updateDeviceInfo() {
        DeviceInfoModel savedDeviceInfo = dependencyHolder.loadDeviceInfoUseCase
                .execute(null);
        // refresh the stored device info when it is missing or incomplete
        if (savedDeviceInfo == null || StringUtils.isNullOrEmpty(
                savedDeviceInfo.getDeviceId()) || savedDeviceInfo.getApiVersion() == 0) {
            // For example, a stored id of "a1" with API version 0 counts as incomplete, so the
            // runtime values from the provider replace it.
            DeviceInfoModel runtimeDeviceInfo = dependencyHolder.deviceInfoProvider
                    .retrieveDeviceInfo();
            dependencyHolder.saveDeviceInfoUseCase.execute(runtimeDeviceInfo);
        }
    }

    public static Completable authenticateUser(String email, String password) {
        Initializer.checkInitialization(dependencyHolder);
        return dependencyHolder.authenticateUserUseCase.execute(email, password);
    }

    public static String getUserToken() {
        Initializer.checkInitialization(dependencyHolder);
        return dependencyHolder.loadUserTokenUseCase.execute(null);
    }

    public static Flowable<Integer> observeFacebookSynchronization() {
        Initializer.checkInitialization(dependencyHolder);
        return dependencyHolder.checkFacebookSynchronizationUseCase.execute(null);
    }

    public static void logout() {
        Initializer.checkInitialization(dependencyHolder);
        dependencyHolder.logoutUserUseCase.execute(null);
    }

    public static long getUserId() {
        Initializer.checkInitialization(dependencyHolder);
        return dependencyHolder.loadUserIdUseCase.execute(null);
    }

    public static Profile getUserProfile() {
        Initializer.checkInitialization(dependencyHolder);
        return dependencyHolder.loadUserProfileUseCase.execute(null);
    }

    public static long getUserPoints() {
        Initializer.checkInitialization(dependencyHolder);
        return dependencyHolder.loadUserPointsUseCase.execute(null);
    }

    public static String getDeviceId() {
        Initializer.checkInitialization(dependencyHolder);
        DeviceInfoModel deviceInfo = dependencyHolder.loadDeviceInfoUseCase.execute(null);
        // Returns the id from the stored model, which build() saved from the provider when it was
        // missing or incomplete.
        return deviceInfo.getDeviceId();
    }

    public static Completable updateDeviceId(String forcedDeviceId) {
        Initializer.checkInitialization(dependencyHolder);
        return dependencyHolder.updateDeviceIdUseCase.execute(forcedDeviceId);
    }

    public static class Builder {

        private DefaultInjector.Builder injectorBuilder;

        /**
         * Private, so builders are made only through newBuilder.
         */
        private Builder(Context appContext) {
            injectorBuilder = new DefaultInjector.Builder(appContext);
        }

        public static Builder newBuilder(Context appContext) {
            return new Builder(appContext);
        }

        public Builder withDeviceInfoProvider(DeviceInfoProvider deviceInfoProvider) {
            injectorBuilder.withDeviceInfoProvider(deviceInfoProvider);
            return this;
        }

        public Builder withFacebookTokenTracker(FacebookTokenTracker facebookTokenTracker) {
            injectorBuilder.withFacebookTokenTracker(facebookTokenTracker);
            return this;
        }

        public Builder withAccountApiService(AccountApiService accountApiService) {
            injectorBuilder.withAccountApiService(accountApiService);
            return this;
        }

        /**
         * Returns nothing, because the result is the SDK's static state; an injector that yields a
         * null dependency makes this throw SDKInitializationException.
         */
        public void build() {
            PelviRiaAccountSDK.initialize(injectorBuilder.build());
        }
    }
}
