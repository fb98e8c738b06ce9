/*
 * Supplies PostDetailContract.Actions by passing a PostContract.Actions and four use cases to
 * PostDetailModule.providesPostDetailPresenter. The use cases load a post's detail, check whether
 * a topic is private, submit a reply and submit a post. PostContract.Actions is the same type that
 * PostDetailModule_ProvidesPostPresenterFactory produces. The constructor or create stores five
 * providers; get() resolves them and delegates to the static providesPostDetailPresenter, which
 * rejects null.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.usecases.social.LoadPostDetailUseCase;
import com.pelviria.domain.usecases.social.SubmitPostUseCase;
import com.pelviria.domain.usecases.social.SubmitReplyUseCase;
import com.pelviria.domain.usecases.social.topic.CheckPrivateTopicUseCase;
import com.pelviria.meseemsapp.modules.social.feed.presenter.PostContract;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDetailModule_ProvidesPostDetailPresenterFactory implements Factory<PostDetailContract.Actions> {
  private final PostDetailModule module;

  /**
   * Resolved first in get(), so any work its provider does runs before any of the four use cases
   * is requested.
   */
  private final Provider<PostContract.Actions> postActionsProvider;

  private final Provider<LoadPostDetailUseCase> loadPostDetailUseCaseProvider;

  private final Provider<CheckPrivateTopicUseCase> checkPrivateTopicUseCaseProvider;

  private final Provider<SubmitReplyUseCase> submitReplyUseCaseProvider;

  private final Provider<SubmitPostUseCase> submitPostUseCaseProvider;

  public PostDetailModule_ProvidesPostDetailPresenterFactory(PostDetailModule module,
      Provider<PostContract.Actions> postActionsProvider,
      Provider<LoadPostDetailUseCase> loadPostDetailUseCaseProvider,
      Provider<CheckPrivateTopicUseCase> checkPrivateTopicUseCaseProvider,
      Provider<SubmitReplyUseCase> submitReplyUseCaseProvider,
      Provider<SubmitPostUseCase> submitPostUseCaseProvider) {
    this.module = module;
    this.postActionsProvider = postActionsProvider;
    this.loadPostDetailUseCaseProvider = loadPostDetailUseCaseProvider;
    this.checkPrivateTopicUseCaseProvider = checkPrivateTopicUseCaseProvider;
    this.submitReplyUseCaseProvider = submitReplyUseCaseProvider;
    this.submitPostUseCaseProvider = submitPostUseCaseProvider;
  }

  /**
   * Resolution order is post actions, load detail, check private topic, submit reply, then submit
   * post. An exception from any provider stops the later ones and skips the module. Every call
   * builds through the module again.
   */
  @Override
  public PostDetailContract.Actions get() {
    return providesPostDetailPresenter(module, postActionsProvider.get(), loadPostDetailUseCaseProvider.get(), checkPrivateTopicUseCaseProvider.get(), submitReplyUseCaseProvider.get(), submitPostUseCaseProvider.get());
  }

  public static PostDetailModule_ProvidesPostDetailPresenterFactory create(PostDetailModule module,
      Provider<PostContract.Actions> postActionsProvider,
      Provider<LoadPostDetailUseCase> loadPostDetailUseCaseProvider,
      Provider<CheckPrivateTopicUseCase> checkPrivateTopicUseCaseProvider,
      Provider<SubmitReplyUseCase> submitReplyUseCaseProvider,
      Provider<SubmitPostUseCase> submitPostUseCaseProvider) {
    return new PostDetailModule_ProvidesPostDetailPresenterFactory(module, postActionsProvider, loadPostDetailUseCaseProvider, checkPrivateTopicUseCaseProvider, submitReplyUseCaseProvider, submitPostUseCaseProvider);
  }

  /**
   * Static, so a caller already holding all five instances can call it directly. A null from the
   * module becomes a NullPointerException with the message below.
   */
  public static PostDetailContract.Actions providesPostDetailPresenter(PostDetailModule instance,
      PostContract.Actions postActions, LoadPostDetailUseCase loadPostDetailUseCase,
      CheckPrivateTopicUseCase CheckPrivateTopicUseCase, SubmitReplyUseCase submitReplyUseCase,
      SubmitPostUseCase submitPostUseCase) {
    return Preconditions.checkNotNull(instance.providesPostDetailPresenter(postActions, loadPostDetailUseCase, CheckPrivateTopicUseCase, submitReplyUseCase, submitPostUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
