/*
 * Routes the single FAQ item result to the view: an item with children is appended, an item with
 * an empty children list shows the unavailable message, and an error hides the loading indicator
 * before showing the error.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.subscribers;

import com.pelviria.domain.usecases.models.FaqItemModel;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.FaqItemListContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class RetrieveFaqItemSubscriber implements SingleSubscriber<FaqItemModel> {

    private final FaqItemListContract.View view;

    public RetrieveFaqItemSubscriber(FaqItemListContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) { }

    @Override
    public void onSuccess(FaqItemModel faqItem) {
        // getChildren must not return null here; an empty list counts as unavailable content.
        if (!faqItem.getChildren().isEmpty()) {
            view.appendFaqItem(faqItem);
        } else {
            view.showUnavailableItemMessage();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The indicator is hidden before the error is shown, so the error is not left behind a
        // spinner.
        view.hideLoadingIndicator();
        view.showErrorMessage(throwable);
    }

    public void onCompleted() { }
}
