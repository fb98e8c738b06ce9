/*
 * Turns alert list events into use case calls and hands each result to a subscriber that updates
 * the view. subscribe starts a full fetch and also starts observing alerts. The fetch calls report
 * only completion or failure, while the observed stream delivers the alert list itself to the
 * view. Each call reads the user token from the account SDK at the moment it runs. Only the fetch
 * and observe subscriptions are added to the composite, so unsubscribe clears just those.
 */
package com.pelviria.meseemsapp.modules.account.alertlist.presenter;

import com.pelviria.domain.usecases.account.MarkAlertsAsReadUseCase;
import com.pelviria.domain.usecases.account.MarkAllAlertsAsReadUseCase;
import com.pelviria.domain.usecases.account.ObserveAlertsUseCase;
import com.pelviria.domain.usecases.account.RetrieveAlertsUseCase;
import com.pelviria.domain.usecases.models.AlertModel;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.alertlist.subscribers.MarkAlertAsReadSubscriber;
import com.pelviria.meseemsapp.modules.account.alertlist.subscribers.MarkAllAlertsAsReadSusbcriber;
import com.pelviria.meseemsapp.modules.account.alertlist.subscribers.ObserveAlertsSubscriber;
import com.pelviria.meseemsapp.modules.account.alertlist.subscribers.RetrieveAlertsSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class AlertListPresenter implements AlertListContract.Actions {
  private final RetrieveAlertsUseCase retrieveAlertsUseCase;
  private final ObserveAlertsUseCase observeAlertsUseCase;
  private final MarkAlertsAsReadUseCase markAlertsAsReadUseCase;
  private final MarkAllAlertsAsReadUseCase markAllAlertsAsReadUseCase;
  /**
   * Holds the fetch and observe subscriptions together so that a single clear ends all of them.
   */
  private final CompositeSubscription compositeSubscription;
  private final AlertListContract.View view;

  public AlertListPresenter(ObserveAlertsUseCase observeAlertsUseCase, RetrieveAlertsUseCase retrieveAlertsUseCase, MarkAlertsAsReadUseCase markAlertsAsReadUseCase, MarkAllAlertsAsReadUseCase markAllAlertsAsReadUseCase, AlertListContract.View view) {
    this.markAlertsAsReadUseCase = markAlertsAsReadUseCase;
    this.markAllAlertsAsReadUseCase = markAllAlertsAsReadUseCase;
    this.observeAlertsUseCase = observeAlertsUseCase;
    this.retrieveAlertsUseCase = retrieveAlertsUseCase;
    compositeSubscription = new CompositeSubscriptionSetImpl();
    this.view = view;
  }

  @Override
  public void subscribe() {
    // The fetch cannot hand alerts to the view, because its subscriber only completes or fails.
    // What it loads reaches the screen through the observation registered next.
    onRefresh();

    // This subscription is held with the fetch calls, so unsubscribe stops them all.
    compositeSubscription.add(observeAlertsUseCase.execute().subscribeWith(new ObserveAlertsSubscriber(view)));
  }

  @Override
  public void unsubscribe() {
    compositeSubscription.clear();
  }

  @Override
  public void onRefresh() {
    // A refresh passes Long.MAX_VALUE where paging passes a caller-given offset id. Each call adds
    // a new subscription, so repeated refreshes can be in flight at the same time.
    compositeSubscription.add(retrieveAlertsUseCase.execute(Long.MAX_VALUE, PelviRiaAccountSDK.getUserToken()).subscribe(new RetrieveAlertsSubscriber(view)));
  }

  @Override
  public void onLoadMoreItemsFromOffset(long offSetId) {
    compositeSubscription.add(retrieveAlertsUseCase.execute(offSetId, PelviRiaAccountSDK.getUserToken()).subscribe(new RetrieveAlertsSubscriber(view)));

  }

  @Override
  public void onAlertClicked(AlertModel alert) {
    // Only unread alerts trigger the mark-as-read call. A failure there is only logged, and the
    // detail screen opens right away without waiting for the call to finish.
    if (!alert.isRead()) {
      markAlertsAsReadUseCase.execute(alert.getAlertId(), PelviRiaAccountSDK.getUserToken()).subscribe(new MarkAlertAsReadSubscriber());
    }
    view.showAlertDetailsScreen(alert);
  }

  @Override
  public void markAllItemsAsRead() {
    // MarkAllAlertsAsReadSusbcriber hides this dialog on both completion and error.
    view.showLoadingDialog();
    markAllAlertsAsReadUseCase.execute(PelviRiaAccountSDK.getUserToken()).subscribe(new MarkAllAlertsAsReadSusbcriber(view));
  }
}
