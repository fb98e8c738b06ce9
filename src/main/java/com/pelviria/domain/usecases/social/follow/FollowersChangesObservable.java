/*
 * A registration interface for follower changes. It accepts only `FollowersChangesObserver`, not
 * any `Observer`.
 */
package com.pelviria.domain.usecases.social.follow;

public interface FollowersChangesObservable {


    void addObserver(FollowersChangesObserver observer);


    void deleteObserver(FollowersChangesObserver observer);


}
