/*
 * Ends the mark-all-as-read flow by hiding the loading dialog and then showing either a success
 * message or an error. In each callback the shared completable subscriber base handles the event
 * first.
 */
package com.pelviria.meseemsapp.modules.account.alertlist.subscribers;

import com.pelviria.R;
import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.meseemsapp.modules.account.alertlist.presenter.AlertListContract;
import com.pelviria.meseemsapp.subscribers.BaseCompletableSubscriber;

public class MarkAllAlertsAsReadSusbcriber extends BaseCompletableSubscriber<AlertListContract.View> {
  public MarkAllAlertsAsReadSusbcriber(AlertListContract.View view) {
    super(view);
  }

  @Override
  public void onCompleted() {
    super.onCompleted();
    view.hideLoadingDialog();
    view.showAllItemsMarkedAsReadMessage();
  }

  @Override
  public void onError(Throwable throwable) {
    super.onError(throwable);
    view.hideLoadingDialog();
    // A WebApiException carries its own display text. Any other failure falls back to a fixed
    // string resource.
    if (throwable instanceof WebApiException) {
      view.showErrorMessage(((WebApiException) throwable).getDisplayMessage());
    } else {
      view.showErrorMessage(R.string.clear_all_notifications_error);
    }
  }
}
