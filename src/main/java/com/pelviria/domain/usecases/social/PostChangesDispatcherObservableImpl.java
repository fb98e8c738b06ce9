/*
 * Dispatches post-change actions to observers on top of java.util.Observable, whose own
 * deleteObservers satisfies the dispatcher interface.
 */
package com.pelviria.domain.usecases.social;

import java.util.Observable;

public class PostChangesDispatcherObservableImpl extends Observable implements PostsChangesDispatcher {

    private final Object notifyLock = new Object();

    @Override
    public void addObserver(PostChangesObserver observer) {
        super.addObserver(observer);
    }

    @Override
    public void deleteObserver(PostChangesObserver observer) {
        super.deleteObserver(observer);
    }

    @Override
    public void notifyObservers(PostChangesAction action) {
        synchronized (notifyLock) {
            // java.util.Observable ignores notifyObservers unless setChanged was called first; the
            // lock keeps each set-and-notify pair from interleaving with another one made through
            // this method.
            setChanged();
            super.notifyObservers(action);
        }
    }
}
