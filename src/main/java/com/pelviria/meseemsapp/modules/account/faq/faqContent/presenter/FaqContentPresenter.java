/*
 * Drives the FAQ content screen: it loads one content entry, records or removes the user's vote on
 * it, and hands the feedback-availability check to a FaqBasePresenter. Each request is built from
 * the account SDK's current user token plus the item and parent ids, then passed to a use case,
 * and the resulting subscription is kept in one composite set. Vote and unvote calls clear that
 * set before they start, and unsubscribe() clears it too, so the view owner should call
 * unsubscribe() when the screen goes away.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent.presenter;

import androidx.annotation.NonNull;

import com.pelviria.domain.usecases.faq.checkSendFeedback.CheckSendFeedbackTimeUseCase;
import com.pelviria.domain.usecases.faq.retrieveFaqContent.RetrieveFaqContentInput;
import com.pelviria.domain.usecases.faq.retrieveFaqContent.RetrieveFaqContentUseCase;
import com.pelviria.domain.usecases.faq.unvoteContent.UnvoteFaqContentInput;
import com.pelviria.domain.usecases.faq.unvoteContent.UnvoteFaqContentUseCase;
import com.pelviria.domain.usecases.faq.voteContent.VoteFaqContentInput;
import com.pelviria.domain.usecases.faq.voteContent.VoteFaqContentUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.faq.baseFaq.presenter.FaqBasePresenter;
import com.pelviria.meseemsapp.modules.account.faq.faqContent.FaqContentContract;
import com.pelviria.meseemsapp.modules.account.faq.faqContent.subscribers.RetrieveFaqContentSubscriber;
import com.pelviria.meseemsapp.modules.account.faq.faqContent.subscribers.UnvoteContentSubscriber;
import com.pelviria.meseemsapp.modules.account.faq.faqContent.subscribers.VoteContentSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.publishers.Single;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class FaqContentPresenter implements FaqContentContract.Actions {

    @NonNull
    private final FaqContentContract.View view;
    private final RetrieveFaqContentUseCase retrieveFaqContentUseCase;
    private final VoteFaqContentUseCase voteFaqContentUseCase;
    private final UnvoteFaqContentUseCase unvoteFaqContentUseCase;
    /**
     * One set holds loads, votes and unvotes together, so a single clear() reaches all three kinds
     * at once.
     */
    private final CompositeSubscription subscriptions;
    private final CheckSendFeedbackTimeUseCase checkSendFeedbackTimeUseCase;
    private FaqBasePresenter faqBasePresenter;


    public FaqContentPresenter(@NonNull FaqContentContract.View view,
                               @NonNull RetrieveFaqContentUseCase retrieveFaqContentUseCase,
                               @NonNull CheckSendFeedbackTimeUseCase checkSendFeedbackTimeUseCase,
                               @NonNull VoteFaqContentUseCase voteFaqContentUseCase,
                               @NonNull UnvoteFaqContentUseCase unvoteFaqContentUseCase) {

        this.view = view;
        // Feedback checks go to this helper, which gets the same view, so its results reach this
        // screen directly.
        this.faqBasePresenter = new FaqBasePresenter(view, checkSendFeedbackTimeUseCase);
        this.retrieveFaqContentUseCase = retrieveFaqContentUseCase;
        this.voteFaqContentUseCase = voteFaqContentUseCase;
        this.unvoteFaqContentUseCase = unvoteFaqContentUseCase;
        this.checkSendFeedbackTimeUseCase = checkSendFeedbackTimeUseCase;
        this.subscriptions = new CompositeSubscriptionSetImpl();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void loadContent(String itemId, String parentId) {

        // The token is read from the SDK on every call, so a load made after a sign-in change uses
        // the new token.
        RetrieveFaqContentInput retrieveFaqContentInput = new RetrieveFaqContentInput(
                PelviRiaAccountSDK.getUserToken(), itemId, parentId);

        subscriptions.add(
                retrieveFaqContentUseCase.execute(retrieveFaqContentInput)
                        .subscribeWith(new RetrieveFaqContentSubscriber(view))
        );
    }

    @Override
    public void voteContent(String itemId, String parentId, int vote) {

        // Clearing first means a vote started while a load or an earlier vote is pending does not
        // sit beside it in the set. For example, voting twice quickly leaves only the second
        // request held here.
        subscriptions.clear();

        VoteFaqContentInput input = new VoteFaqContentInput(
                PelviRiaAccountSDK.getUserToken(), itemId, parentId, vote);

        subscriptions.add(
                voteFaqContentUseCase.execute(input)
                        .subscribe(new VoteContentSubscriber())
        );

    }

    @Override
    public void unvoteContent(String itemId, String parentId) {

        // Clears the set the same way voteContent does, so an unvote also drops any pending load
        // or vote from the set.
        subscriptions.clear();

        UnvoteFaqContentInput input = new UnvoteFaqContentInput(
                PelviRiaAccountSDK.getUserToken(), itemId, parentId);

        subscriptions.add(
                unvoteFaqContentUseCase.execute(input)
                        .subscribe(new UnvoteContentSubscriber())
        );

    }

    @Override
    public void verifySentFeedback() {
        faqBasePresenter.verifySentFeedback();
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }
}
