/*
 * Wraps the module's Facebook profile-picture use-case method as a Factory. It stores the module
 * and providers for the schedulers, FacebookService and SessionRepository. It resolves all three
 * on each get() and passes them to the static helper, which invokes the module method and checks
 * the result for null.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.GetFacebookProfilePictureUrlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendFeedbackModule_ProvideGetFacebookProfilePictureUrlUseCaseFactory implements Factory<GetFacebookProfilePictureUrlUseCase> {
  private final SendFeedbackModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<FacebookService> facebookServiceProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SendFeedbackModule_ProvideGetFacebookProfilePictureUrlUseCaseFactory(
      SendFeedbackModule module, Provider<ExecutionSchedulers> schedulersProvider,
      Provider<FacebookService> facebookServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.facebookServiceProvider = facebookServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Nothing is cached here; the component wraps this factory in DoubleCheck, so the module method
   * runs once per component.
   */
  @Override
  public GetFacebookProfilePictureUrlUseCase get() {
    return provideGetFacebookProfilePictureUrlUseCase(module, schedulersProvider.get(), facebookServiceProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Called from the component's initialize(); the providers passed must already be assigned there,
   * because they are stored as given.
   */
  public static SendFeedbackModule_ProvideGetFacebookProfilePictureUrlUseCaseFactory create(
      SendFeedbackModule module, Provider<ExecutionSchedulers> schedulersProvider,
      Provider<FacebookService> facebookServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SendFeedbackModule_ProvideGetFacebookProfilePictureUrlUseCaseFactory(module, schedulersProvider, facebookServiceProvider, sessionRepositoryProvider);
  }

  /**
   * Throws NullPointerException with this message if the module method returns null.
   */
  public static GetFacebookProfilePictureUrlUseCase provideGetFacebookProfilePictureUrlUseCase(
      SendFeedbackModule instance, ExecutionSchedulers executionSchedulers,
      FacebookService facebookService, SessionRepository sessionRepository) {
    return Preconditions.checkNotNull(instance.provideGetFacebookProfilePictureUrlUseCase(executionSchedulers, facebookService, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
