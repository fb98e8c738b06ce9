/*
 * Builds UnfollowUserUseCase from schedulers, social API and followers-changes dispatcher
 * providers through FollowingModule.providesUnfollowUserUseCase, following the same pattern as the
 * follow factory. Nothing is cached here: each get() resolves all three providers and runs the
 * module method again. The component obtains one instance per component only by wrapping this
 * factory in DoubleCheck.
 */
package com.pelviria.meseemsapp.modules.social.following.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;
import com.pelviria.domain.usecases.social.follow.UnfollowUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowingModule_ProvidesUnfollowUserUseCaseFactory implements Factory<UnfollowUserUseCase> {
  private final FollowingModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  private final Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider;

  public FollowingModule_ProvidesUnfollowUserUseCaseFactory(FollowingModule module,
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
    // Providers are resolved in parameter order; a provider that throws stops the module method
    // from running.
    return providesUnfollowUserUseCase(module, schedulersProvider.get(), socialApiServiceProvider.get(), followersChangesDispatcherProvider.get());
  }

  public static FollowingModule_ProvidesUnfollowUserUseCaseFactory create(FollowingModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider) {
    // Equivalent to the constructor; a null provider is accepted here and only fails once get()
    // calls it.
    return new FollowingModule_ProvidesUnfollowUserUseCaseFactory(module, schedulersProvider, socialApiServiceProvider, followersChangesDispatcherProvider);
  }

  public static UnfollowUserUseCase providesUnfollowUserUseCase(FollowingModule instance,
      ExecutionSchedulersRx2 rx, SocialApiService service, FollowersChangesDispatcher dispatcher) {
    // Usable without providers; a null from the module method turns into NullPointerException with
    // the message shown.
    return Preconditions.checkNotNull(instance.providesUnfollowUserUseCase(rx, service, dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
