/*
 * Supplies the feed screen's presenters and the use cases behind them for FeedComponent to wire
 * together. The view and post filters given to the constructor are fixed in the module and carried
 * into the presenters, while the use cases are built from schedulers, the API service, the topic
 * repository and the posts-changes dispatcher provided elsewhere. Every provider method is
 * @PerActivity, so within one component each object is created once and shared; for example, the
 * same PostContract.Actions goes into the feed presenter. Binding a different view therefore needs
 * a new FeedModule and a new component.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;
import com.pelviria.domain.usecases.social.DeletePostUseCase;
import com.pelviria.domain.usecases.social.LoadPostsUseCase;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.PostsChangesObservable;
import com.pelviria.domain.usecases.social.topic.LoadTopicDetailsUseCase;
import com.pelviria.domain.usecases.social.topic.LoadTopicListUseCase;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicUseCase;
import com.pelviria.domain.usecases.social.topic.UnsubscribeFromTopicUseCase;
import com.pelviria.domain.usecases.social.topic.UpdateTopicListUseCase;
import com.pelviria.domain.usecases.social.votes.DownvotePostUseCase;
import com.pelviria.domain.usecases.social.votes.FavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.RemoveRatingVoteUseCase;
import com.pelviria.domain.usecases.social.votes.ReportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UnfavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.UnreportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UpvotePostUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.social.feed.data.PostFiltersWrapper;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedPresenter;
import com.pelviria.meseemsapp.modules.social.feed.presenter.PostContract;
import com.pelviria.meseemsapp.modules.social.feed.presenter.PostPresenter;
import com.pelviria.meseemsapp.remoteconfig.AppConfig;

import dagger.Provides;

@dagger.Module
public class FeedModule {
    /**
     * Handed to both FeedPresenter and PostPresenter, so the two presenters report to the same
     * view.
     */
    private final FeedContract.View view;
    /**
     * Passed only to FeedPresenter; the post-level presenter does not receive the filters.
     */
    private final PostFiltersWrapper filters;

	/**
	 * The view and filters tie this module, and so every presenter it creates, to one screen
	 * instance.
	 */
	public FeedModule(FeedContract.View v, PostFiltersWrapper fil) {
        view = v;
        filters = fil;
	}

    @PerActivity
    @Provides
    FeedContract.Actions providesFeedPresenter(LoadPostsUseCase loadPostsUseCase,
                                               LoadTopicListUseCase loadTopicListUseCase,
                                               UpdateTopicListUseCase updateTopicListUseCase,
                                               LoadTopicDetailsUseCase loadTopicDetailsUseCase,
                                               SubscribeToTopicUseCase subscribeToTopicUseCase,
                                               UnsubscribeFromTopicUseCase unsubscribeFromTopicUseCase,
                                               PostContract.Actions post,
                                               AppConfig appConfig) {
        return new FeedPresenter(loadPostsUseCase, loadTopicListUseCase, updateTopicListUseCase,
            loadTopicDetailsUseCase, subscribeToTopicUseCase, unsubscribeFromTopicUseCase, view, post,
            filters, appConfig);
    }

    /**
     * Unlike the post-action use cases below, this one takes no PostsChangesDispatcher, only
     * schedulers and the API service.
     */
    @PerActivity
    @Provides
    LoadPostsUseCase providesLoadPostsUseCase(ExecutionSchedulersRx2 executionSchedulers, SocialApiService apiService) {
        return new LoadPostsUseCase(executionSchedulers, apiService);
    }

    /**
     * This and the seven post-action providers after it take the same three inputs in the same
     * order: schedulers, dispatcher, API service. The dispatcher they receive is the same binding
     * that providesPostsChangesObservable exposes to PostPresenter.
     */
    @PerActivity
    @Provides
    UpvotePostUseCase providesUpvotePostUseCase(ExecutionSchedulersRx2 executionSchedulers, PostsChangesDispatcher postsChangesDispatcher, SocialApiService apiService) {
        return new UpvotePostUseCase(executionSchedulers, postsChangesDispatcher, apiService);
    }

    @PerActivity
    @Provides
    DownvotePostUseCase providesDownvotePostUseCase(ExecutionSchedulersRx2 executionSchedulers, PostsChangesDispatcher postsChangesDispatcher, SocialApiService apiService) {
        return new DownvotePostUseCase(executionSchedulers, postsChangesDispatcher, apiService);
    }

    @PerActivity
    @Provides
    RemoveRatingVoteUseCase providesRemoveRatingVoteUseCase(ExecutionSchedulersRx2 executionSchedulers, PostsChangesDispatcher postsChangesDispatcher, SocialApiService apiService) {
        return new RemoveRatingVoteUseCase(executionSchedulers, postsChangesDispatcher, apiService);
    }

    @PerActivity
    @Provides
    FavoritePostUseCase providesFavoritePostUseCase(ExecutionSchedulersRx2 executionSchedulers, PostsChangesDispatcher postsChangesDispatcher, SocialApiService apiService) {
        return new FavoritePostUseCase(executionSchedulers, postsChangesDispatcher, apiService);
    }

    @PerActivity
    @Provides
    UnfavoritePostUseCase providesUnfavoritePostUseCase(ExecutionSchedulersRx2 executionSchedulers, PostsChangesDispatcher postsChangesDispatcher, SocialApiService apiService) {
        return new UnfavoritePostUseCase(executionSchedulers, postsChangesDispatcher, apiService);
    }

    @PerActivity
    @Provides
    ReportPostUseCase providesReportPostUseCase(ExecutionSchedulersRx2 executionSchedulers, PostsChangesDispatcher postsChangesDispatcher, SocialApiService apiService) {
        return new ReportPostUseCase(executionSchedulers, postsChangesDispatcher, apiService);
    }

    @PerActivity
    @Provides
    UnreportPostUseCase providesUnreportPostUseCase(ExecutionSchedulersRx2 executionSchedulers,PostsChangesDispatcher postsChangesDispatcher, SocialApiService apiService) {
        return new UnreportPostUseCase(executionSchedulers, postsChangesDispatcher, apiService);
    }

    @PerActivity
    @Provides
    DeletePostUseCase providesDeletePostUseCase(ExecutionSchedulersRx2 executionSchedulers,PostsChangesDispatcher postsChangesDispatcher, SocialApiService apiService) {
        return new DeletePostUseCase(executionSchedulers, postsChangesDispatcher, apiService);
    }

    @PerActivity
    @Provides
    LoadTopicListUseCase providesLoadTopicListUseCase(ExecutionSchedulersRx2 executionSchedulers, TopicRepositoryRx2 topicRepositoryRx2) {
        return new LoadTopicListUseCase(executionSchedulers, topicRepositoryRx2);
    }

    /**
     * Takes the repository before the API service, while the subscribe and unsubscribe providers
     * below take the API service first, so keep each constructor call matched to its own
     * signature.
     */
    @PerActivity
    @Provides
    UpdateTopicListUseCase providesUpdateTopicListUseCase(ExecutionSchedulersRx2 executionSchedulers, TopicRepositoryRx2 topicRepositoryRx2, SocialApiService apiService) {
        return new UpdateTopicListUseCase(executionSchedulers, topicRepositoryRx2, apiService);
    }

    @PerActivity
    @Provides
    LoadTopicDetailsUseCase providesLoadTopicDetailsUseCase(ExecutionSchedulersRx2 executionSchedulers, TopicRepositoryRx2 topicRepositoryRx2) {
        return new LoadTopicDetailsUseCase(executionSchedulers, topicRepositoryRx2);
    }

    @PerActivity
    @Provides
    LoadCurrentAppUserIdUseCase providesLoadCurrentAppUserIdUseCase(ExecutionSchedulers executionSchedulers, SessionRepository sessionRepository) {
        return new LoadCurrentAppUserIdUseCase(executionSchedulers, sessionRepository);
    }

    /**
     * The argument order here is API service, then repository, the reverse of
     * UpdateTopicListUseCase.
     */
    @PerActivity
    @Provides
    SubscribeToTopicUseCase providesSubscribeToTopicUseCase(ExecutionSchedulersRx2 executionSchedulers, SocialApiService apiService, TopicRepositoryRx2 topicRepositoryRx2) {
        return new SubscribeToTopicUseCase(executionSchedulers, apiService, topicRepositoryRx2);
    }

    @PerActivity
    @Provides
    UnsubscribeFromTopicUseCase providesUnsubscribeFromTopicUseCase(ExecutionSchedulersRx2 executionSchedulers, SocialApiService apiService, TopicRepositoryRx2 topicRepositoryRx2) {
        return new UnsubscribeFromTopicUseCase(executionSchedulers, apiService, topicRepositoryRx2);
    }

    /**
     * Builds the post-level presenter from the eight post-action use cases, the posts-changes
     * observable and this module's view; only one is made per component, and that same instance
     * goes into providesFeedPresenter.
     */
    @PerActivity
    @Provides
    PostContract.Actions providesPostPresenter(UpvotePostUseCase upvotePostUseCase, DownvotePostUseCase downvotePostUseCase, RemoveRatingVoteUseCase removeRatingVoteUseCase, FavoritePostUseCase favoritePostUseCase, UnfavoritePostUseCase unfavoritePostUseCase, ReportPostUseCase reportPostUseCase, UnreportPostUseCase unreportPostUseCase, DeletePostUseCase deletePostUseCase, PostsChangesObservable postsChangesObservable) {
        return new PostPresenter(upvotePostUseCase, downvotePostUseCase, removeRatingVoteUseCase,
            favoritePostUseCase, unfavoritePostUseCase, reportPostUseCase, unreportPostUseCase,
            deletePostUseCase, postsChangesObservable, view);
    }

    /**
     * Returns the dispatcher itself, typed as PostsChangesObservable, which compiles only because
     * PostsChangesDispatcher is a PostsChangesObservable; no separate observable object is
     * created.
     */
    @PerActivity
    @Provides
    PostsChangesObservable providesPostsChangesObservable(PostsChangesDispatcher postsChangesDispatcher) {
        return postsChangesDispatcher;
    }

}
