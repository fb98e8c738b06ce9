/*
 * Builds FollowUserUseCase instances by pulling the schedulers, social API and changes dispatcher
 * from their providers and passing them to the module's follow method. The component constructs
 * this factory through the static create. The static helper adds a null check, so a module method
 * that returned null would fail with a NullPointerException instead of injecting null.
 */
package com.pelviria.meseemsapp.modules.social.followers.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.follow.FollowUserUseCase;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowersModule_ProvidesFollowUserUseCaseFactory implements Factory<FollowUserUseCase> {
  /**
   * Module instance whose provides method does the actual construction.
   */
  private final FollowersModule module;

  private final Provider<ExecutionSchedulersRx2> executionSchedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  private final Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider;

  public FollowersModule_ProvidesFollowUserUseCaseFactory(FollowersModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider) {
    this.module = module;
    this.executionSchedulersProvider = executionSchedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
    this.followersChangesDispatcherProvider = followersChangesDispatcherProvider;
  }

  @Override
  public FollowUserUseCase get() {
    // Each get reads all three providers anew. Any caching comes from the provider that wraps this
    // factory.
    return providesFollowUserUseCase(module, executionSchedulersProvider.get(), socialApiServiceProvider.get(), followersChangesDispatcherProvider.get());
  }

  public static FollowersModule_ProvidesFollowUserUseCaseFactory create(FollowersModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider) {
    return new FollowersModule_ProvidesFollowUserUseCaseFactory(module, executionSchedulersProvider, socialApiServiceProvider, followersChangesDispatcherProvider);
  }

  public static FollowUserUseCase providesFollowUserUseCase(FollowersModule instance,
      ExecutionSchedulersRx2 executionSchedulers, SocialApiService socialApiService,
      FollowersChangesDispatcher followersChangesDispatcher) {
    // The message given to checkNotNull is what appears in the exception when the module method
    // returns null.
    return Preconditions.checkNotNull(instance.providesFollowUserUseCase(executionSchedulers, socialApiService, followersChangesDispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
