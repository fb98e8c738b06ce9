/*
 * Adapts PreferencesModule.provideGetGeoDistancePreferenceUseCase to a Provider: get() resolves
 * the schedulers and SessionRepository2 providers and hands the values to the module method. It
 * caches nothing, so each get() builds a new use case; the single instance per component comes
 * from the DoubleCheck wrapper the component puts around this factory.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.GetGeoDistancePreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideGetGeoDistancePreferenceUseCaseFactory implements Factory<GetGeoDistancePreferenceUseCase> {
  private final PreferencesModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  public PreferencesModule_ProvideGetGeoDistancePreferenceUseCaseFactory(
      PreferencesModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetGeoDistancePreferenceUseCase get() {
    // Both providers are asked on every call, so whether the inputs are shared depends on the
    // providers themselves.
    return provideGetGeoDistancePreferenceUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Same effect as the constructor; the component uses this form when it wires the chain.
   */
  public static PreferencesModule_ProvideGetGeoDistancePreferenceUseCaseFactory create(
      PreferencesModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    return new PreferencesModule_ProvideGetGeoDistancePreferenceUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  /**
   * Takes plain values so it can be called without providers. A null result from the module throws
   * NullPointerException with the message given.
   */
  public static GetGeoDistancePreferenceUseCase provideGetGeoDistancePreferenceUseCase(
      PreferencesModule instance, ExecutionSchedulersRx2 schedulers,
      SessionRepository2 sessionRepository) {
    return Preconditions.checkNotNull(instance.provideGetGeoDistancePreferenceUseCase(schedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
