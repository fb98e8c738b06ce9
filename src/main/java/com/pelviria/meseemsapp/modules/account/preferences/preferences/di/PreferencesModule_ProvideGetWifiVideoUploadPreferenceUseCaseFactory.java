/*
 * Produces GetWifiVideoUploadPreferenceUseCase instances by delegating to PreferencesModule. get()
 * resolves the schedulers and a SessionRepository2 from their providers, then calls the module
 * through the static provide method, which rejects null. Like the push and sound getters, this use
 * case depends on SessionRepository2 plus schedulers, unlike the setter factories, which take only
 * SessionRepository.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.GetWifiVideoUploadPreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideGetWifiVideoUploadPreferenceUseCaseFactory implements Factory<GetWifiVideoUploadPreferenceUseCase> {
  /**
   * Module that owns provideGetWifiVideoUploadPreferenceUseCase; the factory only forwards to it.
   */
  private final PreferencesModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  public PreferencesModule_ProvideGetWifiVideoUploadPreferenceUseCaseFactory(
      PreferencesModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetWifiVideoUploadPreferenceUseCase get() {
    // Providers are consulted on each call, schedulers first, so whether repeated calls share one
    // use case depends on the providers' and module's scoping, not on this class.
    return provideGetWifiVideoUploadPreferenceUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Stores the providers without calling them, so creating the factory resolves no dependencies.
   */
  public static PreferencesModule_ProvideGetWifiVideoUploadPreferenceUseCaseFactory create(
      PreferencesModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    return new PreferencesModule_ProvideGetWifiVideoUploadPreferenceUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  public static GetWifiVideoUploadPreferenceUseCase provideGetWifiVideoUploadPreferenceUseCase(
      PreferencesModule instance, ExecutionSchedulersRx2 schedulers,
      SessionRepository2 sessionRepository) {
    // Turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetWifiVideoUploadPreferenceUseCase(schedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
