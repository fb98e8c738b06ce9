/*
 * Turns SubmitPostModule's profile-picture provider method into a Factory. The instance form keeps
 * the module and three providers, and each get() pulls a fresh value from every provider and
 * passes them through the static method, which calls the module and rejects a null result.
 * DaggerSubmitPostComponent obtains it via create and wraps it in DoubleCheck, so in that
 * component get() runs once.
 */
package com.pelviria.meseemsapp.modules.social.submitpost.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.GetFacebookProfilePictureUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitPostModule_ProvidesGetFacebookProfilePictureUrlUseCaseFactory
    implements Factory<GetFacebookProfilePictureUrlUseCase> {
  private final SubmitPostModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<FacebookService> facebookServiceProvider;

  public SubmitPostModule_ProvidesGetFacebookProfilePictureUrlUseCaseFactory(
      SubmitPostModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<FacebookService> facebookServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.facebookServiceProvider = facebookServiceProvider;
  }

  /**
   * No caching here: calling get() twice builds two use cases, so any sharing has to come from a
   * wrapper such as DoubleCheck.
   */
  @Override
  public GetFacebookProfilePictureUrlUseCase get() {
    return providesGetFacebookProfilePictureUrlUseCase(
        module,
        schedulersProvider.get(),
        sessionRepositoryProvider.get(),
        facebookServiceProvider.get());
  }

  /**
   * Providers are stored as given, not read, so none of their values is built until get().
   */
  public static SubmitPostModule_ProvidesGetFacebookProfilePictureUrlUseCaseFactory create(
      SubmitPostModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<FacebookService> facebookServiceProvider) {
    return new SubmitPostModule_ProvidesGetFacebookProfilePictureUrlUseCaseFactory(
        module, schedulersProvider, sessionRepositoryProvider, facebookServiceProvider);
  }

  /**
   * Can be called without a factory instance; checkNotNull throws NullPointerException with the
   * message below if the module method returns null.
   */
  public static GetFacebookProfilePictureUrlUseCase providesGetFacebookProfilePictureUrlUseCase(
      SubmitPostModule instance,
      ExecutionSchedulers schedulers,
      SessionRepository sessionRepository,
      FacebookService facebookService) {
    return checkNotNull(
        instance.providesGetFacebookProfilePictureUrlUseCase(
            schedulers, sessionRepository, facebookService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
