/*
 * Creates the following screen's presenter by pulling the retrieve, follow and unfollow use cases
 * from providers and handing them to FollowingModule.providesPresenter, which adds the module's
 * stored view. Each get() asks every provider afresh. Whether the use cases are shared depends on
 * those providers, which DaggerFollowingComponent supplies as DoubleCheck-wrapped, one instance
 * per component.
 */
package com.pelviria.meseemsapp.modules.social.following.di;

import com.pelviria.domain.usecases.social.RetrieveFollowingUseCase;
import com.pelviria.domain.usecases.social.follow.FollowUserUseCase;
import com.pelviria.domain.usecases.social.follow.UnfollowUserUseCase;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowingModule_ProvidesPresenterFactory implements Factory<ProfilesListContract.Actions> {
  private final FollowingModule module;

  /**
   * When these providers are memoized, as in DaggerFollowingComponent, repeated get() calls here
   * reuse the same use-case objects but still build a new presenter each time.
   */
  private final Provider<RetrieveFollowingUseCase> retrieveFollowingUseCaseProvider;

  private final Provider<FollowUserUseCase> followUserUseCaseProvider;

  private final Provider<UnfollowUserUseCase> unfollowUserUseCaseProvider;

  public FollowingModule_ProvidesPresenterFactory(FollowingModule module,
      Provider<RetrieveFollowingUseCase> retrieveFollowingUseCaseProvider,
      Provider<FollowUserUseCase> followUserUseCaseProvider,
      Provider<UnfollowUserUseCase> unfollowUserUseCaseProvider) {
    this.module = module;
    this.retrieveFollowingUseCaseProvider = retrieveFollowingUseCaseProvider;
    this.followUserUseCaseProvider = followUserUseCaseProvider;
    this.unfollowUserUseCaseProvider = unfollowUserUseCaseProvider;
  }

  @Override
  public ProfilesListContract.Actions get() {
    // Asking the use-case providers is what first constructs memoized use cases. For example, the
    // component's first presenter request triggers three use-case builds and no further ones
    // afterwards.
    return providesPresenter(module, retrieveFollowingUseCaseProvider.get(), followUserUseCaseProvider.get(), unfollowUserUseCaseProvider.get());
  }

  public static FollowingModule_ProvidesPresenterFactory create(FollowingModule module,
      Provider<RetrieveFollowingUseCase> retrieveFollowingUseCaseProvider,
      Provider<FollowUserUseCase> followUserUseCaseProvider,
      Provider<UnfollowUserUseCase> unfollowUserUseCaseProvider) {
    // Stores the providers without resolving them; no use case is built until get().
    return new FollowingModule_ProvidesPresenterFactory(module, retrieveFollowingUseCaseProvider, followUserUseCaseProvider, unfollowUserUseCaseProvider);
  }

  public static ProfilesListContract.Actions providesPresenter(FollowingModule instance,
      RetrieveFollowingUseCase rfuc, FollowUserUseCase fuuc, UnfollowUserUseCase uuuc) {
    // The view is not a parameter because the module instance already holds it; a null result from
    // the module becomes NullPointerException here.
    return Preconditions.checkNotNull(instance.providesPresenter(rfuc, fuuc, uuuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
