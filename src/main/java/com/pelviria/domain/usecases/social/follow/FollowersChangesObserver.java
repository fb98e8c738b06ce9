/*
 * Adapts `java.util.Observer` to a typed callback that receives only follower-change actions.
 */
package com.pelviria.domain.usecases.social.follow;

import java.util.Observable;
import java.util.Observer;

public abstract class FollowersChangesObserver implements Observer {


    @Override
    public void update(Observable o, Object arg) {
        // Null arguments and arguments of other types are ignored silently.
        if (arg instanceof FollowersChangesAction) {
            update((FollowersChangesAction) arg);
        }
    }


    public abstract void update(FollowersChangesAction action);


}
