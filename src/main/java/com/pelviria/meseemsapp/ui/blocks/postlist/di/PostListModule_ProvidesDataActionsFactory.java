/*
 * Adapts PostListModule.providesDataActions to Dagger's Factory interface. get() asks the
 * LoadPostsUseCase provider for its value and passes that value to the module.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.domain.usecases.social.LoadPostsUseCase;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostListModule_ProvidesDataActionsFactory implements Factory<PostListContract.PostListActions> {
  private final PostListModule module;

  private final Provider<LoadPostsUseCase> loadPostsUseCaseProvider;

  public PostListModule_ProvidesDataActionsFactory(PostListModule module,
      Provider<LoadPostsUseCase> loadPostsUseCaseProvider) {
    this.module = module;
    this.loadPostsUseCaseProvider = loadPostsUseCaseProvider;
  }

  @Override
  public PostListContract.PostListActions get() {
    // Nothing is cached here; each get() calls the upstream provider and the module again.
    // PostListView sees a single instance only because the component wraps this factory in
    // DoubleCheck.
    return providesDataActions(module, loadPostsUseCaseProvider.get());
  }

  public static PostListModule_ProvidesDataActionsFactory create(PostListModule module,
      Provider<LoadPostsUseCase> loadPostsUseCaseProvider) {
    return new PostListModule_ProvidesDataActionsFactory(module, loadPostsUseCaseProvider);
  }

  public static PostListContract.PostListActions providesDataActions(PostListModule instance,
      LoadPostsUseCase loadPostsUseCase) {
    // Static, so it can be called without a factory instance. A null returned by the module
    // becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesDataActions(loadPostsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
