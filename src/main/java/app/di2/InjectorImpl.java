package app.di2;

import app.media.VideoCapture;
import app.media.VideoCaptureHelper;

import app.di3.NetworkModule;
import app.di3.NetworkModule_ProvideRepositoryFactory;

import com.pelviria.meseemsapp.remoteconfig.RemoteConfig;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

/**
 * The remote config provider is built once in the constructor, and each inject call takes a
 * remote config from it.
 */
public final class InjectorImpl implements Injector {

    public static final class Builder {

        public NetworkModule module;
        public Builder() {}


        public app.di2.Injector build() {

            // If no module was set, a new NetworkModule is used.
            if (module == null) {
                module = new NetworkModule();
            }

            return new app.di2.InjectorImpl(module);
        }


        public Builder networkModule(NetworkModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public InjectorImpl(NetworkModule module) {
        setup(module);
    }

    @Override
    public void inject(VideoCapture videoCapture) {
        injectInto(videoCapture);
    }

    public final void setup(NetworkModule module) {
        remoteConfigProvider = DoubleCheck.provider(NetworkModule_ProvideRepositoryFactory.create(module));
    }

    public final VideoCapture injectInto(VideoCapture videoCapture) {
        // The remote config is fetched on every injection rather than cached on the instance.
        VideoCaptureHelper.setRemoteConfig(videoCapture, remoteConfigProvider.get());
        return videoCapture;
    }

    public Provider<RemoteConfig> remoteConfigProvider;
}
