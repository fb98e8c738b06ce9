/*
 * Supplies SetGeoDistancePreferenceUseCase instances by forwarding to PreferencesModule. get()
 * resolves a SessionRepository, the plain one rather than SessionRepository2 and without
 * schedulers. It hands that repository to the module's provide method, and a null result raises an
 * exception.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.account.preferences.SetGeoDistancePreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideSetGeoDistancePreferenceUseCaseFactory implements Factory<SetGeoDistancePreferenceUseCase> {
  /**
   * Module whose provideSetGeoDistancePreferenceUseCase creates the use case.
   */
  private final PreferencesModule module;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public PreferencesModule_ProvideSetGeoDistancePreferenceUseCaseFactory(PreferencesModule module,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetGeoDistancePreferenceUseCase get() {
    // The repository provider is queried on every call; no instance is cached by this factory.
    return provideSetGeoDistancePreferenceUseCase(module, sessionRepositoryProvider.get());
  }

  public static PreferencesModule_ProvideSetGeoDistancePreferenceUseCaseFactory create(
      PreferencesModule module, Provider<SessionRepository> sessionRepositoryProvider) {
    return new PreferencesModule_ProvideSetGeoDistancePreferenceUseCaseFactory(module, sessionRepositoryProvider);
  }

  public static SetGeoDistancePreferenceUseCase provideSetGeoDistancePreferenceUseCase(
      PreferencesModule instance, SessionRepository sessionRepository) {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSetGeoDistancePreferenceUseCase(sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
