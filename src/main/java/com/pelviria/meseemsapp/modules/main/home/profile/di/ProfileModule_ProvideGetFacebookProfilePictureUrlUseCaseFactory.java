/*
 * Wraps ProfileModule's Facebook picture-URL method as a Factory. Its get pulls the schedulers,
 * Facebook service and session repository from their providers and calls the module. The static
 * create and provide methods let callers either build the factory or call the module directly.
 * Nothing is cached here, so each get asks the module again unless a caller wraps the factory in a
 * scoping provider.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.GetFacebookProfilePictureUrlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_ProvideGetFacebookProfilePictureUrlUseCaseFactory implements Factory<GetFacebookProfilePictureUrlUseCase> {
  private final ProfileModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<FacebookService> facebookServiceProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public ProfileModule_ProvideGetFacebookProfilePictureUrlUseCaseFactory(ProfileModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<FacebookService> facebookServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.facebookServiceProvider = facebookServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  // All three providers are resolved on every call, so any caching depends on the providers passed
  // to create.
  @Override
  public GetFacebookProfilePictureUrlUseCase get() {
    return provideGetFacebookProfilePictureUrlUseCase(module, schedulersProvider.get(), facebookServiceProvider.get(), sessionRepositoryProvider.get());
  }

  public static ProfileModule_ProvideGetFacebookProfilePictureUrlUseCaseFactory create(
      ProfileModule module, Provider<ExecutionSchedulers> schedulersProvider,
      Provider<FacebookService> facebookServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new ProfileModule_ProvideGetFacebookProfilePictureUrlUseCaseFactory(module, schedulersProvider, facebookServiceProvider, sessionRepositoryProvider);
  }

  // Throws NullPointerException with the given message if the module method returns null, so
  // callers never receive a null use case from here.
  public static GetFacebookProfilePictureUrlUseCase provideGetFacebookProfilePictureUrlUseCase(
      ProfileModule instance, ExecutionSchedulers schedulers, FacebookService facebookService,
      SessionRepository sessionRepository) {
    return Preconditions.checkNotNull(instance.provideGetFacebookProfilePictureUrlUseCase(schedulers, facebookService, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
