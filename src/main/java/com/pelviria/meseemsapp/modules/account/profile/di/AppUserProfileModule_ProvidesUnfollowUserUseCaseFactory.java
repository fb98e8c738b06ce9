/*
 * Builds an UnfollowUserUseCase for Dagger from Rx2 schedulers, the social API service and the
 * followers-changes dispatcher, the same three bindings the follow factory uses. get() resolves
 * each Provider at call time and hands the values to the module, whose method performs the
 * construction. The result is null-checked before being returned, and no instance is cached here.
 * The presenter factory resolves this binding as its third dependency, so a failure here also
 * blocks presenter creation.
 */
package com.pelviria.meseemsapp.modules.account.profile.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;
import com.pelviria.domain.usecases.social.follow.UnfollowUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUserProfileModule_ProvidesUnfollowUserUseCaseFactory implements Factory<UnfollowUserUseCase> {
  private final AppUserProfileModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  /**
   * Shared with the follow factory, so both use cases are built from the same dispatcher binding.
   */
  private final Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider;

  public AppUserProfileModule_ProvidesUnfollowUserUseCaseFactory(
      AppUserProfileModule module,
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
    // Resolves providers in the module method's parameter order and creates a new use case per
    // call.
    return providesUnfollowUserUseCase(module, schedulersProvider.get(), socialApiServiceProvider.get(), followersChangesDispatcherProvider.get());
  }

  public static AppUserProfileModule_ProvidesUnfollowUserUseCaseFactory create(
      AppUserProfileModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider) {
    // Stores the providers only; nothing is resolved until get().
    return new AppUserProfileModule_ProvidesUnfollowUserUseCaseFactory(module, schedulersProvider, socialApiServiceProvider, followersChangesDispatcherProvider);
  }

  /** Calls {@link AppUserProfileModule#providesUnfollowUserUseCase(ExecutionSchedulersRx2, SocialApiService, FollowersChangesDispatcher)} and rejects a null result. */
  public static UnfollowUserUseCase providesUnfollowUserUseCase(
      AppUserProfileModule instance, ExecutionSchedulersRx2 schedulers, SocialApiService socialApiService, FollowersChangesDispatcher followersChangesDispatcher) {
    // A null result throws a NullPointerException with this message, so a missing use case shows
    // at injection time.
    return Preconditions.checkNotNull(
        instance.providesUnfollowUserUseCase(schedulers, socialApiService, followersChangesDispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
