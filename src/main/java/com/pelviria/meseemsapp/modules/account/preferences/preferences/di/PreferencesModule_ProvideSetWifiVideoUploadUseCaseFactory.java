/*
 * Supplies SetWifiVideoUploadPreferenceUseCase instances, delegating to
 * PreferencesModule.provideSetWifiVideoUploadUseCase. Each get() resolves a SessionRepository from
 * its provider, passes it to the module through the static helper, and rejects a null result. The
 * module method's name drops the word Preference, unlike the use case type it returns.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.account.preferences.SetWifiVideoUploadPreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideSetWifiVideoUploadUseCaseFactory implements Factory<SetWifiVideoUploadPreferenceUseCase> {
  /**
   * Module that builds the use case.
   */
  private final PreferencesModule module;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public PreferencesModule_ProvideSetWifiVideoUploadUseCaseFactory(PreferencesModule module,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetWifiVideoUploadPreferenceUseCase get() {
    // The provider is asked on every call, so this factory caches no use case.
    return provideSetWifiVideoUploadUseCase(module, sessionRepositoryProvider.get());
  }

  public static PreferencesModule_ProvideSetWifiVideoUploadUseCaseFactory create(
      PreferencesModule module, Provider<SessionRepository> sessionRepositoryProvider) {
    return new PreferencesModule_ProvideSetWifiVideoUploadUseCaseFactory(module, sessionRepositoryProvider);
  }

  public static SetWifiVideoUploadPreferenceUseCase provideSetWifiVideoUploadUseCase(
      PreferencesModule instance, SessionRepository sessionRepository) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSetWifiVideoUploadUseCase(sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
