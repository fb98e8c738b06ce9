/*
 * Supplies a RetrieveProfileInfoUseCase by resolving a scheduler set, a session repository and two
 * service objects from their providers and passing them to
 * ProfileModule.provideRetrieveProfileInfoUseCase. get() reads the four providers in field order
 * on every call and keeps no result, so each call returns whatever the module method produces that
 * time.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideRetrieveProfileInfoUseCaseFactory implements Factory<RetrieveProfileInfoUseCase> {
  private final ProfileModule module;

  /**
   * This Rx2 scheduler type differs from the ExecutionSchedulers used by the user-id and user
   * factories in this package, so the two are bound separately.
   */
  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  private final Provider<FacebookServiceRx2> facebookServiceProvider;

  public ProfileModule_ProvideRetrieveProfileInfoUseCaseFactory(ProfileModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<FacebookServiceRx2> facebookServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
    this.facebookServiceProvider = facebookServiceProvider;
  }

  @Override
  public RetrieveProfileInfoUseCase get() {
    // All four providers are called before the module method runs; an exception from any of them
    // stops the build.
    return provideRetrieveProfileInfoUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get(), socialApiServiceProvider.get(), facebookServiceProvider.get());
  }

  public static ProfileModule_ProvideRetrieveProfileInfoUseCaseFactory create(ProfileModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<FacebookServiceRx2> facebookServiceProvider) {
    return new ProfileModule_ProvideRetrieveProfileInfoUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider, socialApiServiceProvider, facebookServiceProvider);
  }

  public static RetrieveProfileInfoUseCase provideRetrieveProfileInfoUseCase(ProfileModule instance,
      ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository2,
      SocialApiService socialApiService, FacebookServiceRx2 facebookServiceRx2) {
    // A null use case from the module is turned into a NullPointerException with the fixed message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideRetrieveProfileInfoUseCase(schedulers, sessionRepository2, socialApiService, facebookServiceRx2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
