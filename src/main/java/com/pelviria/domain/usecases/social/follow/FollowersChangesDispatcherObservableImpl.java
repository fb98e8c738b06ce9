/*
 * Implements the follower-change dispatcher on `java.util.Observable`. That class keeps the
 * observer list and calls each observer synchronously on the thread that publishes.
 */
package com.pelviria.domain.usecases.social.follow;

import java.util.Observable;

public class FollowersChangesDispatcherObservableImpl extends Observable implements FollowersChangesDispatcher {

    private final Object notifyLock = new Object();

    @Override
    public void notifyObservers(FollowersChangesAction action) {
        // `setChanged` and `notifyObservers` are paired under one lock. Otherwise one call could
        // clear the changed flag another just set, and that notification would be dropped.
        synchronized (notifyLock) {
            setChanged();
            super.notifyObservers(action);
        }
    }


    @Override
    public void addObserver(FollowersChangesObserver observer) {
        super.addObserver(observer);
    }


    @Override
    public void deleteObserver(FollowersChangesObserver observer) {
        super.deleteObserver(observer);
    }


}
