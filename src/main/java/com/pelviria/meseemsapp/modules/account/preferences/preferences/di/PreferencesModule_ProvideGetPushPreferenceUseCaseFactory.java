/*
 * Supplies GetPushNotificationPreferenceUseCase instances by delegating to PreferencesModule. On
 * each get() the schedulers and the SessionRepository2 are pulled from their providers and handed
 * to the module through the static provide method, which refuses a null result. create builds the
 * factory from providers, while the static provide method can be called directly when the
 * dependencies are already resolved.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.GetPushNotificationPreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideGetPushPreferenceUseCaseFactory implements Factory<GetPushNotificationPreferenceUseCase> {
  /**
   * Module whose provideGetPushPreferenceUseCase does the real construction; it is kept for the
   * factory's whole lifetime.
   */
  private final PreferencesModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  public PreferencesModule_ProvideGetPushPreferenceUseCaseFactory(PreferencesModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetPushNotificationPreferenceUseCase get() {
    // Both providers are asked again on every call, schedulers before the session repository, so
    // this factory caches nothing and any sharing comes from how those providers are scoped.
    return provideGetPushPreferenceUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static PreferencesModule_ProvideGetPushPreferenceUseCaseFactory create(
      PreferencesModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    return new PreferencesModule_ProvideGetPushPreferenceUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  public static GetPushNotificationPreferenceUseCase provideGetPushPreferenceUseCase(
      PreferencesModule instance, ExecutionSchedulersRx2 schedulers,
      SessionRepository2 sessionRepository) {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never receive a null use case.
    return Preconditions.checkNotNull(instance.provideGetPushPreferenceUseCase(schedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
