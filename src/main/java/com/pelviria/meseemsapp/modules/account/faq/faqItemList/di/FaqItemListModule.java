/*
 * Supplies the FAQ item list presenter and its two use cases, passing the view captured at
 * construction to the presenter. Every provider here is PerActivity, so within one component each
 * one is created only once and then reused.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.di;

import com.pelviria.domain.datastores.faq.FaqItemDataStore;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.faq.checkSendFeedback.CheckSendFeedbackTimeUseCase;
import com.pelviria.domain.usecases.faq.retrieveFaqItem.RetrieveFaqItemUseCase;
import com.pelviria.domain.usecases.faq.retrieveFaqItem.RetrieveFaqItemUseCaseRxImpl;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.FaqItemListContract;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.presenter.FaqItemListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FaqItemListModule {
  /**
   * The view the presenter reports to, fixed when the module is made, so a different view needs a
   * new module and component.
   */
  private final FaqItemListContract.View view;

  public FaqItemListModule(FaqItemListContract.View view) {
    this.view = view;
  }

  @PerActivity
  @Provides
  public FaqItemListContract.Actions providesFaqItemListPresenter(
      RetrieveFaqItemUseCase retrieveFaqItemUseCase, CheckSendFeedbackTimeUseCase checkSendFeedbackUseCase) {
    return new FaqItemListPresenter(view, retrieveFaqItemUseCase, checkSendFeedbackUseCase);
  }

  @PerActivity
  @Provides
  public RetrieveFaqItemUseCase providesRetrieveFaqItemUseCase(ExecutionSchedulersRx2 schedulers, FaqItemDataStore faqItemDataStore) {
    // Combines the shared schedulers with the FAQ data store taken from AppComponent.
    return new RetrieveFaqItemUseCaseRxImpl(schedulers, faqItemDataStore);
  }

  @PerActivity
  @Provides
  public CheckSendFeedbackTimeUseCase providesCheckSendFeedbackUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository) {
    return new CheckSendFeedbackTimeUseCase(schedulers, sessionRepository);
  }
}
