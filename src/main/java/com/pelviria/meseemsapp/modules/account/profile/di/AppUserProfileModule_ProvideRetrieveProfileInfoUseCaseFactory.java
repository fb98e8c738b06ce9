/*
 * Builds a RetrieveProfileInfoUseCase for Dagger from four inputs: Rx2 schedulers, the Rx2 session
 * repository, the social API service and the Rx2 Facebook service. Providers are kept unresolved
 * until get() runs, which then feeds the current values to the module's provides method. The
 * presenter factory consumes this binding, so a failure in any of these four providers also stops
 * the presenter from being built. The static method allows the same construction with values
 * already in hand.
 */
package com.pelviria.meseemsapp.modules.account.profile.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUserProfileModule_ProvideRetrieveProfileInfoUseCaseFactory implements Factory<RetrieveProfileInfoUseCase> {
  private final AppUserProfileModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  /**
   * Supplies SessionRepository2, not the SessionRepository used by the profile-picture use case.
   */
  private final Provider<SessionRepository2> sessionRepositoryProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  /**
   * Supplies the Rx2 Facebook service; the module passes it as the last constructor argument.
   */
  private final Provider<FacebookServiceRx2> facebookServiceProvider;

  public AppUserProfileModule_ProvideRetrieveProfileInfoUseCaseFactory(
      AppUserProfileModule module,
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
    // Pulls all four dependencies afresh on each call; argument order must match the module
    // method's parameters, since the types are distinct but the positions are fixed.
    return provideRetrieveProfileInfoUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get(), socialApiServiceProvider.get(), facebookServiceProvider.get());
  }

  public static AppUserProfileModule_ProvideRetrieveProfileInfoUseCaseFactory create(
      AppUserProfileModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<FacebookServiceRx2> facebookServiceProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new AppUserProfileModule_ProvideRetrieveProfileInfoUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider, socialApiServiceProvider, facebookServiceProvider);
  }

  /** Calls {@link AppUserProfileModule#provideRetrieveProfileInfoUseCase(ExecutionSchedulersRx2, SessionRepository2, SocialApiService, FacebookServiceRx2)} and rejects a null result. */
  public static RetrieveProfileInfoUseCase provideRetrieveProfileInfoUseCase(
      AppUserProfileModule instance, ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository, SocialApiService socialApiService, FacebookServiceRx2 facebookServiceRx2) {
    // A null from the module throws a NullPointerException with this message instead of passing
    // null on to the presenter.
    return Preconditions.checkNotNull(
        instance.provideRetrieveProfileInfoUseCase(schedulers, sessionRepository, socialApiService, facebookServiceRx2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
