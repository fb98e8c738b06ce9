/*
 * Supplies the profile screen's ProfileContract.Actions object by resolving seven dependencies
 * from their providers and handing them to ProfileModule.provideHomePresenter. Each get() call
 * first asks every provider for a value, in field order. It then passes those values and the
 * shared module instance to the static provideHomePresenter, which calls the module and rejects a
 * null result. The factory stores only the module and the providers and keeps no result, so every
 * get() call runs the module method again.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.di;

import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;
import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;
import com.pelviria.domain.usecases.account.RetrieveUserUseCase;
import com.pelviria.domain.usecases.main.ObserveNewNotificationCountUseCase;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;
import com.pelviria.meseemsapp.modules.main.home.profile.presenter.ProfileContract;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideHomePresenterFactory implements Factory<ProfileContract.Actions> {
  /**
   * Module whose provideHomePresenter builds the result; a null module is accepted here and fails
   * only when get() is first called, with a NullPointerException.
   */
  private final ProfileModule module;

  /**
   * Each provider field is read only inside get(), so a dependency is resolved lazily, once per
   * get() call, not when the factory is built.
   */
  private final Provider<RetrieveProfileInfoUseCase> retrieveProfileInfoUseCaseProvider;

  private final Provider<ObserveNewNotificationCountUseCase> observeNewNotificationCountUseCaseProvider;

  private final Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider;

  private final Provider<LoadCurrentAppUserIdUseCase> loadCurrentAppUserIdUseCaseProvider;

  private final Provider<RetrieveUserUseCase> retrieveUserUseCaseProvider;

  private final Provider<RefreshableViewObserver> refreshableViewObserverProvider;

  private final Provider<RefreshableViewDispatcher> refreshableViewDispatcherProvider;

  public ProfileModule_ProvideHomePresenterFactory(
      ProfileModule module,
      Provider<RetrieveProfileInfoUseCase> retrieveProfileInfoUseCaseProvider,
      Provider<ObserveNewNotificationCountUseCase> observeNewNotificationCountUseCaseProvider,
      Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider,
      Provider<LoadCurrentAppUserIdUseCase> loadCurrentAppUserIdUseCaseProvider,
      Provider<RetrieveUserUseCase> retrieveUserUseCaseProvider,
      Provider<RefreshableViewObserver> refreshableViewObserverProvider,
      Provider<RefreshableViewDispatcher> refreshableViewDispatcherProvider) {
    this.module = module;
    this.retrieveProfileInfoUseCaseProvider = retrieveProfileInfoUseCaseProvider;
    this.observeNewNotificationCountUseCaseProvider = observeNewNotificationCountUseCaseProvider;
    this.followersChangesDispatcherProvider = followersChangesDispatcherProvider;
    this.loadCurrentAppUserIdUseCaseProvider = loadCurrentAppUserIdUseCaseProvider;
    this.retrieveUserUseCaseProvider = retrieveUserUseCaseProvider;
    this.refreshableViewObserverProvider = refreshableViewObserverProvider;
    this.refreshableViewDispatcherProvider = refreshableViewDispatcherProvider;
  }

  @Override
  public ProfileContract.Actions get() {
    // Java evaluates these arguments left to right, so the seven providers are called in field
    // order; if any one throws, the later providers and the module method are not reached.
    return provideHomePresenter(module, retrieveProfileInfoUseCaseProvider.get(), observeNewNotificationCountUseCaseProvider.get(), followersChangesDispatcherProvider.get(), loadCurrentAppUserIdUseCaseProvider.get(), retrieveUserUseCaseProvider.get(), refreshableViewObserverProvider.get(), refreshableViewDispatcherProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no checks or caching.
   */
  public static ProfileModule_ProvideHomePresenterFactory create(ProfileModule module,
      Provider<RetrieveProfileInfoUseCase> retrieveProfileInfoUseCaseProvider,
      Provider<ObserveNewNotificationCountUseCase> observeNewNotificationCountUseCaseProvider,
      Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider,
      Provider<LoadCurrentAppUserIdUseCase> loadCurrentAppUserIdUseCaseProvider,
      Provider<RetrieveUserUseCase> retrieveUserUseCaseProvider,
      Provider<RefreshableViewObserver> refreshableViewObserverProvider,
      Provider<RefreshableViewDispatcher> refreshableViewDispatcherProvider) {
    return new ProfileModule_ProvideHomePresenterFactory(module, retrieveProfileInfoUseCaseProvider, observeNewNotificationCountUseCaseProvider, followersChangesDispatcherProvider, loadCurrentAppUserIdUseCaseProvider, retrieveUserUseCaseProvider, refreshableViewObserverProvider, refreshableViewDispatcherProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding them can build the presenter
   * without providers; get() reaches the module only through this method.
   */
  public static ProfileContract.Actions provideHomePresenter(ProfileModule instance,
      RetrieveProfileInfoUseCase retrieveProfileInfoUseCase,
      ObserveNewNotificationCountUseCase observeNewNotificationCountUseCase,
      FollowersChangesDispatcher followersChangesDispatcher,
      LoadCurrentAppUserIdUseCase loadCurrentAppUserIdUseCase,
      RetrieveUserUseCase retrieveUserUseCase, RefreshableViewObserver refreshableViewObserver,
      RefreshableViewDispatcher refreshableViewDispatcher) {
    // checkNotNull returns the module's result unchanged when it is non-null and otherwise throws
    // a NullPointerException carrying this message, so a null presenter never reaches the caller.
    return Preconditions.checkNotNull(instance.provideHomePresenter(retrieveProfileInfoUseCase, observeNewNotificationCountUseCase, followersChangesDispatcher, loadCurrentAppUserIdUseCase, retrieveUserUseCase, refreshableViewObserver, refreshableViewDispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
