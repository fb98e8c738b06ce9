/*
 * Forwards each points value from a stream to the view's showPoints; completion, errors and the
 * subscription handle produce no action here.
 */
package com.pelviria.meseemsapp.modules.main.home.points.subscriber;

import com.pelviria.meseemsapp.modules.main.home.points.presenter.PointsContract;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class LoadUserPointsUseSubscriber implements Subscriber<Long> {

  private final PointsContract.View pointsView;

  public LoadUserPointsUseSubscriber(PointsContract.View view) {
    this.pointsView = view;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onNext(Long points) {
    // The Long is unboxed to long for showPoints, so a null element would throw a
    // NullPointerException.
    pointsView.showPoints(points);
  }

  @Override
  public void onSubscribe(Subscription s) {

  }
}
