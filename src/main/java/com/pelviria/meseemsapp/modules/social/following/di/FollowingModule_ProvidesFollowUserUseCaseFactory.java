/*
 * Builds FollowUserUseCase on request by reading schedulers, the social API service and the
 * followers-changes dispatcher from its providers and passing them to
 * FollowingModule.providesFollowUserUseCase. It caches nothing itself: each get() calls all three
 * providers and the module method again. A single instance per component therefore comes only from
 * the caller wrapping it, as DaggerFollowingComponent does with DoubleCheck.
 */
package com.pelviria.meseemsapp.modules.social.following.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.follow.FollowUserUseCase;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowingModule_ProvidesFollowUserUseCaseFactory implements Factory<FollowUserUseCase> {
  private final FollowingModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  private final Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider;

  public FollowingModule_ProvidesFollowUserUseCaseFactory(FollowingModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
    this.followersChangesDispatcherProvider = followersChangesDispatcherProvider;
  }

  @Override
  public FollowUserUseCase get() {
    // Providers are read left to right in the module method's parameter order; an exception from
    // any of them propagates before the module is called.
    return providesFollowUserUseCase(module, schedulersProvider.get(), socialApiServiceProvider.get(), followersChangesDispatcherProvider.get());
  }

  /**
   * Same result as the constructor; nothing is null-checked here, so a null provider fails only
   * when get() reaches it.
   */
  public static FollowingModule_ProvidesFollowUserUseCaseFactory create(FollowingModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider) {
    return new FollowingModule_ProvidesFollowUserUseCaseFactory(module, schedulersProvider, socialApiServiceProvider, followersChangesDispatcherProvider);
  }

  /**
   * Callable without providers; a null from the module method throws NullPointerException with the
   * message shown instead of reaching the caller.
   */
  public static FollowUserUseCase providesFollowUserUseCase(FollowingModule instance,
      ExecutionSchedulersRx2 rx, SocialApiService service, FollowersChangesDispatcher dispatcher) {
    return Preconditions.checkNotNull(instance.providesFollowUserUseCase(rx, service, dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
