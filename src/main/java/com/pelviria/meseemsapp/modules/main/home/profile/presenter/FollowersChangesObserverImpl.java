/*
 * Passes follow and unfollow events from the followers-changes observable on to the
 * followers-and-trophies view. Each event is moved onto the Android main thread before any view
 * method runs. ProfilePresenter creates and registers one in subscribe, then removes and drops it
 * in unsubscribe.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.presenter;

import com.pelviria.domain.usecases.social.follow.FollowersChangesAction;
import com.pelviria.domain.usecases.social.follow.FollowersChangesObserver;
import com.pelviria.meseemsapp.modules.account.profile.FollowersAndTrophiesView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FollowersChangesObserverImpl extends FollowersChangesObserver {

  private final FollowersAndTrophiesView view;

  public FollowersChangesObserverImpl(FollowersAndTrophiesView view) {
    this.view = view;
  }

  @Override
  public void update(FollowersChangesAction t) {
    // The single action is wrapped in an Observable only to switch threads, so update returns
    // before the view is told.
    Observable.just(t)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<FollowersChangesAction>() {
              @Override
              public void call(FollowersChangesAction followersChangesAction) {
                receivedActionFromDispatcher(followersChangesAction);
              }
            });
  }

  private void receivedActionFromDispatcher(FollowersChangesAction action) {
    // A null view drops the action, and action codes other than these two do nothing.
    if (view != null) {
      // 1: a user was followed, 2: a user was unfollowed
      switch (action.getAction()) {
        case FollowersChangesAction.FOLLOWED_USER:
          view.showFollowingNewUser();
          break;
        case FollowersChangesAction.UNFOLLOWED_USER:
          view.showUnfollowedUser();
          break;
      }
    }
  }

}
