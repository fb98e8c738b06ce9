/*
 * Receives a single user profile and shows its points on the view; errors and the subscription
 * handle produce no action here.
 */
package com.pelviria.meseemsapp.modules.main.home.points.subscriber;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.meseemsapp.modules.main.home.points.presenter.PointsContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class RetrieveUserSubscriber implements SingleSubscriber<Profile> {

  private final PointsContract.View view;

  public RetrieveUserSubscriber(PointsContract.View view) {
    this.view = view;
  }

  @Override
  public void onSuccess(Profile result) {
    // This subscriber and the points stream both call showPoints on the same view, so the value
    // the view was given last is whichever result arrives later.
    view.showPoints(result.getPoints());
  }

  @Override
  public void onError(Throwable error) {

  }

  @Override
  public void onSubscribe(Subscription subscription) {

  }
}
