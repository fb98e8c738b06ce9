/*
 * Drives the points screen. Subscribe registers a refresh observer with the dispatcher and starts
 * the points stream; unsubscribe clears both subscription sets and removes the observer. Points
 * reach the view along two paths: the points flow use case through LoadUserPointsUseSubscriber,
 * and on each refresh a user profile fetch through RetrieveUserSubscriber. Both paths end in
 * showPoints. Each started stream is kept in subscriptions so that unsubscribe can cancel it.
 */
package com.pelviria.meseemsapp.modules.main.home.points.presenter;

import com.pelviria.domain.usecases.account.RetrieveUserUseCase;
import com.pelviria.domain.usecases.loyalty.GetUserPointsFlowUseCase;
import com.pelviria.meseemsapp.modules.main.home.points.observers.PointsRefreshableViewObserver;
import com.pelviria.meseemsapp.modules.main.home.points.subscriber.LoadUserPointsUseSubscriber;
import com.pelviria.meseemsapp.modules.main.home.points.subscriber.RetrieveUserSubscriber;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;

import rx.subscriptions.CompositeSubscription;

public class PointsPresenter implements PointsContract.Actions {

  private final PointsContract.View pointsView;
  private final GetUserPointsFlowUseCase getUserPointsFlowUseCase;
  private final RetrieveUserUseCase retrieveUserUseCase;
  private final CompositeSubscription rxSubscriptions;
  private final com.pelviria.reactive.subscriptions.CompositeSubscription subscriptions;
  private final RefreshableViewObserver refreshableViewObserver;
  private final RefreshableViewDispatcher refreshableViewDispatcher;

  public PointsPresenter(PointsContract.View view,
                         GetUserPointsFlowUseCase getUserPointsFlowUseCase,
                         RetrieveUserUseCase retrieveUserUseCase,
                         RefreshableViewDispatcher refreshableViewDispatcher) {
    this.pointsView = view;
    this.getUserPointsFlowUseCase = getUserPointsFlowUseCase;
    this.retrieveUserUseCase = retrieveUserUseCase;
    this.rxSubscriptions = new CompositeSubscription();
    this.subscriptions = new CompositeSubscriptionSetImpl();
    this.refreshableViewDispatcher = refreshableViewDispatcher;
    // The observer is created once here and holds this presenter, so the same instance is added in
    // subscribe and deleted in unsubscribe.
    refreshableViewObserver = new PointsRefreshableViewObserver(this);
  }

  @Override
  public void subscribe() {
    refreshableViewDispatcher.addObserver(refreshableViewObserver);
    retrieveUserPoints();
  }

  @Override
  public void unsubscribe() {
    rxSubscriptions.clear();
    subscriptions.clear();
    refreshableViewDispatcher.deleteObserver(refreshableViewObserver);
  }

  @Override
  public void retrieveUserPoints() {
    // Each call adds another subscription to the set, and the set keeps growing until unsubscribe
    // clears it.
    subscriptions.add(getUserPointsFlowUseCase
            .execute()
            .subscribeWith(new LoadUserPointsUseSubscriber(pointsView))
    );
  }

  @Override
  public void refreshUser() {
    // Each refresh-started event adds one more subscription here; they are released only when
    // unsubscribe clears the set.
    subscriptions.add(retrieveUserUseCase
            .execute(null)
            .subscribe(new RetrieveUserSubscriber(pointsView))
    );
  }
}
