/*
 * Turns trophy-screen requests into use-case calls and hands each result to a subscriber that
 * updates the view. A network refresh runs updateTrophiesUseCase with the current user token. When
 * it completes, UpdateTrophiesSubscriber calls back into loadTrophiesLocally, whose single result
 * goes to showTrophies. loadTrophies instead runs the retrieval use case from a given
 * last-received id and shows each list or an error message. The view and the use cases are set
 * once in the constructor, so one presenter serves one screen instance.
 */
package com.pelviria.meseemsapp.modules.account.trophy.presenter;

import com.pelviria.domain.usecases.account.LoadTrophiesUseCase;
import com.pelviria.domain.usecases.account.MarkTrophiesAsReceivedUseCase;
import com.pelviria.domain.usecases.account.RetrieveTrophiesUseCase;
import com.pelviria.domain.usecases.account.UpdateTrophiesUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.trophy.subscribers.LoadTrophiesSubscriber;
import com.pelviria.meseemsapp.modules.account.trophy.subscribers.MarkTrophiesAsReceivedSubscriber;
import com.pelviria.meseemsapp.modules.account.trophy.subscribers.RetrieveTrophiesSubscriber;
import com.pelviria.meseemsapp.modules.account.trophy.subscribers.UpdateTrophiesSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

import java.util.List;

/**
 * Presenter for the trophy screen. Every request but the marking adds its subscription to one
 * composite set, which unsubscribe clears.
 */
public class TrophyPresenter implements TrophyContract.Actions
{
    /**
     * Created once and never replaced. Holds the load and refresh subscriptions so that
     * unsubscribe can clear them together.
     */
    private final CompositeSubscription subscriptions;
    /**
     * Set only in the constructor, like the use-case fields below, and nothing here resets it.
     */
    private TrophyContract.View trophyView;
    private UpdateTrophiesUseCase updateTrophiesUseCase;
    private LoadTrophiesUseCase loadTrophiesUseCase;
    private MarkTrophiesAsReceivedUseCase markTrophiesAsReceivedUseCase;
    private RetrieveTrophiesUseCase retrieveTrophiesUseCase;

    public TrophyPresenter(TrophyContract.View trophyView, UpdateTrophiesUseCase updateTrophiesUseCase, LoadTrophiesUseCase loadTrophiesUseCase,
                           MarkTrophiesAsReceivedUseCase markTrophiesAsReceivedUseCase, RetrieveTrophiesUseCase retrieveTrophiesUseCase)
    {
        super();
        this.trophyView = trophyView;
        this.updateTrophiesUseCase = updateTrophiesUseCase;
        this.loadTrophiesUseCase = loadTrophiesUseCase;
        this.markTrophiesAsReceivedUseCase = markTrophiesAsReceivedUseCase;
        this.retrieveTrophiesUseCase = retrieveTrophiesUseCase;

        subscriptions = new CompositeSubscriptionSetImpl();
    }

    @Override
    public void subscribe()
    {
        // Nothing
    }

    @Override
    public void unsubscribe()
    {
        // Clears only the set. The marking request was never added to it, so clearing does not
        // touch that request.
        subscriptions.clear();
    }

    @Override
    public void loadTrophiesLocally()
    {
        // The single result reaches showTrophies. LoadTrophiesSubscriber ignores errors, so a
        // failed load leaves the screen as it was.
        subscriptions.add(loadTrophiesUseCase.execute().subscribe(new LoadTrophiesSubscriber(trophyView)));
    }

    @Override
    public void markTrophiesAsReceived(boolean retrievedFromNetwork, List<Long> trophyIds)
    {
        // The short-circuit matters: with retrievedFromNetwork false, isEmpty is never called.
        // With it true, trophyIds must be non-null, and (true, []) still makes no request.
        if (retrievedFromNetwork && !trophyIds.isEmpty()) {
            // Not held: the screen calls this in onPause just before unsubscribe, which must not
            // cancel it.
            markTrophiesAsReceivedUseCase.execute(PelviRiaAccountSDK.getUserToken(), trophyIds).subscribe(new MarkTrophiesAsReceivedSubscriber());
        }
    }

    @Override
    public void loadTrophies(Long lastTrophyReceivedId)
    {
        // Unlike the other requests this uses subscribeWith, and its return value is what the set
        // stores. RetrieveTrophiesSubscriber passes each emitted list to showTrophies, and on
        // failure it shows the unable_to_load_trophies message.
        subscriptions.add(retrieveTrophiesUseCase.execute(lastTrophyReceivedId).subscribeWith(new RetrieveTrophiesSubscriber(trophyView)));
    }

    @Override
    public void retrieveTrophiesFromNetwork()
    {
        // The update emits no value. UpdateTrophiesSubscriber reacts to completion by calling
        // loadTrophiesLocally on this presenter, so refreshed trophies reach the view only through
        // that second request. A failed update shows nothing.
        subscriptions.add(updateTrophiesUseCase.execute(PelviRiaAccountSDK.getUserToken()).subscribe(new UpdateTrophiesSubscriber(this)));
    }
}
