/*
 * Supplies the submit-post screen's presenter, typed as SubmitPostContract.Actions, by taking one
 * instance from each of four use-case providers and passing them, with the module, to the module's
 * providesSubmitPostPresenter. Nothing is cached here: each get() asks every provider again and
 * calls the module again, so any sharing of the presenter depends on how the component wraps this
 * factory. The static create and providesSubmitPostPresenter let callers build the factory or run
 * the provision without holding an instance.
 */
package com.pelviria.meseemsapp.modules.social.submitpost.di;

import com.pelviria.domain.usecases.account.GetFacebookProfilePictureUrlUseCase;
import com.pelviria.domain.usecases.account.GetFullUsernameUseCase;
import com.pelviria.domain.usecases.social.SubmitPostUseCase;
import com.pelviria.domain.usecases.social.topic.LoadTopicUseCase;
import com.pelviria.meseemsapp.modules.social.submitpost.SubmitPostContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubmitPostModule_ProvidesSubmitPostPresenterFactory implements Factory<SubmitPostContract.Actions> {
  private final SubmitPostModule module;

  private final Provider<SubmitPostUseCase> submitPostUseCaseProvider;

  private final Provider<LoadTopicUseCase> loadTopicUseCaseProvider;

  private final Provider<GetFacebookProfilePictureUrlUseCase> getFacebookProfilePictureUrlUseCaseProvider;

  private final Provider<GetFullUsernameUseCase> getFullUsernameUseCaseProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public SubmitPostModule_ProvidesSubmitPostPresenterFactory(SubmitPostModule module,
      Provider<SubmitPostUseCase> submitPostUseCaseProvider,
      Provider<LoadTopicUseCase> loadTopicUseCaseProvider,
      Provider<GetFacebookProfilePictureUrlUseCase> getFacebookProfilePictureUrlUseCaseProvider,
      Provider<GetFullUsernameUseCase> getFullUsernameUseCaseProvider) {
    this.module = module;
    this.submitPostUseCaseProvider = submitPostUseCaseProvider;
    this.loadTopicUseCaseProvider = loadTopicUseCaseProvider;
    this.getFacebookProfilePictureUrlUseCaseProvider = getFacebookProfilePictureUrlUseCaseProvider;
    this.getFullUsernameUseCaseProvider = getFullUsernameUseCaseProvider;
  }

  @Override
  public SubmitPostContract.Actions get() {
    // The argument order decides which provider feeds which parameter of the module method, and
    // the use cases are fetched at this call rather than at construction, so each request resolves
    // them anew.
    return providesSubmitPostPresenter(module, submitPostUseCaseProvider.get(), loadTopicUseCaseProvider.get(), getFacebookProfilePictureUrlUseCaseProvider.get(), getFullUsernameUseCaseProvider.get());
  }

  public static SubmitPostModule_ProvidesSubmitPostPresenterFactory create(SubmitPostModule module,
      Provider<SubmitPostUseCase> submitPostUseCaseProvider,
      Provider<LoadTopicUseCase> loadTopicUseCaseProvider,
      Provider<GetFacebookProfilePictureUrlUseCase> getFacebookProfilePictureUrlUseCaseProvider,
      Provider<GetFullUsernameUseCase> getFullUsernameUseCaseProvider) {
    return new SubmitPostModule_ProvidesSubmitPostPresenterFactory(module, submitPostUseCaseProvider, loadTopicUseCaseProvider, getFacebookProfilePictureUrlUseCaseProvider, getFullUsernameUseCaseProvider);
  }

  public static SubmitPostContract.Actions providesSubmitPostPresenter(SubmitPostModule instance,
      SubmitPostUseCase submitPostUseCase, LoadTopicUseCase loadTopicUseCase,
      GetFacebookProfilePictureUrlUseCase getFacebookProfilePictureUrlUseCase,
      GetFullUsernameUseCase getFullUsernameUseCase) {
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of handing null to whoever injects the presenter.
    return Preconditions.checkNotNull(instance.providesSubmitPostPresenter(submitPostUseCase, loadTopicUseCase, getFacebookProfilePictureUrlUseCase, getFullUsernameUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
