/*
 * Runs the feedback screen's three remote calls and hands each result to a subscriber that
 * forwards it to the view. Starting the screen through subscribe loads the user's name and then
 * the profile picture URL. Both of those loads are kept in one composite subscription, which
 * unsubscribe clears. Sending feedback reads the system version and the user token when it is
 * called, and it is kept outside that composite.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback.presenter;

import com.pelviria.domain.entities.account.Feedback;
import com.pelviria.domain.usecases.account.GetFacebookProfilePictureUrlUseCase;
import com.pelviria.domain.usecases.account.GetFullUsernameUseCase;
import com.pelviria.domain.usecases.faq.sendFeedback.SendFeedbackUseCase;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.sendFeedback.subscribers.GetFacebookProfilePictureSubscriber;
import com.pelviria.meseemsapp.modules.account.sendFeedback.subscribers.GetFullUsernameSubscriber;
import com.pelviria.meseemsapp.modules.account.sendFeedback.subscribers.SendFeedbackSubscriber;

import rx.subscriptions.CompositeSubscription;

public class SendFeedbackPresenter implements SendFeedbackContract.Actions {

    private SendFeedbackContract.View sendFeedbackView;
    private GetFacebookProfilePictureUrlUseCase getFacebookProfilePictureUrlUseCase;
    private GetFullUsernameUseCase getFullUsernameUseCase;
    private SendFeedbackUseCase sendFeedbackUseCase;
    /**
     * Holds the name and picture loads. In RxJava 1, clear, unlike unsubscribe, leaves the
     * composite usable, so a later subscribe can add new loads to it.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public SendFeedbackPresenter(SendFeedbackContract.View sendFeedbackView,
                                 GetFacebookProfilePictureUrlUseCase getFacebookProfilePictureUrlUseCase,
                                 GetFullUsernameUseCase getFullUsernameUseCase,
                                 SendFeedbackUseCase sendFeedbackUseCase) {
        this.sendFeedbackView = sendFeedbackView;
        this.getFacebookProfilePictureUrlUseCase = getFacebookProfilePictureUrlUseCase;
        this.getFullUsernameUseCase = getFullUsernameUseCase;
        this.sendFeedbackUseCase = sendFeedbackUseCase;
    }

    @Override
    public void loadFacebookProfilePicture() {
        subscriptions.add(getFacebookProfilePictureUrlUseCase.execute().subscribe(new GetFacebookProfilePictureSubscriber(sendFeedbackView)));
    }

    @Override
    public void loadUsername() {
        subscriptions.add(getFullUsernameUseCase.execute().subscribe(new GetFullUsernameSubscriber(sendFeedbackView)));
    }

    @Override
    public void sendFeedback(Feedback feedback) {
        // The version and token are read at the moment of sending, not when the presenter is
        // built.
        sendFeedbackUseCase.execute(feedback, Utility.getSystemVersion(), PelviRiaAccountSDK.getUserToken()).subscribe(new SendFeedbackSubscriber(sendFeedbackView));
    }

    @Override
    public void subscribe() {
        // Each call adds new subscriptions, so calling subscribe twice without unsubscribe in
        // between runs both loads twice.
        loadUsername();
        loadFacebookProfilePicture();
    }

    @Override
    public void unsubscribe() {
        // Cancels the name and picture loads, which subscribe starts again. A send still running
        // goes on, as nothing would send the feedback again.
        subscriptions.clear();
    }
}
