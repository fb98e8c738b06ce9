/*
 * An observable of follower changes that can also publish a `FollowersChangesAction` to its
 * observers.
 */
package com.pelviria.domain.usecases.social.follow;

public interface FollowersChangesDispatcher extends FollowersChangesObservable {


    void notifyObservers(FollowersChangesAction action);


}
