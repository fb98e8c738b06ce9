/*
 * Checks on request whether feedback may be sent, and passes the result to a subscriber that is
 * given the FAQ view. Each verifySentFeedback call adds a subscription to the composite, and
 * unsubscribe clears all of them. subscribe does nothing, so no check starts until
 * verifySentFeedback is called.
 */
package com.pelviria.meseemsapp.modules.account.faq.baseFaq.presenter;

import com.pelviria.domain.usecases.faq.checkSendFeedback.CheckSendFeedbackTimeUseCase;
import com.pelviria.meseemsapp.modules.account.faq.baseFaq.BaseFaqContract;
import com.pelviria.meseemsapp.modules.account.faq.baseFaq.subscribers.CheckSendFeedbackTimeSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class FaqBasePresenter implements BaseFaqContract.Actions {
  private final CheckSendFeedbackTimeUseCase checkSendFeedbackTimeUseCase;
  private final CompositeSubscription subscriptions;
  /**
   * The view is handed to each new subscriber rather than called directly from here.
   */
  private BaseFaqContract.View view;

  public FaqBasePresenter(BaseFaqContract.View view, CheckSendFeedbackTimeUseCase checkSendFeedbackTimeUseCase) {
    this.view = view;
    this.checkSendFeedbackTimeUseCase = checkSendFeedbackTimeUseCase;
    subscriptions = new CompositeSubscriptionSetImpl();
  }


  @Override
  public void verifySentFeedback() {
    subscriptions.add(checkSendFeedbackTimeUseCase.execute().subscribe(new CheckSendFeedbackTimeSubscriber(view)));
  }

  @Override
  public void unsubscribe() {
    subscriptions.clear();
  }

  @Override
  public void subscribe() {

  }
}
