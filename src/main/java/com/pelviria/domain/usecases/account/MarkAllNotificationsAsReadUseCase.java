/*
 * Marks every locally stored notification as read and then sends the matching request to the
 * server. execute wraps the RxJava 2 Completable from createRx2Completable in the project's own
 * Completable type. That chain loads all notifications from the repository, sets each read flag,
 * and saves the whole list back. Only after that save completes does it subscribe to the API call
 * built from the token. The work is subscribed on the subscribe scheduler and results are
 * delivered on the observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Notification;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.MarkAllNotificationsAsReadRequest;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.functions.Function;

import java.util.List;

public class MarkAllNotificationsAsReadUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final AccountApiService accountApiService;
    private final NotificationRepositoryRx2 notificationRepository;

    public MarkAllNotificationsAsReadUseCase(ExecutionSchedulersRx2 schedulers,
                                             AccountApiService accountApiService,
                                             NotificationRepositoryRx2 notificationRepository) {
        this.schedulers = schedulers;
        this.accountApiService = accountApiService;
        this.notificationRepository = notificationRepository;
    }

    public Completable execute(String token) {
        return ReactiveStreamConverter.fromRx2Completable(createRx2Completable(token));
    }

    private io.reactivex.Completable createRx2Completable(String token) {
        // andThen receives the request Completable while this chain is being assembled, so the
        // request object is built right away. That Completable is subscribed only after the local
        // update completes, and if loading or saving fails the API call is skipped and the error
        // reaches the caller.
        return notificationRepository.findAllEntitiesRx2()
                .flatMapCompletable(updateAllNotifications())
                .andThen(createAndPerformRequest(token))
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Function<List<Notification>, io.reactivex.Completable> updateAllNotifications() {
        return new Function<List<Notification>, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(List<Notification> notifications) {
                // Flags are changed in place on the loaded objects, and the same list is then
                // saved in one call; an empty list is passed to the repository as it is.
                for (Notification notification : notifications) {
                    notification.setRead(true);
                }
                return notificationRepository.createOrUpdateAllRx2(notifications);
            }
        };
    }

    private io.reactivex.Completable createAndPerformRequest(String token) {
        MarkAllNotificationsAsReadRequest markAllNotificationsAsReadRequest =
                new MarkAllNotificationsAsReadRequest(token);
        return accountApiService.markAllNotificationsAsRead(markAllNotificationsAsReadRequest);
    }
}
