/*
 * Adapts java.util.Observer to typed post-change callbacks. Data that is not a PostChangesAction,
 * including null, is dropped silently.
 */
package com.pelviria.domain.usecases.social;

import java.util.Observable;

public abstract class PostChangesObserver implements java.util.Observer {

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof PostChangesAction) {
            update((PostChangesAction)data);
        }
    }

    public abstract void update(PostChangesAction postChangesAction);
}
