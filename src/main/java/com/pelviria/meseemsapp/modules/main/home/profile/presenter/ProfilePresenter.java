/*
 * Runs the home profile screen. Profile loading and part of the lifecycle go to a
 * BaseProfilePresenter built on the same view, and this class adds refresh, unread-notification
 * and follower-change handling. subscribe registers the follower observer, the notification-count
 * subscription and the injected refresh observer, and unsubscribe removes all three, so the two
 * calls go in pairs. A refresh shows the indicator, notifies the dispatcher with the user id, then
 * reloads. Hiding the indicator is left to the refresh observer once a finished action arrives.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.presenter;

import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;
import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;
import com.pelviria.domain.usecases.account.RetrieveUserUseCase;
import com.pelviria.domain.usecases.main.ObserveNewNotificationCountUseCase;
import com.pelviria.domain.usecases.social.follow.FollowersChangesObservable;
import com.pelviria.domain.usecases.social.follow.FollowersChangesObserver;
import com.pelviria.meseemsapp.modules.account.profile.FollowersAndTrophiesView;
import com.pelviria.meseemsapp.modules.account.profile.presenter.BaseProfilePresenter;
import com.pelviria.meseemsapp.modules.main.home.profile.subscriber.ObserveNotificationListSubscriber;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewAction;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class ProfilePresenter implements ProfileContract.Actions {

  private ProfileContract.View view;
  private final BaseProfilePresenter baseProfilePresenter;
  private final CompositeSubscription subscriptions;
  private final FollowersChangesObservable followersChangesObservable;
  /**
   * Created lazily in subscribe and set to null in unsubscribe, so each cycle after an unsubscribe
   * gets a fresh instance.
   */
  private FollowersChangesObserver followersChangesObserver;
  private final LoadCurrentAppUserIdUseCase loadCurrentAppUserIdUseCase;
  private final RetrieveUserUseCase retrieveUserUseCase;
  private final ObserveNewNotificationCountUseCase observeNewNotificationCountUseCase;
  private final FollowersAndTrophiesView followersAndTrophiesView;

  private final RefreshableViewDispatcher refreshableViewDispatcher;
  private RefreshableViewObserver refreshableViewObserver;

  public ProfilePresenter(ProfileContract.View view,
                          FollowersAndTrophiesView summaryView,
                          RetrieveProfileInfoUseCase rpiuc,
                          ObserveNewNotificationCountUseCase observeNewNotificationCountUseCase,
                          FollowersChangesObservable followersChangesObservable,
                          LoadCurrentAppUserIdUseCase loadCurrentAppUserIdUseCase,
                          RetrieveUserUseCase retrieveUserUseCase,
                          RefreshableViewObserver refreshableViewObserver,
                          RefreshableViewDispatcher refreshableViewDispatcher) {
    this.observeNewNotificationCountUseCase = observeNewNotificationCountUseCase;
    // The base presenter shares this view and does the profile-info retrieval with the given use
    // case.
    this.baseProfilePresenter = new BaseProfilePresenter(view, rpiuc);
    // Holds only the notification-count subscription, which unsubscribe clears.
    this.subscriptions = new CompositeSubscriptionSetImpl();
    this.followersChangesObservable = followersChangesObservable;
    this.loadCurrentAppUserIdUseCase = loadCurrentAppUserIdUseCase;
    this.retrieveUserUseCase = retrieveUserUseCase;
    this.refreshableViewDispatcher = refreshableViewDispatcher;
    this.refreshableViewObserver = refreshableViewObserver;
    this.view = view;

    this.followersAndTrophiesView = summaryView;
  }

  @Override
  public void loadProfileInfo(Long appUserId) {
    baseProfilePresenter.loadProfileInfo(appUserId);

    // Maps to whether the requested id is the signed-in user's id, and only then calls
    // retrieveUserUseCase.execute with null; otherwise the map yields null. For example, current
    // id 7 with requested 7 gives true and runs execute, while requested 9 gives null. A null
    // appUserId compares unequal.
    loadCurrentAppUserIdUseCase.execute()
            .map((currentAppUserId) -> currentAppUserId.equals(appUserId))
            .map((isCurrentUser) -> isCurrentUser ? retrieveUserUseCase.execute(null) : null)
            .subscribe();
  }

  @Override
  public void refresh(Long appUserId) {
    // The indicator is shown before the dispatcher is notified, so a finished action that comes
    // back synchronously still hides it afterwards.
    view.showIsRefreshing(true);
    // 1: refreshing has started
    refreshableViewDispatcher.notifyObservers(new RefreshableViewAction<>(RefreshableViewAction.REFRESH_STARTED, appUserId));
    // Reloads through the same path as the first load, including the current-user check.
    loadProfileInfo(appUserId);
  }

  @Override
  public void subscribe() {
    baseProfilePresenter.subscribe();

    // An existing instance is reused, so a second subscribe without an unsubscribe creates no new
    // one.
    if (followersChangesObserver == null)
      followersChangesObserver = new FollowersChangesObserverImpl(followersAndTrophiesView);
    followersChangesObservable.addObserver(followersChangesObserver);

    // Counts drive the unread marker; keeping the subscription in the composite lets unsubscribe
    // clear it.
    subscriptions.add(observeNewNotificationCountUseCase.execute()
            .subscribeWith(new ObserveNotificationListSubscriber(view)));

    // Unlike the follower observer, this injected observer keeps its value across cycles and is
    // only added and removed.
    refreshableViewDispatcher.addObserver(refreshableViewObserver);
  }

  @Override
  public void unsubscribe() {
    baseProfilePresenter.unsubscribe();
    subscriptions.clear();
    // Observers are removed before the follower observer field is nulled. In the reverse order,
    // deleteObserver would receive null and the old observer would stay registered.
    refreshableViewDispatcher.deleteObserver(refreshableViewObserver);
    followersChangesObservable.deleteObserver(followersChangesObserver);
    followersChangesObserver = null;
  }
}
