/*
 * Builds the AppConfig binding. get() first resolves the RemoteConfig through its provider, then
 * has the module wrap it, and the static helper rejects a null result. Apart from the module and
 * that provider, the factory keeps no state.
 */
package com.pelviria.meseemsapp.di;

import com.pelviria.meseemsapp.remoteconfig.AppConfig;
import com.pelviria.meseemsapp.remoteconfig.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppConfigModule_ProvidesRemoteAppConfigImplFactory implements Factory<AppConfig> {
  private final AppConfigModule module;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public AppConfigModule_ProvidesRemoteAppConfigImplFactory(AppConfigModule module,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AppConfig get() {
    // Each call builds a fresh AppConfig; single-instance behaviour comes from the scoping applied
    // around this factory.
    return providesRemoteAppConfigImpl(module, remoteConfigProvider.get());
  }

  public static AppConfigModule_ProvidesRemoteAppConfigImplFactory create(AppConfigModule module,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new AppConfigModule_ProvidesRemoteAppConfigImplFactory(module, remoteConfigProvider);
  }

  public static AppConfig providesRemoteAppConfigImpl(AppConfigModule instance,
      RemoteConfig remoteConfig) {
    // A null return from the module fails here with this message.
    return Preconditions.checkNotNull(instance.providesRemoteAppConfigImpl(remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
