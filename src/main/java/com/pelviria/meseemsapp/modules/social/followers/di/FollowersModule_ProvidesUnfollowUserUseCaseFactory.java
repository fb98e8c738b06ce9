/*
 * Supplies an UnfollowUserUseCase to the dependency graph by taking schedulers, the social API
 * service and a FollowersChangesDispatcher from their providers and handing them to
 * FollowersModule.providesUnfollowUserUseCase. Whether get() or the static helper is used, a null
 * result is rejected, so consumers never receive null. Every get() call re-queries the providers
 * and re-invokes the module method, so whether the dispatcher instance is shared across use cases
 * is decided by its provider, not here.
 */
package com.pelviria.meseemsapp.modules.social.followers.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;
import com.pelviria.domain.usecases.social.follow.UnfollowUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowersModule_ProvidesUnfollowUserUseCaseFactory implements Factory<UnfollowUserUseCase> {
  private final FollowersModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  private final Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider;

  public FollowersModule_ProvidesUnfollowUserUseCaseFactory(
      FollowersModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
    this.followersChangesDispatcherProvider = followersChangesDispatcherProvider;
  }

  @Override
  public UnfollowUserUseCase get() {
    // Each provider is asked in argument order on every call; the dispatcher comes last, after the
    // API service.
    return providesUnfollowUserUseCase(
        module,
        schedulersProvider.get(),
        socialApiServiceProvider.get(),
        followersChangesDispatcherProvider.get());
  }

  /**
   * Same as the constructor; keeps the providers unresolved until get().
   */
  public static FollowersModule_ProvidesUnfollowUserUseCaseFactory create(
      FollowersModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider) {
    return new FollowersModule_ProvidesUnfollowUserUseCaseFactory(
        module,
        schedulersProvider,
        socialApiServiceProvider,
        followersChangesDispatcherProvider);
  }

  /**
   * Static entry point for callers holding resolved dependencies; a null return from the module
   * throws a NullPointerException with the message below rather than propagating null.
   */
  public static UnfollowUserUseCase providesUnfollowUserUseCase(
      FollowersModule module,
      ExecutionSchedulersRx2 schedulers,
      SocialApiService socialApiService,
      FollowersChangesDispatcher followersChangesDispatcher) {
    return Preconditions.checkNotNull(
        module.providesUnfollowUserUseCase(schedulers, socialApiService, followersChangesDispatcher),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
