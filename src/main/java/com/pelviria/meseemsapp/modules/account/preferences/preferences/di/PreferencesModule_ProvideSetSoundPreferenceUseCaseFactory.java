/*
 * Creates SetSoundPreferenceUseCase instances by delegating to PreferencesModule with a
 * SessionRepository. get() resolves that repository from its provider and calls the module's
 * provide method. The static helper null-checks the result, and the same helper can be used
 * directly with an already resolved repository.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.account.preferences.SetSoundPreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideSetSoundPreferenceUseCaseFactory implements Factory<SetSoundPreferenceUseCase> {
  /**
   * Module instance owning provideSetSoundPreferenceUseCase.
   */
  private final PreferencesModule module;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public PreferencesModule_ProvideSetSoundPreferenceUseCaseFactory(PreferencesModule module,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetSoundPreferenceUseCase get() {
    // Each call fetches the repository from its provider again before delegating; nothing is
    // remembered between calls.
    return provideSetSoundPreferenceUseCase(module, sessionRepositoryProvider.get());
  }

  public static PreferencesModule_ProvideSetSoundPreferenceUseCaseFactory create(
      PreferencesModule module, Provider<SessionRepository> sessionRepositoryProvider) {
    return new PreferencesModule_ProvideSetSoundPreferenceUseCaseFactory(module, sessionRepositoryProvider);
  }

  public static SetSoundPreferenceUseCase provideSetSoundPreferenceUseCase(PreferencesModule instance,
      SessionRepository sessionRepository) {
    // Null from the module ends in a NullPointerException with this message rather than a null
    // return.
    return Preconditions.checkNotNull(instance.provideSetSoundPreferenceUseCase(sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
