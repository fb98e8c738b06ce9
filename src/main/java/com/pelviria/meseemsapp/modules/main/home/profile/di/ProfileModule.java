/*
 * Supplies the profile screen's presenter, its use cases and its refreshable-view observer. The
 * module carries the two views handed to its constructor and passes them into the objects it
 * builds. All its provider methods are @PerActivity, so a component makes each object at most
 * once. The presenter method takes its use cases and observer from the other methods here, and the
 * followers dispatcher and named refreshable dispatcher from outside the module.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.GetFacebookProfilePictureUrlUseCase;
import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;
import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;
import com.pelviria.domain.usecases.account.RetrieveUserUseCase;
import com.pelviria.domain.usecases.account.RetrieveUserUseCaseRxImpl;
import com.pelviria.domain.usecases.main.ObserveNewNotificationCountUseCase;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.profile.FollowersAndTrophiesView;
import com.pelviria.meseemsapp.modules.main.home.profile.observers.ProfileRefreshableViewObserver;
import com.pelviria.meseemsapp.modules.main.home.profile.presenter.ProfileContract;
import com.pelviria.meseemsapp.modules.main.home.profile.presenter.ProfilePresenter;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ProfileModule {
    /**
     * The same view instance reaches both ProfilePresenter and ProfileRefreshableViewObserver, so
     * both act on one screen.
     */
    private final ProfileContract.View view;
    private final FollowersAndTrophiesView followersAndTrophiesView;

    /**
     * Neither argument is checked; whatever is passed, null included, is stored and later handed
     * to the presenter and observer.
     */
    public ProfileModule(ProfileContract.View view, FollowersAndTrophiesView followersAndTrophiesView) {
        this.view = view;
        this.followersAndTrophiesView = followersAndTrophiesView;
    }

    @Provides
    @PerActivity
    ProfileContract.Actions provideHomePresenter(RetrieveProfileInfoUseCase retrieveUserInfoUseCase,
                                                 ObserveNewNotificationCountUseCase observeNewNotificationCountUseCase,
                                                 FollowersChangesDispatcher followersChangesDispatcher,
                                                 LoadCurrentAppUserIdUseCase loadCurrentAppUserIdUseCase,
                                                 RetrieveUserUseCase retrieveUserUseCase,
                                                 RefreshableViewObserver observer,
                                                 @Named("RefreshableViewDispatcher")
                                                 RefreshableViewDispatcher refreshableViewDispatcher) {
        // The module's two views come first, followed by the parameters in their declared order; a
        // change to ProfilePresenter's constructor order must be mirrored here.
        return new ProfilePresenter(view, followersAndTrophiesView, retrieveUserInfoUseCase, observeNewNotificationCountUseCase,
                followersChangesDispatcher, loadCurrentAppUserIdUseCase, retrieveUserUseCase,
                observer, refreshableViewDispatcher);
    }

    /**
     * Built on the older ExecutionSchedulers and FacebookService, whereas
     * RetrieveProfileInfoUseCase below takes the Rx2 schedulers and FacebookServiceRx2.
     */
    @Provides
    @PerActivity
    GetFacebookProfilePictureUrlUseCase provideGetFacebookProfilePictureUrlUseCase(ExecutionSchedulers executionSchedulers,
                                                                                   FacebookService facebookService,
                                                                                   SessionRepository sessionRepository) {
        return new GetFacebookProfilePictureUrlUseCase(executionSchedulers, facebookService, sessionRepository);
    }

    /**
     * Combines the session, social API and Facebook Rx2 services into one use case that the
     * presenter receives as its first use-case argument.
     */
    @Provides
    @PerActivity
    RetrieveProfileInfoUseCase provideRetrieveProfileInfoUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                                 SessionRepository2 sessionRepository2,
                                                                 SocialApiService socialApiService,
                                                                 FacebookServiceRx2 facebookServiceRx2) {
        return new RetrieveProfileInfoUseCase(executionSchedulers, sessionRepository2, socialApiService, facebookServiceRx2);
    }

    @Provides
    @PerActivity
    ObserveNewNotificationCountUseCase providesObserveNewNotificationCountUseCase(ExecutionSchedulersRx2 executionSchedulersRx2,
                                                                                  NotificationRepositoryRx2 notificationRepositoryRx2) {
        return new ObserveNewNotificationCountUseCase(executionSchedulersRx2, notificationRepositoryRx2);
    }

    @Provides
    @PerActivity
    LoadCurrentAppUserIdUseCase providesLoadCurrentAppUserIdUseCase(ExecutionSchedulers executionSchedulers,
                                                                    SessionRepository sessionRepository) {
        return new LoadCurrentAppUserIdUseCase(executionSchedulers, sessionRepository);
    }

    /**
     * Callers see only the RetrieveUserUseCase type, so swapping RetrieveUserUseCaseRxImpl for
     * another subtype here changes what the presenter gets without touching the presenter itself.
     */
    @Provides
    @PerActivity
    RetrieveUserUseCase providesRetrieveUserUseCase(ExecutionSchedulers executionSchedulers,
                                                    SessionRepository sessionRepository,
                                                    AccountApiService accountApiService) {
        return new RetrieveUserUseCaseRxImpl(executionSchedulers, sessionRepository, accountApiService);
    }

    /**
     * Takes no parameters because its only input is the module's view field.
     */
    @Provides
    @PerActivity
    RefreshableViewObserver providesRefreshableObserver() {
        return new ProfileRefreshableViewObserver(view);
    }
}
