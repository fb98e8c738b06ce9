/*
 * Tracks only whether an alert fetch finished, and turns off the view's refresh indicator on
 * success and on failure alike. It never receives alerts.
 */
package com.pelviria.meseemsapp.modules.account.alertlist.subscribers;

import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.meseemsapp.modules.account.alertlist.presenter.AlertListContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class RetrieveAlertsSubscriber implements CompletableSubscriber {
  private final AlertListContract.View view;

  public RetrieveAlertsSubscriber(AlertListContract.View view) {
    this.view = view;
  }

  @Override
  public void onCompleted() {
    view.showRefreshing(false);
  }

  @Override
  public void onError(Throwable throwable) {
    // The indicator is cleared as well as the message shown, so a failed fetch does not leave
    // refreshing on.
    ExceptionLogger.getInstance().logException(throwable);
    view.showRefreshing(false);
    view.showErrorMessage(R.string.unexpected_error_check_connection);

  }
}
