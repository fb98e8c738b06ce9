/*
 * Provides the stored notifications, newest first, as NotificationModel objects for the base
 * observing use case. fetchFromRepository flattens each list from the repository into single
 * notifications and builds a model for each. It gathers the models into one list, subscribing on
 * the subscribe scheduler and delivering on the observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Notification;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.NotificationModel;
import com.pelviria.domain.usecases.survey.BaseObserveUseCaseRx2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ObserveNotificationListUseCase extends BaseObserveUseCaseRx2<List<NotificationModel>, NotificationRepositoryRx2> {

    /**
     * This class keeps its own copy because fetchFromRepository applies the schedulers to its own
     * chain.
     */
    private final ExecutionSchedulersRx2 schedulers;

    public ObserveNotificationListUseCase(ExecutionSchedulersRx2 schedulers, NotificationRepositoryRx2 repository) {
        super(schedulers, repository, new ArrayList<NotificationModel>());
        this.schedulers = schedulers;
    }

    @Override
    protected Observable<List<NotificationModel>> fetchFromRepository() {
        // toList emits one list only after the repository stream completes. If that stream emits
        // several lists, all their notifications end up in that one list in arrival order.
        // fromIterable is synchronous, so flatMap keeps each list's order.
        return repository.findAllOrderedByNewestRx2()
                .flatMap(mapToObservable())
                .map(createNotificationModel())
                .toList()
                .toObservable()
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Function<List<Notification>, Observable<Notification>> mapToObservable() {
        return new Function<List<Notification>, Observable<Notification>>() {
            @Override
            public Observable<Notification> apply(List<Notification> notifications) {
                return Observable.fromIterable(notifications);
            }
        };
    }

    private Function<Notification, NotificationModel> createNotificationModel() {
        return new Function<Notification, NotificationModel>() {
            @Override
            public NotificationModel apply(Notification notification) {
                return new NotificationModel.Builder()
                        .buildWithNotification(notification)
                        .build();
            }
        };
    }
}
