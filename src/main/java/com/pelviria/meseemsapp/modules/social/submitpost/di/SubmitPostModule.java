/*
 * Supplies the post-submission screen's presenter and its four use cases, each tied to the
 * activity scope. The module carries the view and the post id given at construction; the view
 * reaches only the presenter, and the post id only SubmitPostUseCase. The presenter method
 * consumes the other four provider methods' results, so those use cases exist before any presenter
 * is built.
 */
package com.pelviria.meseemsapp.modules.social.submitpost.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.GetFacebookProfilePictureUrlUseCase;
import com.pelviria.domain.usecases.account.GetFullUsernameUseCase;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.SubmitPostUseCase;
import com.pelviria.domain.usecases.social.topic.LoadTopicUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.social.submitpost.SubmitPostContract;
import com.pelviria.meseemsapp.modules.social.submitpost.SubmitPostPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubmitPostModule {

    /**
     * Held as given and handed only to the presenter, when the presenter is first provided.
     */
    private final SubmitPostContract.View view;
    /**
     * A boxed Long passed unchanged to SubmitPostUseCase, so a null here reaches that constructor
     * as null.
     */
    private final Long postId;

    public SubmitPostModule(SubmitPostContract.View view, Long postId) {
        this.view = view;
        this.postId = postId;
    }

    @PerActivity
    @Provides
    SubmitPostContract.Actions providesSubmitPostPresenter(SubmitPostUseCase submitPostUseCase,
                                                           LoadTopicUseCase loadTopicUseCase,
                                                           GetFacebookProfilePictureUrlUseCase getFacebookProfilePictureUrlUseCase,
                                                           GetFullUsernameUseCase getFullUsernameUseCase) {
        // The constructor takes the use cases in a different order from this method's parameters:
        // profile picture and username come before the topic loader.
        return new SubmitPostPresenter(view, submitPostUseCase, getFacebookProfilePictureUrlUseCase, getFullUsernameUseCase, loadTopicUseCase);
    }

    @PerActivity
    @Provides
    LoadTopicUseCase providesLoadTopicUseCase(ExecutionSchedulersRx2 schedulers, TopicRepositoryRx2 topicRepository) {
        return new LoadTopicUseCase(schedulers, topicRepository);
    }

    @PerActivity
    @Provides
    SubmitPostUseCase providesSubmitPostUseCase(ExecutionSchedulersRx2 executionSchedulersRx2,
                                                PostsChangesDispatcher postChangesDispatcher,
                                                SocialApiService socialApiService) {
        // Note the constructor order: the API service precedes the dispatcher, the reverse of this
        // method's parameters.
        return new SubmitPostUseCase(executionSchedulersRx2, socialApiService, postChangesDispatcher, postId);
    }

    @PerActivity
    @Provides
    GetFacebookProfilePictureUrlUseCase providesGetFacebookProfilePictureUrlUseCase(ExecutionSchedulers executionSchedulers,
                                                                                    SessionRepository sessionRepository,
                                                                                    FacebookService facebookService) {
        // Likewise, the Facebook service precedes the session repository here.
        return new GetFacebookProfilePictureUrlUseCase(executionSchedulers, facebookService, sessionRepository);
    }

    @PerActivity
    @Provides
    GetFullUsernameUseCase providesGetFullUsernameUseCase(ExecutionSchedulers executionSchedulers,
                                                          SessionRepository sessionRepository) {
        // Shares the ExecutionSchedulers and SessionRepository providers with the profile-picture
        // use case.
        return new GetFullUsernameUseCase(executionSchedulers, sessionRepository);
    }
}
