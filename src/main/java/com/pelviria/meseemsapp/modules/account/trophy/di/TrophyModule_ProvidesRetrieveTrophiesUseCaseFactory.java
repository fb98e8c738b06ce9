/*
 * Builds RetrieveTrophiesUseCase from a TrophyModule and providers for schedulers, the session
 * repository and the social API. Get reads all three providers and passes the values to the static
 * method, which invokes the module and rejects a null result. It is the only use-case factory here
 * that needs no trophy repository.
 */
package com.pelviria.meseemsapp.modules.account.trophy.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveTrophiesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrophyModule_ProvidesRetrieveTrophiesUseCaseFactory implements Factory<RetrieveTrophiesUseCase> {
  /**
   * Stored without checks; a null provider surfaces only when get first runs.
   */
  private final TrophyModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public TrophyModule_ProvidesRetrieveTrophiesUseCaseFactory(TrophyModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  @Override
  public RetrieveTrophiesUseCase get() {
    // Reads the schedulers, then the session repository, then the social API, each exactly once
    // per call.
    return providesRetrieveTrophiesUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get(), socialApiServiceProvider.get());
  }

  /**
   * Equivalent to the constructor; DaggerTrophyComponent creates this factory through it.
   */
  public static TrophyModule_ProvidesRetrieveTrophiesUseCaseFactory create(TrophyModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new TrophyModule_ProvidesRetrieveTrophiesUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider, socialApiServiceProvider);
  }

  /**
   * Lets a caller holding the three values skip the providers; a null from the module method
   * throws a NullPointerException with this message.
   */
  public static RetrieveTrophiesUseCase providesRetrieveTrophiesUseCase(TrophyModule instance,
      ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository,
      SocialApiService socialApiService) {
    return Preconditions.checkNotNull(instance.providesRetrieveTrophiesUseCase(schedulers, sessionRepository, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
