/*
 * Marks one alert as read, first on the server and then in the local alert store. execute wraps an
 * RxJava 2 Completable built in order: createApiRequest builds a request with a one-element id
 * list, performRequest sends it, and persistResponse decides from the response whether to save the
 * local alert as read. Because the local change happens only after a response, an API error leaves
 * the stored alert unchanged. The chain runs on the injected subscribe scheduler and completes on
 * its observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Alert;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.MarkNotificationsAsReadRequest;
import com.pelviria.domain.networking.account.responses.MarkNotificationsAsReadResponse;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Collections;

public class MarkAlertsAsReadUseCase {

  private final ExecutionSchedulersRx2 schedulers;

  private final AccountApiService accountApiService;

  private final AlertRepositoryRx2 alertRepository;

  public MarkAlertsAsReadUseCase(ExecutionSchedulersRx2 schedulers,
      AccountApiService accountApiService,
      AlertRepositoryRx2 alertRepository) {

    this.schedulers = schedulers;
    this.accountApiService = accountApiService;
    this.alertRepository = alertRepository;
  }

  public Completable execute(long notificationId, String userId) {

    return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(notificationId, userId));
  }

  private io.reactivex.Completable createRxCompletable(long notificationId, String userId) {

    // flatMapCompletable completes only after the local update for every response the API
    // Observable emits has finished.
    return createApiRequest(notificationId, userId)
        .flatMap(performRequest())
        .flatMapCompletable(persistResponse(notificationId))
        .subscribeOn(schedulers.getSubscribeScheduler())
        .observeOn(schedulers.getObserveScheduler());
  }

  private Function<MarkNotificationsAsReadResponse, io.reactivex.Completable>
      persistResponse(final long notificationId) {

    return new Function<MarkNotificationsAsReadResponse, io.reactivex.Completable>() {
      @Override
      public io.reactivex.Completable apply(MarkNotificationsAsReadResponse response) {

        // The server lists the ids it marked read (as for order notifications); an id it leaves
        // out stays unread here. NotificationsIds may be null, and the null check keeps contains
        // from throwing.
        if (response.NotificationsIds != null &&
            !response.NotificationsIds.contains(notificationId)) {

          // When the server's id list leaves this id out, the stream completes without reading or
          // writing the local store.
          return io.reactivex.Completable.complete();
        }
        // The stored alert is loaded by the same id that was sent to the server and then saved
        // with its read flag set.
        return alertRepository.findRx2(notificationId).flatMapCompletable(markAlertAsRead());
      }
    };
  }

  private Function<Alert, io.reactivex.Completable> markAlertAsRead() {

    return new Function<Alert, io.reactivex.Completable>() {
      @Override
      public io.reactivex.Completable apply(Alert alert) {

        // The flag is set on the loaded object before the save, so the saved alert is the one
        // marked read.
        alert.setRead(true);
        return alertRepository.createOrUpdateRx2(alert);
      }
    };
  }

  private Function<MarkNotificationsAsReadRequest,
      Observable<MarkNotificationsAsReadResponse>> performRequest() {

    return new Function<MarkNotificationsAsReadRequest,
        Observable<MarkNotificationsAsReadResponse>>() {
      @Override
      public Observable<MarkNotificationsAsReadResponse> apply(MarkNotificationsAsReadRequest request) {

        return accountApiService.markAlertsAsReadRx2(request);
      }
    };
  }

  private Observable<MarkNotificationsAsReadRequest> createApiRequest(long notificationId,
      String userId) {

    // One request per call, carrying a single-element list with just this notification id.
    return Observable.just(new MarkNotificationsAsReadRequest(userId,
        Collections.singletonList(notificationId)));
  }
}
