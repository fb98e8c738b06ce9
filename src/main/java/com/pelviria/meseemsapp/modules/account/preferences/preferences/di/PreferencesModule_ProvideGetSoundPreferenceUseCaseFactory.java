/*
 * Builds GetSoundPreferenceUseCase instances for dependency injection by forwarding to
 * PreferencesModule. A call to get() resolves an ExecutionSchedulersRx2 and a SessionRepository2,
 * in that order, and passes them to the module's provideGetSoundPreferenceUseCase. The result is
 * null-checked before it is returned.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.GetSoundPreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideGetSoundPreferenceUseCaseFactory implements Factory<GetSoundPreferenceUseCase> {
  /**
   * Holds the module instance that actually creates the use case.
   */
  private final PreferencesModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  public PreferencesModule_ProvideGetSoundPreferenceUseCaseFactory(PreferencesModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetSoundPreferenceUseCase get() {
    // Nothing is stored between calls; each get() resolves fresh values from both providers before
    // delegating.
    return provideGetSoundPreferenceUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static PreferencesModule_ProvideGetSoundPreferenceUseCaseFactory create(
      PreferencesModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    return new PreferencesModule_ProvideGetSoundPreferenceUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  public static GetSoundPreferenceUseCase provideGetSoundPreferenceUseCase(
      PreferencesModule instance, ExecutionSchedulersRx2 schedulers,
      SessionRepository2 sessionRepository) {
    // checkNotNull throws NullPointerException with this message if the module hands back null,
    // instead of passing null on to the injected class.
    return Preconditions.checkNotNull(instance.provideGetSoundPreferenceUseCase(schedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
