/*
 * Supplies a RetrieveFollowersUseCase to the dependency graph by pulling schedulers, the social
 * API service and the Facebook service from their providers and passing them to
 * FollowersModule.providesRetrieveFollowersUseCase. get() and the static helper both go through
 * the same null check, so a provided instance is never null. Each get() call asks all three
 * providers again and calls the module method again, so any reuse of instances depends on those
 * providers and the module.
 */
package com.pelviria.meseemsapp.modules.social.followers.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.RetrieveFollowersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowersModule_ProvidesRetrieveFollowersUseCaseFactory implements Factory<RetrieveFollowersUseCase> {
  private final FollowersModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  private final Provider<FacebookServiceRx2> facebookServiceProvider;

  public FollowersModule_ProvidesRetrieveFollowersUseCaseFactory(
      FollowersModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<FacebookServiceRx2> facebookServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
    this.facebookServiceProvider = facebookServiceProvider;
  }

  @Override
  public RetrieveFollowersUseCase get() {
    // Providers are resolved left to right (schedulers, API service, Facebook service); if one
    // throws, the module method is never reached.
    return providesRetrieveFollowersUseCase(
        module, schedulersProvider.get(), socialApiServiceProvider.get(), facebookServiceProvider.get());
  }

  public static FollowersModule_ProvidesRetrieveFollowersUseCaseFactory create(
      FollowersModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<FacebookServiceRx2> facebookServiceProvider) {
    // Only stores the provider references; nothing is resolved until get() runs.
    return new FollowersModule_ProvidesRetrieveFollowersUseCaseFactory(
        module,
        schedulersProvider,
        socialApiServiceProvider,
        facebookServiceProvider);
  }

  /**
   * Static so callers that already hold the three dependencies can build the use case without a
   * factory instance; a null from the module raises a NullPointerException carrying the message
   * below instead of being returned.
   */
  public static RetrieveFollowersUseCase providesRetrieveFollowersUseCase(
      FollowersModule module,
      ExecutionSchedulersRx2 schedulers,
      SocialApiService socialApiService,
      FacebookServiceRx2 facebookService) {
    return Preconditions.checkNotNull(
        module.providesRetrieveFollowersUseCase(schedulers, socialApiService, facebookService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
