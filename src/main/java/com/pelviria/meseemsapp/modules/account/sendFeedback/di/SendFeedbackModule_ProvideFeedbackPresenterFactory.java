/*
 * Adapts SendFeedbackModule.provideFeedbackPresenter to Dagger's Factory interface. An instance
 * holds the module and three use-case providers. get() resolves each provider and hands the
 * results to the static provideFeedbackPresenter, which calls the module method and rejects a null
 * return. Nothing is cached here; in the component, both these providers and this factory are
 * wrapped in DoubleCheck, and reuse comes from that.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback.di;

import com.pelviria.domain.usecases.account.GetFacebookProfilePictureUrlUseCase;
import com.pelviria.domain.usecases.account.GetFullUsernameUseCase;
import com.pelviria.domain.usecases.faq.sendFeedback.SendFeedbackUseCase;
import com.pelviria.meseemsapp.modules.account.sendFeedback.presenter.SendFeedbackPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendFeedbackModule_ProvideFeedbackPresenterFactory implements Factory<SendFeedbackPresenter> {
  private final SendFeedbackModule module;

  private final Provider<GetFacebookProfilePictureUrlUseCase> getFacebookProfilePictureUrlUseCaseProvider;

  private final Provider<GetFullUsernameUseCase> getFullUsernameUseCaseProvider;

  private final Provider<SendFeedbackUseCase> sendFeedbackUseCaseProvider;

  public SendFeedbackModule_ProvideFeedbackPresenterFactory(SendFeedbackModule module,
      Provider<GetFacebookProfilePictureUrlUseCase> getFacebookProfilePictureUrlUseCaseProvider,
      Provider<GetFullUsernameUseCase> getFullUsernameUseCaseProvider,
      Provider<SendFeedbackUseCase> sendFeedbackUseCaseProvider) {
    this.module = module;
    this.getFacebookProfilePictureUrlUseCaseProvider = getFacebookProfilePictureUrlUseCaseProvider;
    this.getFullUsernameUseCaseProvider = getFullUsernameUseCaseProvider;
    this.sendFeedbackUseCaseProvider = sendFeedbackUseCaseProvider;
  }

  /**
   * Resolves the three providers in argument order on every call. Without an outer cache, each
   * call yields a new presenter, though the use cases are still shared if their providers memoize.
   */
  @Override
  public SendFeedbackPresenter get() {
    return provideFeedbackPresenter(module, getFacebookProfilePictureUrlUseCaseProvider.get(), getFullUsernameUseCaseProvider.get(), sendFeedbackUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor; the component uses this form when wiring its providers.
   */
  public static SendFeedbackModule_ProvideFeedbackPresenterFactory create(SendFeedbackModule module,
      Provider<GetFacebookProfilePictureUrlUseCase> getFacebookProfilePictureUrlUseCaseProvider,
      Provider<GetFullUsernameUseCase> getFullUsernameUseCaseProvider,
      Provider<SendFeedbackUseCase> sendFeedbackUseCaseProvider) {
    return new SendFeedbackModule_ProvideFeedbackPresenterFactory(module, getFacebookProfilePictureUrlUseCaseProvider, getFullUsernameUseCaseProvider, sendFeedbackUseCaseProvider);
  }

  /**
   * Usable without a factory instance; a null from the module method raises NullPointerException
   * with this message.
   */
  public static SendFeedbackPresenter provideFeedbackPresenter(SendFeedbackModule instance,
      GetFacebookProfilePictureUrlUseCase getFacebookProfilePictureUrlUseCase,
      GetFullUsernameUseCase getFullUsernameUseCase, SendFeedbackUseCase sendFeedbackUseCase) {
    return Preconditions.checkNotNull(instance.provideFeedbackPresenter(getFacebookProfilePictureUrlUseCase, getFullUsernameUseCase, sendFeedbackUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
