/*
 * Streams the notifications of one order as a list of view models, for use by the shared observe
 * base class. The caller's empty list is handed to the base class as its initial value.
 * fetchFromRepository splits each list the repository emits into single notifications, converts
 * each one through the model builder, and gathers the results back into one list. The newest-first
 * order comes from the repository query and is kept by the synchronous split and map.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.entities.loyalty.OrderNotification;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.OrderNotificationModel;
import com.pelviria.domain.usecases.survey.BaseObserveUseCaseRx2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class ObserveNewOrderNotificationsUseCase extends BaseObserveUseCaseRx2<List<OrderNotificationModel>, OrderNotificationRepositoryRx2> {

    /**
     * Fixed per instance; every query is for this single order.
     */
    private final long orderId;

    public ObserveNewOrderNotificationsUseCase(ExecutionSchedulersRx2 schedulers,
                                               OrderNotificationRepositoryRx2 repository,
                                               List<OrderNotificationModel> emptyList,
                                               long orderId) {
        super(schedulers, repository, emptyList);
        this.orderId = orderId;
    }

    @Override
    protected Observable<List<OrderNotificationModel>> fetchFromRepository() {
        // toList emits only when the repository source completes. Its one list then holds the
        // models of every list the source emitted, in order. If the source emits lists [a, b] and
        // then [c] before completing, the result is [a, b, c]. A source that never completes
        // produces nothing here.
        return repository.findAllNotificationsOrderedByNewest(orderId)
                .flatMap(new Function<List<OrderNotification>, Observable<OrderNotification>>() {
                    @Override
                    public Observable<OrderNotification> apply(List<OrderNotification> orderNotifications) throws Exception {
                        return Observable.fromIterable(orderNotifications);
                    }
                })
                .map(new Function<OrderNotification, OrderNotificationModel>() {
                    @Override
                    public OrderNotificationModel apply(OrderNotification orderNotification) throws Exception {
                        // Each model is built from exactly one notification entity.
                        return new OrderNotificationModel.Builder()
                                .withNotification(orderNotification)
                                .build();
                    }
                })
                .toList()
                .toObservable();
    }
}
