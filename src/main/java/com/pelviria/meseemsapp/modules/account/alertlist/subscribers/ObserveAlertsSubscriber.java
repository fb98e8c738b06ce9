/*
 * Pushes each list emitted by the alert observation straight to the view, so the screen shows
 * whatever the latest emission holds, including lists produced by refreshes or paging. Errors are
 * logged and shown as a connection message, while completion is ignored.
 */
package com.pelviria.meseemsapp.modules.account.alertlist.subscribers;

import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.usecases.models.AlertModel;
import com.pelviria.meseemsapp.modules.account.alertlist.presenter.AlertListContract;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.util.List;

public class ObserveAlertsSubscriber implements Subscriber<List<AlertModel>> {
  private final AlertListContract.View view;

  public ObserveAlertsSubscriber(AlertListContract.View view) {
    this.view = view;
  }

  @Override
  public void onError(Throwable throwable) {
    ExceptionLogger.getInstance().logException(throwable);
    view.showErrorMessage(R.string.unexpected_error_check_connection);
  }

  @Override
  public void onNext(List<AlertModel> alertModels) {
    view.showAlertList(alertModels);
  }

  @Override
  public void onCompleted() {

  }

  /**
   * The Subscription is not stored, so this subscriber cannot cancel itself. Stopping it depends
   * on the presenter's composite.
   */
  @Override
  public void onSubscribe(Subscription subscription) {

  }
}
