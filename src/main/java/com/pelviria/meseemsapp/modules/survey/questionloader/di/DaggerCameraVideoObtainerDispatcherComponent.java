/*
 * Implements the dispatcher's injection component. The Builder either takes an AppConfigModule or
 * creates a default one. initialize wraps the module's RemoteConfig factory in a DoubleCheck
 * provider, and inject writes the provided RemoteConfig into the dispatcher through its members
 * injector. Callers obtain an instance through create() or builder().build().
 */
package com.pelviria.meseemsapp.modules.survey.questionloader.di;

import com.pelviria.meseemsapp.di.AppConfigModule;
import com.pelviria.meseemsapp.di.AppConfigModule_ProvidesRemoteConfigFactory;
import com.pelviria.meseemsapp.modules.survey.questionloader.CameraVideoObtainerDispatcher;
import com.pelviria.meseemsapp.modules.survey.questionloader.CameraVideoObtainerDispatcher_MembersInjector;
import com.pelviria.meseemsapp.remoteconfig.RemoteConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCameraVideoObtainerDispatcherComponent implements CameraVideoObtainerDispatcherComponent {
    private Provider<RemoteConfig> providesRemoteConfigProvider;

    private DaggerCameraVideoObtainerDispatcherComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static CameraVideoObtainerDispatcherComponent create() {
        return new Builder().build();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck memoizes the provider: the first get() builds the RemoteConfig and later
        // calls on this component return the same object. Two separate component instances still
        // hold two separate RemoteConfig objects.
        this.providesRemoteConfigProvider =
                DoubleCheck.provider(AppConfigModule_ProvidesRemoteConfigFactory.create(builder.appConfigModule));
    }

    @Override
    public void inject(CameraVideoObtainerDispatcher cameraVideoObtainerDispatcher) {
        injectCameraVideoObtainerDispatcher(cameraVideoObtainerDispatcher);
    }

    private CameraVideoObtainerDispatcher injectCameraVideoObtainerDispatcher(
            CameraVideoObtainerDispatcher instance) {
        // Every inject call on one component instance hands the dispatcher that component's single
        // cached RemoteConfig.
        CameraVideoObtainerDispatcher_MembersInjector.injectRemoteConfig(
                instance, providesRemoteConfigProvider.get());
        return instance;
    }

    public static final class Builder {
        private AppConfigModule appConfigModule;

        private Builder() {}

        public Builder appConfigModule(AppConfigModule appConfigModule) {
            // Passing null is rejected immediately with a NullPointerException rather than falling
            // through to the default module.
            this.appConfigModule = Preconditions.checkNotNull(appConfigModule);
            return this;
        }

        public CameraVideoObtainerDispatcherComponent build() {
            // When no module was supplied, a default AppConfigModule is created; create() relies
            // on this path.
            if (appConfigModule == null) {
                this.appConfigModule = new AppConfigModule();
            }
            return new DaggerCameraVideoObtainerDispatcherComponent(this);
        }
    }
}
