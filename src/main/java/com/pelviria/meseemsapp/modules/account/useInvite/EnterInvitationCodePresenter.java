/*
 * Connects the invitation-code screen to two use cases, each called with the current user token
 * from the account SDK. getUsedInvitationCode fetches any code the user already used and passes
 * the result to GetUsedInvitationCodeSubscriber. enterInvitationCode submits a typed code and
 * passes the outcome to EnterInvitationCodeSubscriber. Both subscribers get the same view. Every
 * request's subscription joins one composite set, which unsubscribe clears.
 */
package com.pelviria.meseemsapp.modules.account.useInvite;

import com.pelviria.domain.usecases.account.EnterInvitationCodeUseCase;
import com.pelviria.domain.usecases.account.RetrieveUsedInvitationCodeUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.EnterInvitationCodeContract;
import com.pelviria.meseemsapp.modules.account.useInvite.subscribers.EnterInvitationCodeSubscriber;
import com.pelviria.meseemsapp.modules.account.useInvite.subscribers.GetUsedInvitationCodeSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class EnterInvitationCodePresenter implements EnterInvitationCodeContract.Actions
{
    private final EnterInvitationCodeContract.View view;
    private final CompositeSubscription subscriptions;
    private final EnterInvitationCodeUseCase enterInvitationCodeUseCase;
    private final RetrieveUsedInvitationCodeUseCase retrieveUsedInvitationCodeUseCase;

    public EnterInvitationCodePresenter(EnterInvitationCodeUseCase enterInvitationCodeUseCase,
                                        RetrieveUsedInvitationCodeUseCase retrieveUsedInvitationCodeUseCase,
                                        EnterInvitationCodeContract.View view)
    {
        this.view = view;

        subscriptions = new CompositeSubscriptionSetImpl();
        this.enterInvitationCodeUseCase = enterInvitationCodeUseCase;
        this.retrieveUsedInvitationCodeUseCase = retrieveUsedInvitationCodeUseCase;
    }

    @Override
    public void subscribe()
    {
        // Nothing for now
    }

    @Override
    public void unsubscribe()
    {
        // Unsubscribe all current subscriptions
        subscriptions.clear();
    }

    @Override
    public void enterInvitationCode(String invitationCode)
    {
        // The token is read at call time, so each submission uses the current token, and each call
        // adds one more subscription to the set.
        subscriptions.add(enterInvitationCodeUseCase.execute(invitationCode, PelviRiaAccountSDK.getUserToken()).subscribe(new EnterInvitationCodeSubscriber(view)));
    }

    @Override
    public void getUsedInvitationCode()
    {
        // The fragment calls this from onCreateView, so it runs again each time the view is
        // recreated.
        subscriptions.add(retrieveUsedInvitationCodeUseCase.execute(PelviRiaAccountSDK.getUserToken()).subscribe(new GetUsedInvitationCodeSubscriber(view)));
    }
}
