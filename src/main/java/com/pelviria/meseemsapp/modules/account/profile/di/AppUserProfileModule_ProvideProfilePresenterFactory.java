/*
 * Builds the profile presenter for Dagger, exposed as AppUserProfileContract.Actions. It holds the
 * module and one Provider per dependency: a retrieve-profile use case, a follow use case, an
 * unfollow use case and the named refreshable-view dispatcher. Each get() resolves these providers
 * and calls the module, which pairs them with the module's stored view. Because that view lives in
 * the module, the factory must receive the very module instance built for the screen, or the
 * presenter would report to another view. No result is cached, so scoping to one presenter per
 * component happens outside this class.
 */
package com.pelviria.meseemsapp.modules.account.profile.di;

import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;
import com.pelviria.domain.usecases.social.follow.FollowUserUseCase;
import com.pelviria.domain.usecases.social.follow.UnfollowUserUseCase;
import com.pelviria.meseemsapp.modules.account.profile.presenter.AppUserProfileContract;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUserProfileModule_ProvideProfilePresenterFactory implements Factory<AppUserProfileContract.Actions> {
  /**
   * Source of the view the presenter is bound to, as well as the construction logic.
   */
  private final AppUserProfileModule module;

  private final Provider<RetrieveProfileInfoUseCase> retrieveProfileInfoUseCaseProvider;

  private final Provider<FollowUserUseCase> followUserUseCaseProvider;

  private final Provider<UnfollowUserUseCase> unfollowUserUseCaseProvider;

  /**
   * Must yield the dispatcher registered under the "RefreshableViewDispatcher" name, matching the
   * qualifier on the module's parameter.
   */
  private final Provider<RefreshableViewDispatcher> refreshableViewDispatcherProvider;

  public AppUserProfileModule_ProvideProfilePresenterFactory(
      AppUserProfileModule module,
      Provider<RetrieveProfileInfoUseCase> retrieveProfileInfoUseCaseProvider,
      Provider<FollowUserUseCase> followUserUseCaseProvider,
      Provider<UnfollowUserUseCase> unfollowUserUseCaseProvider,
      Provider<RefreshableViewDispatcher> refreshableViewDispatcherProvider) {
    this.module = module;
    this.retrieveProfileInfoUseCaseProvider = retrieveProfileInfoUseCaseProvider;
    this.followUserUseCaseProvider = followUserUseCaseProvider;
    this.unfollowUserUseCaseProvider = unfollowUserUseCaseProvider;
    this.refreshableViewDispatcherProvider = refreshableViewDispatcherProvider;
  }

  @Override
  public AppUserProfileContract.Actions get() {
    // Resolves the four providers left to right, then asks the module for a new presenter; two
    // calls here give two presenters.
    return provideProfilePresenter(module, retrieveProfileInfoUseCaseProvider.get(), followUserUseCaseProvider.get(), unfollowUserUseCaseProvider.get(), refreshableViewDispatcherProvider.get());
  }

  public static AppUserProfileModule_ProvideProfilePresenterFactory create(
      AppUserProfileModule module,
      Provider<RetrieveProfileInfoUseCase> retrieveProfileInfoUseCaseProvider,
      Provider<FollowUserUseCase> followUserUseCaseProvider,
      Provider<UnfollowUserUseCase> unfollowUserUseCaseProvider,
      Provider<RefreshableViewDispatcher> refreshableViewDispatcherProvider) {
    // Stores the providers without resolving them, so building the factory triggers no use case
    // construction.
    return new AppUserProfileModule_ProvideProfilePresenterFactory(module, retrieveProfileInfoUseCaseProvider, followUserUseCaseProvider, unfollowUserUseCaseProvider, refreshableViewDispatcherProvider);
  }

  /** Calls {@link AppUserProfileModule#provideProfilePresenter(RetrieveProfileInfoUseCase, FollowUserUseCase, UnfollowUserUseCase, RefreshableViewDispatcher)} and rejects a null result. */
  public static AppUserProfileContract.Actions provideProfilePresenter(
      AppUserProfileModule instance, RetrieveProfileInfoUseCase rpiuc, FollowUserUseCase fuuc, UnfollowUserUseCase uuuc, RefreshableViewDispatcher refreshableViewDispatcher) {
    // Rejects a null presenter with a NullPointerException and this message, so the fragment never
    // receives a missing Actions.
    return Preconditions.checkNotNull(
        instance.provideProfilePresenter(rpiuc, fuuc, uuuc, refreshableViewDispatcher),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
