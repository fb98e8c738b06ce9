/*
 * Supplies PostContract.Actions by passing nine collaborators to
 * PostDetailModule.providesPostPresenter. Eight are use cases for upvoting, downvoting, removing a
 * rating vote, favoriting, unfavoriting, reporting, unreporting and deleting a post, and the ninth
 * is a PostsChangesObservable. The constructor or create captures one provider per collaborator
 * without calling any. get() resolves all nine and delegates to the static providesPostPresenter,
 * which refuses a null result. Sibling factories in this package produce the DownvotePostUseCase,
 * FavoritePostUseCase, DeletePostUseCase and PostsChangesObservable types.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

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

public final class PostDetailModule_ProvidesPostPresenterFactory implements Factory<PostContract.Actions> {
  private final PostDetailModule module;

  /**
   * The eight use-case providers that follow are held in the same order as the constructor's
   * arguments and the module method's parameters.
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
   * Resolved last. It is the only collaborator that is not a use case, and its type is the one
   * PostDetailModule_ProvidesPostsChangesObservableFactory produces.
   */
  private final Provider<PostsChangesObservable> postsChangesObservableProvider;

  /**
   * No provider is called here, so creating the factory cannot fail on a dependency. Null
   * providers are not rejected and only fail in get().
   */
  public PostDetailModule_ProvidesPostPresenterFactory(PostDetailModule module,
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

  /**
   * All nine providers are asked on every call, upvote first and the posts-changes observable
   * last. If one throws, the remaining providers are not asked and the module is not reached. No
   * result is retained, so repeated calls go back to the module each time.
   */
  @Override
  public PostContract.Actions get() {
    return providesPostPresenter(module, upvotePostUseCaseProvider.get(), downvotePostUseCaseProvider.get(), removeRatingVoteUseCaseProvider.get(), favoritePostUseCaseProvider.get(), unfavoritePostUseCaseProvider.get(), reportPostUseCaseProvider.get(), unreportPostUseCaseProvider.get(), deletePostUseCaseProvider.get(), postsChangesObservableProvider.get());
  }

  /**
   * Same as calling the constructor; the ten arguments are forwarded unchanged.
   */
  public static PostDetailModule_ProvidesPostPresenterFactory create(PostDetailModule module,
      Provider<UpvotePostUseCase> upvotePostUseCaseProvider,
      Provider<DownvotePostUseCase> downvotePostUseCaseProvider,
      Provider<RemoveRatingVoteUseCase> removeRatingVoteUseCaseProvider,
      Provider<FavoritePostUseCase> favoritePostUseCaseProvider,
      Provider<UnfavoritePostUseCase> unfavoritePostUseCaseProvider,
      Provider<ReportPostUseCase> reportPostUseCaseProvider,
      Provider<UnreportPostUseCase> unreportPostUseCaseProvider,
      Provider<DeletePostUseCase> deletePostUseCaseProvider,
      Provider<PostsChangesObservable> postsChangesObservableProvider) {
    return new PostDetailModule_ProvidesPostPresenterFactory(module, upvotePostUseCaseProvider, downvotePostUseCaseProvider, removeRatingVoteUseCaseProvider, favoritePostUseCaseProvider, unfavoritePostUseCaseProvider, reportPostUseCaseProvider, unreportPostUseCaseProvider, deletePostUseCaseProvider, postsChangesObservableProvider);
  }

  /**
   * Lets a caller that already holds all nine collaborators build the actions without any
   * providers. A null from the module surfaces as NullPointerException with the message below.
   */
  public static PostContract.Actions providesPostPresenter(PostDetailModule instance,
      UpvotePostUseCase upvotePostUseCase, DownvotePostUseCase downvotePostUseCase,
      RemoveRatingVoteUseCase removeRatingVoteUseCase, FavoritePostUseCase favoritePostUseCase,
      UnfavoritePostUseCase unfavoritePostUseCase, ReportPostUseCase reportPostUseCase,
      UnreportPostUseCase unreportPostUseCase, DeletePostUseCase deletePostUseCase,
      PostsChangesObservable postsChangesObservable) {
    return Preconditions.checkNotNull(instance.providesPostPresenter(upvotePostUseCase, downvotePostUseCase, removeRatingVoteUseCase, favoritePostUseCase, unfavoritePostUseCase, reportPostUseCase, unreportPostUseCase, deletePostUseCase, postsChangesObservable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
