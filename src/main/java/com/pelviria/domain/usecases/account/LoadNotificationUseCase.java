/*
 * Loads one notification by id and maps it to a NotificationModel for display. execute returns the
 * project's Single type, converted from the RxJava 2 Single that createRxSingle builds. The lookup
 * runs on the injected subscribe scheduler and results arrive on its observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Notification;
import com.pelviria.domain.networking.social.mappers.NotificationMapper;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.NotificationModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

public class LoadNotificationUseCase {

    private ExecutionSchedulersRx2 schedulers;

    private NotificationRepositoryRx2 notificationRepository;

    public LoadNotificationUseCase(ExecutionSchedulersRx2 schedulers,
                                   NotificationRepositoryRx2 notificationRepository) {
        this.schedulers = schedulers;
        this.notificationRepository = notificationRepository;
    }

    public Single<NotificationModel> execute(long notificationId) {

        return ReactiveStreamConverter.fromRx2Single(createRxSingle(notificationId));
    }

    /**
     * This method is public, so callers can take the raw RxJava 2 Single directly. A lookup error
     * passes through map unchanged and reaches the subscriber on the observe scheduler.
     */
    public io.reactivex.Single<NotificationModel> createRxSingle(long notificationId) {

        return notificationRepository.findRx2(notificationId)
                .map(mapEntityToModel())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * The conversion is left to NotificationMapper.mapToViewModel, so this use case never sets
     * model fields itself.
     */
    private Function<Notification, NotificationModel> mapEntityToModel() {

        return new Function<Notification, NotificationModel>() {
            @Override
            public NotificationModel apply(Notification notification) {

                return NotificationMapper.mapToViewModel(notification);
            }
        };
    }
}
