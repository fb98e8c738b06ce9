/*
 * Supplies the send-feedback screen's use cases and presenter from shared services plus the view
 * passed to the constructor. The three use-case methods build objects from AppComponent services,
 * and provideFeedbackPresenter combines those three with the stored view. Each method is marked
 * @PerActivity, so the component memoizes its result.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.GetFacebookProfilePictureUrlUseCase;
import com.pelviria.domain.usecases.account.GetFullUsernameUseCase;
import com.pelviria.domain.usecases.faq.sendFeedback.SendFeedbackUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.sendFeedback.presenter.SendFeedbackContract;
import com.pelviria.meseemsapp.modules.account.sendFeedback.presenter.SendFeedbackPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SendFeedbackModule {

  /**
   * The module's only state, fixed at construction, so every presenter this module builds is tied
   * to this one view.
   */
  private final SendFeedbackContract.View feedbackView;

  public SendFeedbackModule(SendFeedbackContract.View feedbackView) {
    this.feedbackView = feedbackView;
  }


  @PerActivity
  @Provides
  GetFacebookProfilePictureUrlUseCase provideGetFacebookProfilePictureUrlUseCase(ExecutionSchedulers executionSchedulers, FacebookService facebookService, SessionRepository sessionRepository) {
    return new GetFacebookProfilePictureUrlUseCase(executionSchedulers, facebookService, sessionRepository);
  }


  @PerActivity
  @Provides
  GetFullUsernameUseCase provideGetFullUsernameUseCase(ExecutionSchedulers executionSchedulers, SessionRepository sessionRepository) {
    return new GetFullUsernameUseCase(executionSchedulers, sessionRepository);
  }


  /**
   * Unlike the two methods above, this one takes the Rx2 schedulers and SessionRepository2.
   */
  @PerActivity
  @Provides
  SendFeedbackUseCase provideSendFeedbackUseCase(ExecutionSchedulersRx2 executionSchedulers, SessionRepository2 sessionRepository2, AccountApiService accountApiService) {
    return new SendFeedbackUseCase(executionSchedulers, sessionRepository2, accountApiService);
  }


  @PerActivity
  @Provides
  SendFeedbackPresenter provideFeedbackPresenter(
      GetFacebookProfilePictureUrlUseCase getFacebookProfilePictureUrlUseCase,
      GetFullUsernameUseCase getFullUsernameUseCase,
      SendFeedbackUseCase sendFeedbackUseCase) {
    // The view comes from the module field, not from a parameter, so it is whichever view was
    // given when the module was constructed.
    return new SendFeedbackPresenter(feedbackView, getFacebookProfilePictureUrlUseCase, getFullUsernameUseCase, sendFeedbackUseCase);
  }
}
