/*
 * Pairs the FAQ view's feedback, availability and error displays with one action that checks
 * whether feedback may be sent.
 */
package com.pelviria.meseemsapp.modules.account.faq.baseFaq;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

import java.util.Date;

public interface BaseFaqContract {
  interface View extends BaseView {
    void navigateToFeedbackScreen();

    void showFeedbackUnavailable(Date nextAvailableDate);

    void showErrorMessage(Throwable throwable);
  }

  interface Actions extends BaseActions {
    void verifySentFeedback();
  }
}
