/*
 * Relays the result of a single content load to the screen. A model goes to showContent, and a
 * failure hides the loading indicator before the error is passed on for display.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent.subscribers;

import androidx.annotation.NonNull;

import com.pelviria.domain.usecases.models.FaqContentModel;
import com.pelviria.meseemsapp.modules.account.faq.faqContent.FaqContentContract;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class RetrieveFaqContentSubscriber implements Subscriber<FaqContentModel> {

    @NonNull
    private final FaqContentContract.View view;

    public RetrieveFaqContentSubscriber(@NonNull FaqContentContract.View view) {
        this.view = view;
    }


    @Override
    public void onNext(FaqContentModel faqContentModel) {
        this.view.showContent(faqContentModel);
    }

    /**
     * Only this error path hides the loading indicator; onNext does not touch it.
     */
    @Override
    public void onError(Throwable e) {
        view.hideLoadingIndicator();
        view.showErrorMessage(e);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // nothing
    }
}
