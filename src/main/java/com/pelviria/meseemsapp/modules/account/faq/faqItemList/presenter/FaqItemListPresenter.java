/*
 * Presenter for a FAQ item list screen: loadFaqItems builds a retrieval request from the SDK's
 * user token plus the category and selected item ids, runs the use case and hands its single
 * result to a RetrieveFaqItemSubscriber that updates the view. Each resulting subscription goes
 * into one composite, so unsubscribe can clear all pending loads at once. Feedback checks are
 * passed to a FaqBasePresenter built in the constructor around the same view and use case.
 * subscribe does nothing, so loading starts only when loadFaqItems is called.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.presenter;

import com.pelviria.domain.usecases.faq.checkSendFeedback.CheckSendFeedbackTimeUseCase;
import com.pelviria.domain.usecases.faq.retrieveFaqItem.RetrieveFaqItemInput;
import com.pelviria.domain.usecases.faq.retrieveFaqItem.RetrieveFaqItemUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.faq.baseFaq.presenter.FaqBasePresenter;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.FaqItemListContract;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.subscribers.RetrieveFaqItemSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class FaqItemListPresenter implements FaqItemListContract.Actions {

    private final FaqItemListContract.View view;
    private final RetrieveFaqItemUseCase retrieveFaqItemUseCase;
    private final CheckSendFeedbackTimeUseCase checkSendFeedbackTimeUseCase;
    private final CompositeSubscription subscriptions;

    private FaqBasePresenter faqBasePresenter;

    public FaqItemListPresenter(FaqItemListContract.View view,
                                RetrieveFaqItemUseCase retrieveFaqItemUseCase,
                                CheckSendFeedbackTimeUseCase checkSendFeedbackTimeUseCase) {
        this.view = view;
        // The base presenter shares this view, so its feedback results reach the same screen.
        this.faqBasePresenter = new FaqBasePresenter(view, checkSendFeedbackTimeUseCase);
        this.retrieveFaqItemUseCase = retrieveFaqItemUseCase;
        this.checkSendFeedbackTimeUseCase = checkSendFeedbackTimeUseCase;
        this.subscriptions = new CompositeSubscriptionSetImpl();
    }

    @Override
    public void loadFaqItems(String faqCategoryId, String selectedFaqItemId) {
        // The token is read at call time, so each load uses whatever user token the SDK holds at
        // that moment.
        RetrieveFaqItemInput retrieveFaqItemInput = new RetrieveFaqItemInput(PelviRiaAccountSDK.getUserToken(), faqCategoryId, selectedFaqItemId);

        // Keeping the returned subscription lets unsubscribe release it; calling this twice runs
        // two loads and keeps both.
        subscriptions.add(retrieveFaqItemUseCase.execute(retrieveFaqItemInput).subscribe(new RetrieveFaqItemSubscriber(view)));
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clears every load started since the last clear, not only the latest one.
        subscriptions.clear();
    }

    @Override
    public void verifySentFeedback() {
        faqBasePresenter.verifySentFeedback();
    }
}
