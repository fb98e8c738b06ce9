/*
 * Builds the feed's post actions contract by pulling nine collaborators from their providers and
 * handing them to FeedModule's providesPostPresenter method. The constructor and create only store
 * the module and the providers, so nothing is resolved until get() runs. Each get() call resolves
 * all nine providers again and calls the module again. Whether callers end up sharing one
 * presenter therefore depends on how those providers are scoped, not on this class. The static
 * providesPostPresenter runs the same null-checked module call without a factory instance, for
 * callers that already hold resolved objects.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.usecases.social.DeletePostUseCase;
import com.pelviria.domain.usecases.social.PostsChangesObservable;
import com.pelviria.domain.usecases.social.votes.DownvotePostUseCase;
import com.pelviria.domain.usecases.social.votes.FavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.RemoveRatingVoteUseCase;
import com.pelviria.domain.usecases.social.votes.ReportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UnfavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.UnreportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UpvotePostUseCase;
import com.pelviria.meseemsapp.modules.social.feed.presenter.PostContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesPostPresenterFactory implements Factory<PostContract.Actions> {
  /**
   * Module whose providesPostPresenter does the actual construction; it is stored, not resolved,
   * so the same module instance serves every get() call.
   */
  private final FeedModule module;

  /**
   * Each provider field is read only inside get(), once per call, and in the same position as the
   * matching parameter of the module method.
   */
  private final Provider<UpvotePostUseCase> upvotePostUseCaseProvider;

  private final Provider<DownvotePostUseCase> downvotePostUseCaseProvider;

  private final Provider<RemoveRatingVoteUseCase> removeRatingVoteUseCaseProvider;

  private final Provider<FavoritePostUseCase> favoritePostUseCaseProvider;

  private final Provider<UnfavoritePostUseCase> unfavoritePostUseCaseProvider;

  private final Provider<ReportPostUseCase> reportPostUseCaseProvider;

  private final Provider<UnreportPostUseCase> unreportPostUseCaseProvider;

  private final Provider<DeletePostUseCase> deletePostUseCaseProvider;

  /**
   * Same type that FeedModule_ProvidesPostsChangesObservableFactory builds from a
   * PostsChangesDispatcher, the dispatcher type the vote use case factories also receive.
   */
  private final Provider<PostsChangesObservable> postsChangesObservableProvider;

  public FeedModule_ProvidesPostPresenterFactory(FeedModule module,
      Provider<UpvotePostUseCase> upvotePostUseCaseProvider,
      Provider<DownvotePostUseCase> downvotePostUseCaseProvider,
      Provider<RemoveRatingVoteUseCase> removeRatingVoteUseCaseProvider,
      Provider<FavoritePostUseCase> favoritePostUseCaseProvider,
      Provider<UnfavoritePostUseCase> unfavoritePostUseCaseProvider,
      Provider<ReportPostUseCase> reportPostUseCaseProvider,
      Provider<UnreportPostUseCase> unreportPostUseCaseProvider,
      Provider<DeletePostUseCase> deletePostUseCaseProvider,
      Provider<PostsChangesObservable> postsChangesObservableProvider) {
    // Plain assignments with no null checks, so a null module or provider only shows up later as a
    // NullPointerException inside get().
    this.module = module;
    this.upvotePostUseCaseProvider = upvotePostUseCaseProvider;
    this.downvotePostUseCaseProvider = downvotePostUseCaseProvider;
    this.removeRatingVoteUseCaseProvider = removeRatingVoteUseCaseProvider;
    this.favoritePostUseCaseProvider = favoritePostUseCaseProvider;
    this.unfavoritePostUseCaseProvider = unfavoritePostUseCaseProvider;
    this.reportPostUseCaseProvider = reportPostUseCaseProvider;
    this.unreportPostUseCaseProvider = unreportPostUseCaseProvider;
    this.deletePostUseCaseProvider = deletePostUseCaseProvider;
    this.postsChangesObservableProvider = postsChangesObservableProvider;
  }

  @Override
  public PostContract.Actions get() {
    // Java evaluates these arguments left to right, so the upvote use case is resolved first and
    // the observable last; if any provider throws, the later providers are not asked and the
    // module is never called.
    return providesPostPresenter(module, upvotePostUseCaseProvider.get(), downvotePostUseCaseProvider.get(), removeRatingVoteUseCaseProvider.get(), favoritePostUseCaseProvider.get(), unfavoritePostUseCaseProvider.get(), reportPostUseCaseProvider.get(), unreportPostUseCaseProvider.get(), deletePostUseCaseProvider.get(), postsChangesObservableProvider.get());
  }

  /**
   * Same effect as the constructor: it only stores the providers, so calling it resolves no
   * dependency and cannot fail on one.
   */
  public static FeedModule_ProvidesPostPresenterFactory create(FeedModule module,
      Provider<UpvotePostUseCase> upvotePostUseCaseProvider,
      Provider<DownvotePostUseCase> downvotePostUseCaseProvider,
      Provider<RemoveRatingVoteUseCase> removeRatingVoteUseCaseProvider,
      Provider<FavoritePostUseCase> favoritePostUseCaseProvider,
      Provider<UnfavoritePostUseCase> unfavoritePostUseCaseProvider,
      Provider<ReportPostUseCase> reportPostUseCaseProvider,
      Provider<UnreportPostUseCase> unreportPostUseCaseProvider,
      Provider<DeletePostUseCase> deletePostUseCaseProvider,
      Provider<PostsChangesObservable> postsChangesObservableProvider) {
    return new FeedModule_ProvidesPostPresenterFactory(module, upvotePostUseCaseProvider, downvotePostUseCaseProvider, removeRatingVoteUseCaseProvider, favoritePostUseCaseProvider, unfavoritePostUseCaseProvider, reportPostUseCaseProvider, unreportPostUseCaseProvider, deletePostUseCaseProvider, postsChangesObservableProvider);
  }

  public static PostContract.Actions providesPostPresenter(FeedModule instance,
      UpvotePostUseCase upvotePostUseCase, DownvotePostUseCase downvotePostUseCase,
      RemoveRatingVoteUseCase removeRatingVoteUseCase,
      FavoritePostUseCase favoritePostUseCase, UnfavoritePostUseCase unfavoritePostUseCase,
      ReportPostUseCase reportPostUseCase, UnreportPostUseCase unreportPostUseCase,
      DeletePostUseCase deletePostUseCase, PostsChangesObservable postsChangesObservable) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message, so the failure surfaces here rather than at the first use of the
    // presenter.
    return Preconditions.checkNotNull(instance.providesPostPresenter(upvotePostUseCase, downvotePostUseCase, removeRatingVoteUseCase, favoritePostUseCase, unfavoritePostUseCase, reportPostUseCase, unreportPostUseCase, deletePostUseCase, postsChangesObservable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
