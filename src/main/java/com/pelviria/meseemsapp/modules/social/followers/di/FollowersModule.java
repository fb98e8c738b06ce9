/*
 * Supplies the followers screen's presenter and use cases, each scoped per activity. The view
 * passed at construction is held and handed to the presenter, so a module instance belongs to one
 * view. The use cases are built from schedulers, the social API, the Facebook service and the
 * followers changes dispatcher, all provided by the enclosing graph.
 */
package com.pelviria.meseemsapp.modules.social.followers.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;
import com.pelviria.domain.usecases.social.RetrieveFollowersUseCase;
import com.pelviria.domain.usecases.social.follow.FollowUserUseCase;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;
import com.pelviria.domain.usecases.social.follow.UnfollowUserUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.social.followers.FollowersPresenter;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;

import dagger.Provides;

/**
 * Module for the Followers Screen.
 */
@dagger.Module
public class FollowersModule {

    /**
     * Set once in the constructor and given to every presenter this module creates.
     */
    private final ProfilesListContract.View view;

    public FollowersModule(ProfilesListContract.View view) {
        this.view = view;
    }

    /**
     * Provides the presenter for the Followers Screen.
     */
    @Provides
    @PerActivity
    ProfilesListContract.Actions providesPresenter(RetrieveFollowersUseCase retrieveFollowersUseCase,
                                                   FollowUserUseCase followUserUseCase,
                                                   UnfollowUserUseCase unfollowUserUseCase) {
        // The presenter talks to the view held by the module. Because the component caches this
        // provider, it is asked for once per component.
        return new FollowersPresenter(retrieveFollowersUseCase, followUserUseCase, unfollowUserUseCase,
                this.view);
    }

    /**
     * Provides the use case for retrieving followers.
     */
    @Provides
    @PerActivity
    RetrieveFollowersUseCase providesRetrieveFollowersUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                              SocialApiService socialApiService,
                                                              FacebookServiceRx2 facebookService) {
        // Retrieval needs the Facebook service in addition to the social API, while the follow and
        // unfollow use cases receive the changes dispatcher instead.
        return new RetrieveFollowersUseCase(executionSchedulers, socialApiService, facebookService);
    }

    /**
     * Provides the use case for following a user.
     */
    @Provides
    @PerActivity
    FollowUserUseCase providesFollowUserUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                SocialApiService socialApiService,
                                                FollowersChangesDispatcher followersChangesDispatcher) {
        // Follow and unfollow take identical dependencies, including the shared changes
        // dispatcher.
        return new FollowUserUseCase(executionSchedulers, socialApiService, followersChangesDispatcher);
    }

    /**
     * Provides the use case for unfollowing a user.
     */
    @Provides
    @PerActivity
    UnfollowUserUseCase providesUnfollowUserUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                    SocialApiService socialApiService,
                                                    FollowersChangesDispatcher followersChangesDispatcher) {
        return new UnfollowUserUseCase(executionSchedulers, socialApiService, followersChangesDispatcher);
    }

    /**
     * Unlike the other methods, this one takes the non-Rx2 ExecutionSchedulers and a
     * SessionRepository, so any graph using it has to supply both.
     */
    @Provides
    @PerActivity
    LoadCurrentAppUserIdUseCase providesLoadCurrentAppUserIdUseCase(ExecutionSchedulers executionSchedulers, SessionRepository sessionRepository) {
        return new LoadCurrentAppUserIdUseCase(executionSchedulers, sessionRepository);
    }
}
