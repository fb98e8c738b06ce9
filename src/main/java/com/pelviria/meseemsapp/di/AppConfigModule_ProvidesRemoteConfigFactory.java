/*
 * Produces the RemoteConfig binding with no inputs. get() calls the module's provider method
 * through the static helper, which turns a null return into an immediate failure.
 */
package com.pelviria.meseemsapp.di;

import com.pelviria.meseemsapp.remoteconfig.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigModule_ProvidesRemoteConfigFactory implements Factory<RemoteConfig> {
  private final AppConfigModule module;

  public AppConfigModule_ProvidesRemoteConfigFactory(AppConfigModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfig get() {
    // Nothing is cached here: each call constructs a new Firebase-backed instance, so
    // single-instance scoping must come from whatever wraps this factory.
    return providesRemoteConfig(module);
  }

  public static AppConfigModule_ProvidesRemoteConfigFactory create(AppConfigModule module) {
    return new AppConfigModule_ProvidesRemoteConfigFactory(module);
  }

  public static RemoteConfig providesRemoteConfig(AppConfigModule instance) {
    return Preconditions.checkNotNull(instance.providesRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
