/*
 * Copies a RemoteConfig from its provider into a CameraVideoObtainerDispatcher. injectMembers asks
 * the provider for a RemoteConfig on each call and hands it to injectRemoteConfig.
 * injectRemoteConfig writes the dispatcher's package-private field directly, so that field must
 * not become private.
 */
package com.pelviria.meseemsapp.modules.survey.questionloader;

import com.pelviria.meseemsapp.remoteconfig.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraVideoObtainerDispatcher_MembersInjector implements MembersInjector<CameraVideoObtainerDispatcher> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public CameraVideoObtainerDispatcher_MembersInjector(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<CameraVideoObtainerDispatcher> create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new CameraVideoObtainerDispatcher_MembersInjector(remoteConfigProvider);
  }

  @Override
  public void injectMembers(CameraVideoObtainerDispatcher instance) {
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectRemoteConfig(CameraVideoObtainerDispatcher instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
