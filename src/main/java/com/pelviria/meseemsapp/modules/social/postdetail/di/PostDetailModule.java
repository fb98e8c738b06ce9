/*
 * Supplies the post detail screen's bindings: the two presenters, the use cases they call and the
 * posts-change observable. The constructor arguments fix the screen's view and three post ids. The
 * providers hand these on: the root id to the detail presenter, the parent id to reply submission
 * and the post id to post submission. Every @Provides method is @PerActivity, so each binding is
 * created once per component. The schedulers, dispatcher, API service and repositories are not
 * provided here and must come from elsewhere in the graph.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;
import com.pelviria.domain.usecases.social.DeletePostUseCase;
import com.pelviria.domain.usecases.social.LoadPostDetailUseCase;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.PostsChangesObservable;
import com.pelviria.domain.usecases.social.SubmitPostUseCase;
import com.pelviria.domain.usecases.social.SubmitReplyUseCase;
import com.pelviria.domain.usecases.social.topic.CheckPrivateTopicUseCase;
import com.pelviria.domain.usecases.social.votes.DownvotePostUseCase;
import com.pelviria.domain.usecases.social.votes.FavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.RemoveRatingVoteUseCase;
import com.pelviria.domain.usecases.social.votes.ReportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UnfavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.UnreportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UpvotePostUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.social.feed.presenter.PostContract;
import com.pelviria.meseemsapp.modules.social.feed.presenter.PostPresenter;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailContract;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PostDetailModule {

    /**
     * The same view is handed to both PostDetailPresenter and PostPresenter.
     */
    private final PostDetailContract.View view;
    /**
     * rootPostId goes only to the detail presenter, parentPostId only to SubmitReplyUseCase and
     * postId only to SubmitPostUseCase. postId is a boxed Long that is passed on unchanged, so a
     * null reaches SubmitPostUseCase as is.
     */
    private final long rootPostId;
    private final Long postId;
    private final long parentPostId;

    /**
     * Short form that sets postId and parentPostId to the root id. For example, rootPostId 42
     * gives postId 42 and parentPostId 42, so postId is never null here.
     */
    public PostDetailModule(long rootPostId, PostDetailContract.View view) {
        this.rootPostId = rootPostId;
        this.view = view;

        this.postId = rootPostId;
        this.parentPostId = rootPostId;
    }

    /**
     * Full form that lets the two submission use cases get ids other than the root. For example,
     * root 42, parent 57 and post 60 give the detail presenter 42, SubmitReplyUseCase 57 and
     * SubmitPostUseCase 60.
     */
    public PostDetailModule(long rootPostId, PostDetailContract.View view, long parentPostId, Long postId) {
        this.rootPostId = rootPostId;
        this.view = view;
        this.postId = postId;
        this.parentPostId = parentPostId;
    }

    @Provides
    @PerActivity
    PostDetailContract.Actions providesPostDetailPresenter(PostContract.Actions postPresenter,
                                                           LoadPostDetailUseCase loadPostDetailUseCase,
                                                           CheckPrivateTopicUseCase loadTopicPrivacyUseCase,
                                                           SubmitReplyUseCase submitReplyUseCase,
                                                           SubmitPostUseCase submitPostUseCase) {
        // Dagger passes in the PostContract.Actions from providesPostPresenter; the view and
        // rootPostId come from this module's fields.
        return new PostDetailPresenter(postPresenter, loadPostDetailUseCase, loadTopicPrivacyUseCase, submitReplyUseCase, submitPostUseCase, view, rootPostId);
    }

    @Provides
    @PerActivity
    UpvotePostUseCase providesUpvotePostUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                PostsChangesDispatcher postsChangesDispatcher,
                                                SocialApiService socialApiService) {
        // Like the favorite, report, delete and remove-vote providers, this builds the use case
        // from the Rx2 schedulers, the posts-change dispatcher and the API service, in that
        // constructor order.
        return new UpvotePostUseCase(executionSchedulers, postsChangesDispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    DownvotePostUseCase providesDownvotePostUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                    PostsChangesDispatcher postsChangesDispatcher,
                                                    SocialApiService socialApiService) {
        return new DownvotePostUseCase(executionSchedulers, postsChangesDispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    LoadPostDetailUseCase providesLoadPostDetailUseCase(ExecutionSchedulersRx2 executionSchedulers, SocialApiService socialApiService) {
        // Unlike the mutating use cases, loading takes no dispatcher, only the schedulers and the
        // API service.
        return new LoadPostDetailUseCase(executionSchedulers, socialApiService);
    }

    @Provides
    @PerActivity
    RemoveRatingVoteUseCase providesRemoveRatingVoteUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                            PostsChangesDispatcher postsChangesDispatcher,
                                                            SocialApiService socialApiService) {
        return new RemoveRatingVoteUseCase(executionSchedulers, postsChangesDispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    FavoritePostUseCase providesFavoritePostUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                    PostsChangesDispatcher postsChangesDispatcher,
                                                    SocialApiService socialApiService) {
        return new FavoritePostUseCase(executionSchedulers, postsChangesDispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    UnfavoritePostUseCase providesUnfavoritePostUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                        PostsChangesDispatcher postsChangesDispatcher,
                                                        SocialApiService socialApiService) {
        return new UnfavoritePostUseCase(executionSchedulers, postsChangesDispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    ReportPostUseCase providesReportPostUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                       PostsChangesDispatcher postsChangesDispatcher,
                                                       SocialApiService socialApiService) {
        return new ReportPostUseCase(executionSchedulers, postsChangesDispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    UnreportPostUseCase providesUnreportPostUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                PostsChangesDispatcher postsChangesDispatcher,
                                                SocialApiService socialApiService) {
        return new UnreportPostUseCase(executionSchedulers, postsChangesDispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    DeletePostUseCase providesDeletePostUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                PostsChangesDispatcher postsChangesDispatcher,
                                                SocialApiService socialApiService) {
        return new DeletePostUseCase(executionSchedulers, postsChangesDispatcher, socialApiService);
    }

    @Provides
    @PerActivity
    LoadCurrentAppUserIdUseCase providesLoadCurrentAppUserIdUseCase(ExecutionSchedulers executionSchedulers, SessionRepository sessionRepository) {
        // The only provider in this module that takes the non-Rx2 ExecutionSchedulers, together
        // with a SessionRepository.
        return new LoadCurrentAppUserIdUseCase(executionSchedulers, sessionRepository);
    }

    @Provides
    @PerActivity
    CheckPrivateTopicUseCase providesLoadTopicPrivacyUseCase(ExecutionSchedulersRx2 executionSchedulers, TopicRepositoryRx2 topicRepository) {
        // Reads through TopicRepositoryRx2 rather than the API service and takes no dispatcher.
        return new CheckPrivateTopicUseCase(executionSchedulers, topicRepository);
    }

    @Provides
    @PerActivity
    SubmitReplyUseCase providesSubmitReplyUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                  PostsChangesDispatcher postsChangesDispatcher,
                                                  SocialApiService socialApiService) {
        // The constructor order here is schedulers, API service, dispatcher and then parentPostId,
        // which differs from the vote use cases. parentPostId is fixed per module, so every reply
        // use case from this component gets the same value.
        return new SubmitReplyUseCase(
                executionSchedulers,
                socialApiService,
                postsChangesDispatcher,
                parentPostId);
    }

    @Provides
    @PerActivity
    SubmitPostUseCase providesSubmitPostUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                SocialApiService socialApiService,
                                                PostsChangesDispatcher postsChangesDispatcher) {
        // Receives the boxed postId; with the short constructor it equals rootPostId.
        return new SubmitPostUseCase(executionSchedulers, socialApiService, postsChangesDispatcher, postId);
    }

    @Provides
    @PerActivity
    PostContract.Actions providesPostPresenter(UpvotePostUseCase upvotePostUseCase,
                                               DownvotePostUseCase downvotePostUseCase,
                                               RemoveRatingVoteUseCase removeRatingVoteUseCase,
                                               FavoritePostUseCase favoritePostUseCase,
                                               UnfavoritePostUseCase unfavoritePostUseCase,
                                               ReportPostUseCase reportPostUseCase,
                                               UnreportPostUseCase unreportPostUseCase,
                                               DeletePostUseCase deletePostUseCase,
                                               PostsChangesObservable postsChangesNotification) {
        // The view is passed last. The observable argument is the dispatcher itself, supplied by
        // providesPostsChangesObservable.
        return new PostPresenter(upvotePostUseCase, downvotePostUseCase, removeRatingVoteUseCase,
                favoritePostUseCase, unfavoritePostUseCase, reportPostUseCase, unreportPostUseCase,
                deletePostUseCase, postsChangesNotification, view);
    }

    @Provides
    @PerActivity
    PostsChangesObservable providesPostsChangesObservable(PostsChangesDispatcher postsChangesDispatcher) {
        // Returns the dispatcher unchanged, which compiles only because PostsChangesDispatcher is
        // assignable to PostsChangesObservable. The observable is therefore the very dispatcher
        // instance handed in.
        return postsChangesDispatcher;
    }
}
