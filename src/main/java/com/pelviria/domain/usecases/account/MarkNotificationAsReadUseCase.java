/*
 * Marks one notification as read, first in local storage and then on the server.
 * createRx2Completable looks up the notification by id, sets its read flag and saves it. Only
 * after that save completes does it subscribe to the API call carrying the token and the same id.
 * The work is subscribed on the subscribe scheduler and delivered on the observe scheduler, and
 * execute converts the RxJava 2 result into the project's Completable.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Notification;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.MarkNotificationsAsReadRequest;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.functions.Function;

import java.util.Collections;

public class MarkNotificationAsReadUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final AccountApiService accountApiService;
    private final NotificationRepositoryRx2 notificationRepository;

    /**
     * This constructor takes the repository before the API service, the reverse of
     * MarkAllNotificationsAsReadUseCase, so callers must pass the arguments in this order.
     */
    public MarkNotificationAsReadUseCase(ExecutionSchedulersRx2 schedulers,
                                         NotificationRepositoryRx2 notificationRepository,
                                         AccountApiService accountApiService) {
        this.schedulers = schedulers;
        this.accountApiService = accountApiService;
        this.notificationRepository = notificationRepository;
    }

    public Completable execute(String token,
                               long notificationId) {

        return ReactiveStreamConverter.fromRx2Completable(createRx2Completable(token, notificationId));
    }

    private io.reactivex.Completable createRx2Completable(String token,
                                                          long notificationId) {

        // If the lookup or the save fails, the andThen step is never subscribed, so no request is
        // sent to the server.
        return notificationRepository.findRx2(notificationId)
                .flatMapCompletable(createOrUpdateNotification())
                .andThen(createAndPerformRequest(token, notificationId))
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Function<Notification, io.reactivex.Completable> createOrUpdateNotification() {
        return new Function<Notification, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(Notification notification) {
                notification.setRead(true);
                return notificationRepository.createOrUpdateRx2(notification);
            }
        };
    }

    private io.reactivex.Completable createAndPerformRequest(String token,
                                                             long notificationId) {
        // The server request takes a list of ids, so the single id is wrapped in an immutable
        // one-element list; for example, id 42 becomes [42].
        MarkNotificationsAsReadRequest markNotificationsAsReadRequest =
                new MarkNotificationsAsReadRequest(token, Collections.singletonList(notificationId));

        return accountApiService.markNotificationsAsReadRx2(markNotificationsAsReadRequest);
    }
}
