/*
 * Builds the post list's PostListContract.PostActions by handing PostListModule eight vote,
 * favorite, report and delete use cases together with a PostsChangesObservable. The constructor
 * and create() only store the module and nine providers. get() resolves all nine and forwards them
 * through the static providesPostActions, which callers holding ready instances may call directly.
 * Each get() returns whatever the module builds on that call, and a null result is rejected.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.domain.usecases.social.DeletePostUseCase;
import com.pelviria.domain.usecases.social.PostsChangesObservable;
import com.pelviria.domain.usecases.social.votes.DownvotePostUseCase;
import com.pelviria.domain.usecases.social.votes.FavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.RemoveRatingVoteUseCase;
import com.pelviria.domain.usecases.social.votes.ReportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UnfavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.UnreportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UpvotePostUseCase;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostListModule_ProvidesPostActionsFactory implements Factory<PostListContract.PostActions> {
  private final PostListModule module;

  /**
   * The nine provider fields follow the parameter order of module.providesPostActions, and each
   * has a distinct type. A swapped pair of arguments in the constructor, create or get therefore
   * fails to compile instead of wiring the wrong use case.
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
   * The vote, favorite, report and delete use-case factories in this package take a
   * PostsChangesDispatcher, but this factory receives a PostsChangesObservable. In this module,
   * providesPostsChangesObservable builds that observable from a dispatcher.
   */
  private final Provider<PostsChangesObservable> postsChangesObservableProvider;

  /**
   * Nothing is resolved here, so building all eight use cases waits until get() and constructing
   * this factory cannot fail on a dependency.
   */
  public PostListModule_ProvidesPostActionsFactory(PostListModule module,
      Provider<UpvotePostUseCase> upvotePostUseCaseProvider,
      Provider<DownvotePostUseCase> downvotePostUseCaseProvider,
      Provider<RemoveRatingVoteUseCase> removeRatingVoteUseCaseProvider,
      Provider<FavoritePostUseCase> favoritePostUseCaseProvider,
      Provider<UnfavoritePostUseCase> unfavoritePostUseCaseProvider,
      Provider<ReportPostUseCase> reportPostUseCaseProvider,
      Provider<UnreportPostUseCase> unreportPostUseCaseProvider,
      Provider<DeletePostUseCase> deletePostUseCaseProvider,
      Provider<PostsChangesObservable> postsChangesObservableProvider) {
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
  public PostListContract.PostActions get() {
    // Providers are resolved left to right, from upvote through to the observable; if one throws,
    // the ones after it are not called and no PostActions is built. Every call resolves all nine
    // again, so whether use-case instances are shared depends only on how those providers behave.
    return providesPostActions(module, upvotePostUseCaseProvider.get(), downvotePostUseCaseProvider.get(), removeRatingVoteUseCaseProvider.get(), favoritePostUseCaseProvider.get(), unfavoritePostUseCaseProvider.get(), reportPostUseCaseProvider.get(), unreportPostUseCaseProvider.get(), deletePostUseCaseProvider.get(), postsChangesObservableProvider.get());
  }

  public static PostListModule_ProvidesPostActionsFactory create(PostListModule module,
      Provider<UpvotePostUseCase> upvotePostUseCaseProvider,
      Provider<DownvotePostUseCase> downvotePostUseCaseProvider,
      Provider<RemoveRatingVoteUseCase> removeRatingVoteUseCaseProvider,
      Provider<FavoritePostUseCase> favoritePostUseCaseProvider,
      Provider<UnfavoritePostUseCase> unfavoritePostUseCaseProvider,
      Provider<ReportPostUseCase> reportPostUseCaseProvider,
      Provider<UnreportPostUseCase> unreportPostUseCaseProvider,
      Provider<DeletePostUseCase> deletePostUseCaseProvider,
      Provider<PostsChangesObservable> postsChangesObservableProvider) {
    return new PostListModule_ProvidesPostActionsFactory(module, upvotePostUseCaseProvider, downvotePostUseCaseProvider, removeRatingVoteUseCaseProvider, favoritePostUseCaseProvider, unfavoritePostUseCaseProvider, reportPostUseCaseProvider, unreportPostUseCaseProvider, deletePostUseCaseProvider, postsChangesObservableProvider);
  }

  public static PostListContract.PostActions providesPostActions(PostListModule module,
      UpvotePostUseCase upvotePostUseCase, DownvotePostUseCase downvotePostUseCase,
      RemoveRatingVoteUseCase removeRatingVoteUseCase,
      FavoritePostUseCase favoritePostUseCase, UnfavoritePostUseCase unfavoritePostUseCase,
      ReportPostUseCase reportPostUseCase, UnreportPostUseCase unreportPostUseCase,
      DeletePostUseCase deletePostUseCase, PostsChangesObservable postsChangesObservable) {
    // A null from module.providesPostActions makes checkNotNull throw a NullPointerException with
    // this message, so consumers never see null.
    return Preconditions.checkNotNull(module.providesPostActions(upvotePostUseCase, downvotePostUseCase, removeRatingVoteUseCase, favoritePostUseCase, unfavoritePostUseCase, reportPostUseCase, unreportPostUseCase, deletePostUseCase, postsChangesObservable) , "Cannot return null from a non-@Nullable @Provides method");
  }
}
