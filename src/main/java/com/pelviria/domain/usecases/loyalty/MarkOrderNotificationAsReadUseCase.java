/*
 * Asks the server to mark a list of order notifications as read, then marks each notification the
 * server confirms as read in the local repository. The chain runs in this order: build the request
 * from the token and ids, call the API, expand the ids in the response, then load, flag and update
 * each local record. The returned Completable finishes once every local update has completed, and
 * it fails on the first error at any step. The work is subscribed on the subscribe scheduler and
 * its result is delivered on the observe scheduler.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.entities.loyalty.OrderNotification;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.MarkNotificationsAsReadRequest;
import com.pelviria.domain.networking.account.responses.MarkNotificationsAsReadResponse;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

public class MarkOrderNotificationAsReadUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final AccountApiService accountApiService;
    private final OrderNotificationRepositoryRx2 orderNotificationRepository;

    public MarkOrderNotificationAsReadUseCase(ExecutionSchedulersRx2 schedulers,
                                              OrderNotificationRepositoryRx2 notificationRepository,
                                              AccountApiService accountApiService) {
        this.schedulers = schedulers;
        this.accountApiService = accountApiService;
        this.orderNotificationRepository = notificationRepository;
    }

    public Completable execute(List<Long> notificationsId, String token) {
        return ReactiveStreamConverter.fromRx2Completable(createRxObservable(notificationsId, token));
    }

    public io.reactivex.Completable createRxObservable(List<Long> notificationsId, String token) {
        // In RxJava 2, Observable.just rejects a null token with a NullPointerException that is
        // thrown while the chain is being built, not sent as an error signal.
        return Observable.just(token)
                .map(new Function<String, MarkNotificationsAsReadRequest>() {
                    @Override
                    public MarkNotificationsAsReadRequest apply(String token) throws Exception {
                        // The ids sent to the server are the caller's list, taken from the
                        // enclosing method's parameter.
                        return new MarkNotificationsAsReadRequest(token, notificationsId);
                    }
                })
                .flatMapSingle(new Function<MarkNotificationsAsReadRequest, Single<MarkNotificationsAsReadResponse>>() {
                    @Override
                    public Single<MarkNotificationsAsReadResponse> apply(MarkNotificationsAsReadRequest request) throws Exception {
                        return accountApiService.markOrderNotificationsAsReadRx2(request);
                    }
                })
                .flatMap(new Function<MarkNotificationsAsReadResponse, Observable<Long>>() {
                    @Override
                    public Observable<Long> apply(MarkNotificationsAsReadResponse response) throws Exception {
                        // The ids in the server response, not the caller's list, decide which
                        // local records get updated. For example, sending ids 4 and 5 with a
                        // response that lists only 4 updates only record 4. An empty response list
                        // completes without touching the repository.
                        return Observable.fromIterable(response.NotificationsIds);
                    }
                })
                .flatMapCompletable(new Function<Long, io.reactivex.Completable>() {
                    @Override
                    public io.reactivex.Completable apply(Long notificationId) throws Exception {
                        return orderNotificationRepository.findRx2(notificationId).flatMapCompletable(new Function<OrderNotification, io.reactivex.Completable>() {
                            @Override
                            public io.reactivex.Completable apply(OrderNotification notification) throws Exception {
                                // The loaded entity is changed in place and then persisted, so the
                                // update call sees the new read flag.
                                notification.setIsRead(true);
                                return orderNotificationRepository.updateRx2(notification);
                            }
                        });
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }
}
