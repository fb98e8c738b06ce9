/*
 * Produces the followers presenter by fetching the retrieve, follow and unfollow use cases from
 * their providers and passing them to the module's providesPresenter, which also attaches the
 * module's view. The component wraps this factory in DoubleCheck, so in that graph get runs at
 * most once per component. The static helper null-checks the module's result.
 */
package com.pelviria.meseemsapp.modules.social.followers.di;

import com.pelviria.domain.usecases.social.RetrieveFollowersUseCase;
import com.pelviria.domain.usecases.social.follow.FollowUserUseCase;
import com.pelviria.domain.usecases.social.follow.UnfollowUserUseCase;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowersModule_ProvidesPresenterFactory implements Factory<ProfilesListContract.Actions> {
  private final FollowersModule module;

  private final Provider<RetrieveFollowersUseCase> retrieveFollowersUseCaseProvider;

  private final Provider<FollowUserUseCase> followUserUseCaseProvider;

  private final Provider<UnfollowUserUseCase> unfollowUserUseCaseProvider;

  public FollowersModule_ProvidesPresenterFactory(FollowersModule module,
      Provider<RetrieveFollowersUseCase> retrieveFollowersUseCaseProvider,
      Provider<FollowUserUseCase> followUserUseCaseProvider,
      Provider<UnfollowUserUseCase> unfollowUserUseCaseProvider) {
    this.module = module;
    this.retrieveFollowersUseCaseProvider = retrieveFollowersUseCaseProvider;
    this.followUserUseCaseProvider = followUserUseCaseProvider;
    this.unfollowUserUseCaseProvider = unfollowUserUseCaseProvider;
  }

  @Override
  public ProfilesListContract.Actions get() {
    // The three use-case providers handed in by the component are themselves cached, so every call
    // gets the same use cases.
    return providesPresenter(module, retrieveFollowersUseCaseProvider.get(), followUserUseCaseProvider.get(), unfollowUserUseCaseProvider.get());
  }

  public static FollowersModule_ProvidesPresenterFactory create(FollowersModule module,
      Provider<RetrieveFollowersUseCase> retrieveFollowersUseCaseProvider,
      Provider<FollowUserUseCase> followUserUseCaseProvider,
      Provider<UnfollowUserUseCase> unfollowUserUseCaseProvider) {
    // create takes the same arguments as the constructor and returns a new factory.
    return new FollowersModule_ProvidesPresenterFactory(module, retrieveFollowersUseCaseProvider, followUserUseCaseProvider, unfollowUserUseCaseProvider);
  }

  public static ProfilesListContract.Actions providesPresenter(FollowersModule instance,
      RetrieveFollowersUseCase retrieveFollowersUseCase, FollowUserUseCase followUserUseCase,
      UnfollowUserUseCase unfollowUserUseCase) {
    // A null presenter from the module throws a NullPointerException with this message rather than
    // reaching the fragment.
    return Preconditions.checkNotNull(instance.providesPresenter(retrieveFollowersUseCase, followUserUseCase, unfollowUserUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
