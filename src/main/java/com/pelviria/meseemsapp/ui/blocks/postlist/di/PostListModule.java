/*
 * Supplies the bindings a post list view needs: an observer for refreshes, a PostListPresenter for
 * loading and filtering, a PostPresenter for per-post actions, and the use cases those presenters
 * depend on. The caller passes in the View, the PostListView and the current app user id through
 * the constructor, and these stay fixed for the module's lifetime. Schedulers, the social API
 * service and the posts-changes dispatcher are not created here; they arrive as parameters from
 * the component's dependency. Every binding is marked @PerActivity, so the component caches each
 * one it builds.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;
import com.pelviria.domain.usecases.social.DeletePostUseCase;
import com.pelviria.domain.usecases.social.LoadPostsUseCase;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.PostsChangesObservable;
import com.pelviria.domain.usecases.social.votes.DownvotePostUseCase;
import com.pelviria.domain.usecases.social.votes.FavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.RemoveRatingVoteUseCase;
import com.pelviria.domain.usecases.social.votes.ReportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UnfavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.UnreportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UpvotePostUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.ui.blocks.postlist.PostListView;
import com.pelviria.meseemsapp.ui.blocks.postlist.PostListViewObserver;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;
import com.pelviria.meseemsapp.ui.blocks.postlist.presenters.PostListPresenter;
import com.pelviria.meseemsapp.ui.blocks.postlist.presenters.PostPresenter;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;

import dagger.Module;
import dagger.Provides;

@Module
public class PostListModule {

    /**
     * Both presenters receive view, while the refresh observer wraps postListView instead.
     */
    private final PostListContract.View view;
    private final PostListView postListView;
    /**
     * Passed only to PostListPresenter and fixed at construction. A different user id needs a new
     * module and a new component.
     */
    private final long appUserId;

    public PostListModule(PostListContract.View view, PostListView postListView, long appUserId) {
        this.appUserId = appUserId;
        this.view = view;
        this.postListView = postListView;
    }


    @Provides
    @PerActivity
    RefreshableViewObserver providesRefreshableObserver() {
        // Creates a new observer on each call. Reuse comes only from the component's scoping.
        return new PostListViewObserver(postListView);
    }

    @Provides
    @PerActivity
    PostListContract.PostListActions providesDataActions(LoadPostsUseCase loadPostsUseCase) {
        // PostListPresenter shares the same view as PostPresenter, so both presenters render into
        // one screen.
        return new PostListPresenter(loadPostsUseCase, view, this.appUserId);
    }

    @Provides
    @PerActivity
    PostListContract.PostActions providesPostActions(
            UpvotePostUseCase upvotePostUseCase,
            DownvotePostUseCase downvotePostUseCase,
            RemoveRatingVoteUseCase removeRatingVoteUseCase,
            FavoritePostUseCase favoritePostUseCase,
            UnfavoritePostUseCase unfavoritePostUseCase,
            ReportPostUseCase reportPostUseCase,
            UnreportPostUseCase unreportPostUseCase,
            DeletePostUseCase deletePostUseCase,
            PostsChangesObservable postsChangesObservable) {

        // PostPresenter receives every vote, favorite, report and delete use case, plus the
        // changes observable, in this order, which must match its constructor.
        return new PostPresenter(
                upvotePostUseCase,
                downvotePostUseCase,
                removeRatingVoteUseCase,
                favoritePostUseCase,
                unfavoritePostUseCase,
                reportPostUseCase,
                unreportPostUseCase,
                deletePostUseCase,
                postsChangesObservable,
                view);
    }

    @Provides
    @PerActivity
    LoadPostsUseCase providesLoadPostsUseCase(ExecutionSchedulersRx2 executionSchedulers, SocialApiService socialApiService) {
        // Unlike the use cases below, LoadPostsUseCase is not handed the posts-changes dispatcher;
        // it gets only schedulers and the API service.
        return new LoadPostsUseCase(executionSchedulers, socialApiService);
    }

    @Provides
    @PerActivity
    UpvotePostUseCase providesUpvotePostUseCase(ExecutionSchedulersRx2 executionSchedulers, PostsChangesDispatcher dispatcher, SocialApiService socialApiService) {
        // Each mutating use case from here on receives the same three inputs: schedulers, the
        // posts-changes dispatcher and the social API service.
        return new UpvotePostUseCase(executionSchedulers, dispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    DownvotePostUseCase providesDownvotePostUseCase(ExecutionSchedulersRx2 executionSchedulers, PostsChangesDispatcher dispatcher, SocialApiService socialApiService) {
        return new DownvotePostUseCase(executionSchedulers, dispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    RemoveRatingVoteUseCase providesRemoveRatingVoteUseCase(ExecutionSchedulersRx2 executionSchedulers, PostsChangesDispatcher dispatcher, SocialApiService socialApiService) {
        return new RemoveRatingVoteUseCase(executionSchedulers, dispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    FavoritePostUseCase providesFavoritePostUseCase(ExecutionSchedulersRx2 executionSchedulers, PostsChangesDispatcher dispatcher, SocialApiService socialApiService) {
        return new FavoritePostUseCase(executionSchedulers, dispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    UnfavoritePostUseCase providesUnfavoritePostUseCase(ExecutionSchedulersRx2 executionSchedulers, PostsChangesDispatcher dispatcher, SocialApiService socialApiService) {
        return new UnfavoritePostUseCase(executionSchedulers, dispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    ReportPostUseCase providesReportPostUseCase(ExecutionSchedulersRx2 executionSchedulers, PostsChangesDispatcher dispatcher, SocialApiService socialApiService) {
        return new ReportPostUseCase(executionSchedulers, dispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    UnreportPostUseCase providesUnreportPostUseCase(ExecutionSchedulersRx2 executionSchedulers, PostsChangesDispatcher dispatcher, SocialApiService socialApiService) {
        return new UnreportPostUseCase(executionSchedulers, dispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    DeletePostUseCase providesDeletePostUseCase(ExecutionSchedulersRx2 executionSchedulers, PostsChangesDispatcher dispatcher, SocialApiService socialApiService) {
        return new DeletePostUseCase(executionSchedulers, dispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    LoadCurrentAppUserIdUseCase providesLoadCurrentAppUserIdUseCase(ExecutionSchedulers executionSchedulers, SessionRepository sessionRepository) {
        // Unlike the others, this use case takes ExecutionSchedulers rather than
        // ExecutionSchedulersRx2, plus a SessionRepository.
        return new LoadCurrentAppUserIdUseCase(executionSchedulers, sessionRepository);
    }

    @Provides
    @PerActivity
    PostsChangesObservable providesPostsChangesObservable(PostsChangesDispatcher dispatcher) {
        // Narrows the dispatcher to its observable type without creating anything. PostPresenter
        // observes whichever dispatcher instance it receives. That instance is the one the use
        // cases publish to only if the dependency hands out the same dispatcher on each request.
        return dispatcher;
    }

}
