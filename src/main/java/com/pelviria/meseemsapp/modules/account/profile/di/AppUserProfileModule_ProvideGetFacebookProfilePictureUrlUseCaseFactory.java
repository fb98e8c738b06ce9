/*
 * Builds a GetFacebookProfilePictureUrlUseCase for Dagger by pulling each dependency from its
 * Provider at call time and passing the values to the module's provides method. get() is the path
 * a holder of the factory uses, while the static methods either create the factory or run the
 * provides method directly with resolved values. Nothing is cached here, so any @PerActivity
 * single-instance behaviour must be applied by whoever holds the factory.
 */
package com.pelviria.meseemsapp.modules.account.profile.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.GetFacebookProfilePictureUrlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUserProfileModule_ProvideGetFacebookProfilePictureUrlUseCaseFactory implements Factory<GetFacebookProfilePictureUrlUseCase> {
  /**
   * Module whose method performs the construction; that method does not read the module's view
   * field.
   */
  private final AppUserProfileModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<FacebookService> facebookServiceProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public AppUserProfileModule_ProvideGetFacebookProfilePictureUrlUseCaseFactory(
      AppUserProfileModule module, Provider<ExecutionSchedulers> schedulersProvider, Provider<FacebookService> facebookServiceProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.facebookServiceProvider = facebookServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetFacebookProfilePictureUrlUseCase get() {
    // Resolves all three providers on every call, in parameter order; if any of them throws, no
    // use case is built.
    return provideGetFacebookProfilePictureUrlUseCase(module, schedulersProvider.get(), facebookServiceProvider.get(), sessionRepositoryProvider.get());
  }

  public static AppUserProfileModule_ProvideGetFacebookProfilePictureUrlUseCaseFactory create(
      AppUserProfileModule module, Provider<ExecutionSchedulers> schedulersProvider, Provider<FacebookService> facebookServiceProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    // Equivalent to the constructor; no provider is resolved until get() runs.
    return new AppUserProfileModule_ProvideGetFacebookProfilePictureUrlUseCaseFactory(module, schedulersProvider, facebookServiceProvider, sessionRepositoryProvider);
  }

  /** Calls {@link AppUserProfileModule#provideGetFacebookProfilePictureUrlUseCase(ExecutionSchedulers, FacebookService, SessionRepository)} and rejects a null result. */
  public static GetFacebookProfilePictureUrlUseCase provideGetFacebookProfilePictureUrlUseCase(
      AppUserProfileModule instance, ExecutionSchedulers schedulers, FacebookService facebookService, SessionRepository sessionRepository) {
    // A null from the module becomes a NullPointerException carrying this message, so the fault
    // shows up at injection time rather than later inside the fragment.
    return Preconditions.checkNotNull(
        instance.provideGetFacebookProfilePictureUrlUseCase(schedulers, facebookService, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
