/*
 * Loads the invitation code and the profile info for the invite screen, and hands each result to a
 * subscriber built around the view. The activity starts both loads itself through
 * loadInvitationCode and loadProfileInfo, so subscribe does nothing. unsubscribe clears the
 * composite that holds both subscriptions.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite;

import com.pelviria.domain.usecases.account.RetrieveInvitationCodeUseCase;
import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.sendInvite.contracts.InviteFriendsContract;
import com.pelviria.meseemsapp.modules.account.sendInvite.subscribers.RetrieveInvitationCodeSubscriber;
import com.pelviria.meseemsapp.modules.account.sendInvite.subscribers.RetrieveProfileInfoSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class InviteFriendsPresenter implements InviteFriendsContract.Actions {

    private final RetrieveInvitationCodeUseCase retrieveInvitationCodeUseCase;
    private final RetrieveProfileInfoUseCase retrieveProfileInfoUseCase;
    private final InviteFriendsContract.View view;
    /**
     * Every load started here is added to this composite, so one clear call covers both loads.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscriptionSetImpl();

    public InviteFriendsPresenter(RetrieveInvitationCodeUseCase retrieveInvitationCodeUseCase, RetrieveProfileInfoUseCase retrieveProfileInfoUseCase, InviteFriendsContract.View view) {
        this.retrieveInvitationCodeUseCase = retrieveInvitationCodeUseCase;
        this.retrieveProfileInfoUseCase = retrieveProfileInfoUseCase;
        this.view = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

    @Override
    public void loadInvitationCode() {
        subscriptions.add(retrieveInvitationCodeUseCase.execute().subscribe(new RetrieveInvitationCodeSubscriber(view)));
    }

    @Override
    public void loadProfileInfo() {
        // The user id is read from the account SDK each time this runs, so a repeated call uses
        // the id current at that moment.
        subscriptions.add(retrieveProfileInfoUseCase.execute(PelviRiaAccountSDK.getUserId())
                .subscribe(new RetrieveProfileInfoSubscriber(view)));
    }
}
