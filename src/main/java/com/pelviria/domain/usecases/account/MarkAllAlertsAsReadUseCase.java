/*
 * Marks every locally stored alert as read and then tells the server to mark all alerts read for
 * the user. The local save runs first, and andThen subscribes to the server request only after
 * that save completes. A failed local save means the request is never sent, and a failed request
 * leaves the local changes in place. The chain runs on the injected subscribe scheduler and
 * completes on its observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Alert;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.MarkAllNotificationsAsReadRequest;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.functions.Function;

import java.util.List;

public class MarkAllAlertsAsReadUseCase {

  private final ExecutionSchedulersRx2 schedulers;

  private final AccountApiService accountApiService;

  private final AlertRepositoryRx2 alertRepository;

  public MarkAllAlertsAsReadUseCase(ExecutionSchedulersRx2 schedulers,
      AccountApiService accountApiService,
      AlertRepositoryRx2 alertRepository) {

    this.schedulers = schedulers;
    this.accountApiService = accountApiService;
    this.alertRepository = alertRepository;
  }

  public Completable execute(String userId) {

    return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(userId));
  }

  private io.reactivex.Completable createRxCompletable(String userId) {

    // The request object in performRequest is built when this chain is assembled, but it is
    // subscribed only after the local save completes.
    return alertRepository.findAllEntitiesRx2()
        .flatMapCompletable(markAlertsAsRead())
        .andThen(performRequest(userId))
        .subscribeOn(schedulers.getSubscribeScheduler())
        .observeOn(schedulers.getObserveScheduler());
  }

  private io.reactivex.Completable performRequest(String userId) {

    MarkAllNotificationsAsReadRequest request = new MarkAllNotificationsAsReadRequest(userId);
    return accountApiService.markAllAlertsAsRead(request);
  }

  private Function<List<Alert>, io.reactivex.Completable> markAlertsAsRead() {

    return new Function<List<Alert>, io.reactivex.Completable>() {
      @Override
      public io.reactivex.Completable apply(List<Alert> alerts) {

        // Each alert in the loaded list is changed in place, and the list is then saved in one
        // batch call. An empty list is still passed to createOrUpdateAllRx2.
        for (Alert alert : alerts) {
          alert.setRead(true);
        }
        return alertRepository.createOrUpdateAllRx2(alerts);
      }
    };
  }
}
