/*
 * Supplies the profile screen's presenter and the use cases behind it to Dagger, each marked
 * @PerActivity so a component hands out one instance per binding. The presenter is wired to the
 * view given to the constructor, so one module instance belongs to one screen. The follow and
 * unfollow use cases take identical inputs, and the profile-info use case combines session, social
 * API and Facebook sources. Schedulers, repositories and services are not created here; they must
 * be resolvable from the component's other sources, such as AppComponent.
 */
package com.pelviria.meseemsapp.modules.account.profile.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.GetFacebookProfilePictureUrlUseCase;
import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;
import com.pelviria.domain.usecases.social.follow.FollowUserUseCase;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;
import com.pelviria.domain.usecases.social.follow.UnfollowUserUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.profile.presenter.AppUserProfileContract;
import com.pelviria.meseemsapp.modules.account.profile.presenter.AppUserProfilePresenter;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class AppUserProfileModule {

    /**
     * Screen view the presenter reports to; Dagger cannot create it, so the caller must supply it.
     */
    private final AppUserProfileContract.View view;

    /**
     * Give it the live view before the component is built, since the presenter binding reads this
     * field when first requested.
     */
    public AppUserProfileModule(AppUserProfileContract.View view) {
        this.view = view;
    }

    /**
     * Bound to the Actions interface, not the presenter class, so injected code sees only the
     * contract. The dispatcher must match the "RefreshableViewDispatcher" name qualifier; an
     * unqualified binding of the same type will not satisfy it.
     */
    @PerActivity
    @Provides
    AppUserProfileContract.Actions provideProfilePresenter(RetrieveProfileInfoUseCase rpiuc,
                                                           FollowUserUseCase fuuc,
                                                           UnfollowUserUseCase uuuc,
                                                           @Named("RefreshableViewDispatcher")
                                                                   RefreshableViewDispatcher refreshableViewDispatcher) {
        return new AppUserProfilePresenter(view, rpiuc, fuuc, uuuc, refreshableViewDispatcher);
    }

    /**
     * Takes the non-Rx2 schedulers, Facebook service and session repository, unlike the other use
     * cases here. No other method in this module consumes this binding.
     */
    @PerActivity
    @Provides
    GetFacebookProfilePictureUrlUseCase provideGetFacebookProfilePictureUrlUseCase(ExecutionSchedulers schedulers,
                                                                                   FacebookService facebookService,
                                                                                   SessionRepository sessionRepository) {
        return new GetFacebookProfilePictureUrlUseCase(schedulers, facebookService, sessionRepository);
    }

    /**
     * Built from the Rx2 schedulers and session repository plus the social API and Facebook
     * service; the presenter receives this same instance.
     */
    @PerActivity
    @Provides
    RetrieveProfileInfoUseCase provideRetrieveProfileInfoUseCase(ExecutionSchedulersRx2 schedulers,
                                                                 SessionRepository2 sessionRepository,
                                                                 SocialApiService socialApiService,
                                                                 FacebookServiceRx2 facebookServiceRx2) {
        return new RetrieveProfileInfoUseCase(schedulers, sessionRepository, socialApiService, facebookServiceRx2);
    }

    /**
     * Takes the same three inputs as the unfollow use case, so changes from both go through
     * whatever FollowersChangesDispatcher binding the graph supplies.
     */
    @PerActivity
    @Provides
    FollowUserUseCase providesFollowUserUseCase(ExecutionSchedulersRx2 schedulers,
                                                SocialApiService socialApiService,
                                                FollowersChangesDispatcher followersChangesDispatcher) {
        return new FollowUserUseCase(schedulers, socialApiService, followersChangesDispatcher);
    }

    /**
     * Mirror of the follow use case, built from identical inputs.
     */
    @PerActivity
    @Provides
    UnfollowUserUseCase providesUnfollowUserUseCase(ExecutionSchedulersRx2 schedulers,
                                                    SocialApiService socialApiService,
                                                    FollowersChangesDispatcher followersChangesDispatcher) {
        return new UnfollowUserUseCase(schedulers, socialApiService, followersChangesDispatcher);
    }
}
