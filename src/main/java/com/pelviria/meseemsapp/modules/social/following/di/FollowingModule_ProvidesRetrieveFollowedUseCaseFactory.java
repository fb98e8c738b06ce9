/*
 * Builds RetrieveFollowingUseCase from an Rx2 schedulers provider, a social API provider and a
 * Facebook service provider via FollowingModule.providesRetrieveFollowedUseCase. Each get()
 * resolves all three and calls the module again, so any caching comes from the caller;
 * DaggerFollowingComponent wraps this factory in DoubleCheck. The static helper makes the same
 * module call with a null check for callers that already hold the values.
 */
package com.pelviria.meseemsapp.modules.social.following.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.RetrieveFollowingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowingModule_ProvidesRetrieveFollowedUseCaseFactory implements Factory<RetrieveFollowingUseCase> {
  private final FollowingModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  /**
   * The input that sets this factory apart from the follow and unfollow factories, which take a
   * dispatcher in this position.
   */
  private final Provider<FacebookServiceRx2> facebookServiceProvider;

  public FollowingModule_ProvidesRetrieveFollowedUseCaseFactory(FollowingModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<FacebookServiceRx2> facebookServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
    this.facebookServiceProvider = facebookServiceProvider;
  }

  @Override
  public RetrieveFollowingUseCase get() {
    // Resolution order is schedulers, social API, then Facebook service; an exception from an
    // earlier provider stops the later ones from being called.
    return providesRetrieveFollowedUseCase(module, schedulersProvider.get(), socialApiServiceProvider.get(), facebookServiceProvider.get());
  }

  public static FollowingModule_ProvidesRetrieveFollowedUseCaseFactory create(
      FollowingModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<FacebookServiceRx2> facebookServiceProvider) {
    // Keeps the providers unresolved until get() is called.
    return new FollowingModule_ProvidesRetrieveFollowedUseCaseFactory(module, schedulersProvider, socialApiServiceProvider, facebookServiceProvider);
  }

  public static RetrieveFollowingUseCase providesRetrieveFollowedUseCase(FollowingModule instance,
      ExecutionSchedulersRx2 rx, SocialApiService service, FacebookServiceRx2 facebookService) {
    // Throws NullPointerException with the message shown if the module returns null.
    return Preconditions.checkNotNull(instance.providesRetrieveFollowedUseCase(rx, service, facebookService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
