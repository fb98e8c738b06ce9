/*
 * Supplies the following screen's presenter and its use cases, holding on to the fragment's view
 * from construction onward. providesPresenter combines the retrieve, follow and unfollow use cases
 * with that view into a FollowingPresenter. Each use-case method builds its object from schedulers
 * plus the social API, and adds either the Facebook service or the followers-changes dispatcher.
 * Every method is marked PerActivity, so a component with that scope builds each result at most
 * once.
 */
package com.pelviria.meseemsapp.modules.social.following.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;
import com.pelviria.domain.usecases.social.RetrieveFollowingUseCase;
import com.pelviria.domain.usecases.social.follow.FollowUserUseCase;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;
import com.pelviria.domain.usecases.social.follow.UnfollowUserUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.social.following.FollowingPresenter;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FollowingModule {

    /**
     * Passed to every FollowingPresenter this module builds; because the presenter is cached per
     * component, that presenter stays tied to this one view.
     */
    private final ProfilesListContract.View view;

    /**
     * Create new module
     */
    public FollowingModule(ProfilesListContract.View view) {
        // Stored with no null check; whatever is passed, null included, reaches the
        // FollowingPresenter constructor unchanged.
        this.view = view;
    }

    @Provides
    @PerActivity
    ProfilesListContract.Actions providesPresenter(final RetrieveFollowingUseCase rfuc,
                                                   final FollowUserUseCase fuuc,
                                                   final UnfollowUserUseCase uuuc) {
        // Arguments go in the FollowingPresenter constructor's order: retrieve, follow, unfollow,
        // then the stored view.
        return new FollowingPresenter(rfuc, fuuc, uuuc, view);
    }

    @Provides
    @PerActivity
    RetrieveFollowingUseCase providesRetrieveFollowedUseCase(final ExecutionSchedulersRx2 rx,
                                                             final SocialApiService service,
                                                             final FacebookServiceRx2 facebookService) {
        // The only use case here that needs FacebookServiceRx2 in addition to schedulers and the
        // social API.
        return new RetrieveFollowingUseCase(rx, service, facebookService);
    }

    @Provides
    @PerActivity
    FollowUserUseCase providesFollowUserUseCase(final ExecutionSchedulersRx2 rx,
                                                final SocialApiService service,
                                                final FollowersChangesDispatcher dispatcher) {
        // Takes the same three inputs as the unfollow use case below, dispatcher included.
        return new FollowUserUseCase(rx, service, dispatcher);
    }

    @Provides
    @PerActivity
    UnfollowUserUseCase providesUnfollowUserUseCase(final ExecutionSchedulersRx2 rx,
                                                    final SocialApiService service,
                                                    final FollowersChangesDispatcher dispatcher) {
        return new UnfollowUserUseCase(rx, service, dispatcher);
    }

    @Provides
    @PerActivity
    LoadCurrentAppUserIdUseCase providesLoadCurrentAppUserIdUseCase(final ExecutionSchedulers schedulers,
                                                                    final SessionRepository sessionRepository) {
        // Takes ExecutionSchedulers rather than the Rx2 variant the other methods use, together
        // with a SessionRepository.
        return new LoadCurrentAppUserIdUseCase(schedulers, sessionRepository);
    }
}
