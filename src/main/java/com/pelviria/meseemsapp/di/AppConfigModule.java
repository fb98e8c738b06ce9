/*
 * Binds remote configuration in two layers: a single Firebase-backed RemoteConfig, and an
 * AppConfig singleton wrapped around it, which is the one the component exposes.
 */
package com.pelviria.meseemsapp.di;

import com.pelviria.meseemsapp.remoteconfig.AppConfig;
import com.pelviria.meseemsapp.remoteconfig.RemoteAppConfigImpl;
import com.pelviria.meseemsapp.remoteconfig.RemoteConfig;
import com.pelviria.meseemsapp.remoteconfig.RemoteConfigFirebaseImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger2 configuration AppConfigModule token class
 **/
@Module
public class AppConfigModule {

    @Provides
    @Singleton
    RemoteConfig providesRemoteConfig()
    {
        return new RemoteConfigFirebaseImpl(false);
    }

    @Provides
    @Singleton
    AppConfig providesRemoteAppConfigImpl(RemoteConfig remoteConfig)
    {
        // Receives the RemoteConfig singleton from the provider above, so AppConfig and any other
        // RemoteConfig user share one object.
        return new RemoteAppConfigImpl(remoteConfig);
    }

}
