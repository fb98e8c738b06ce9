/*
 * Loads one order's detail: the order, its unread notification count and all its notifications as
 * models, combined into a LoadOrderUseCaseReturn. The three repository streams are zipped, so a
 * result appears only after each of them has emitted. The whole chain is subscribed on the
 * subscribe scheduler and observed on the observe scheduler. The orderId fixed at construction
 * keys all three queries.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.entities.loyalty.Order;
import com.pelviria.domain.entities.loyalty.OrderNotification;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.OrderListModel;
import com.pelviria.domain.usecases.models.OrderNotificationModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Observable;

import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.List;

public class LoadOrderUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final OrderRepositoryRx2 orderRepository;
    private final OrderNotificationRepositoryRx2 orderNotificationRepository;
    private final long orderId;

    public LoadOrderUseCase(ExecutionSchedulersRx2 schedulers,
                            OrderRepositoryRx2 orderRepository,
                            OrderNotificationRepositoryRx2 orderNotificationRepository,
                            long orderId) {
        this.schedulers = schedulers;
        this.orderRepository = orderRepository;
        this.orderNotificationRepository = orderNotificationRepository;
        this.orderId = orderId;
    }

    public Observable<LoadOrderUseCaseReturn> execute() {
        return ReactiveStreamConverter.fromRx2Observable(createRxObservable());
    }

    public io.reactivex.Observable<LoadOrderUseCaseReturn> createRxObservable() {
        // The notifications source emits a single list and then completes, so the zip yields at
        // most one result and then completes, even if the order or count streams emit again. If
        // any source completes before emitting, no result appears.
        return io.reactivex.Observable.zip(
            orderRepository.findRx2(orderId),
            orderNotificationRepository.getUnreadNotificationsCount(orderId),
            findNotificationsAndMapToModel(orderId),
            new Function3<Order, Long, List<OrderNotificationModel>, LoadOrderUseCaseReturn>() {
                @Override
                public LoadOrderUseCaseReturn apply(Order order,
                                                    Long unreadCount,
                                                    List<OrderNotificationModel> list) throws Exception {
                    OrderListModel model = new OrderListModel.Builder()
                        .withOrder(order)
                        .withUnreadNotificationCount(unreadCount)
                        .build();
                    return new LoadOrderUseCaseReturn(model, list);
                }
            }).subscribeOn(this.schedulers.getSubscribeScheduler()).observeOn(this.schedulers.getObserveScheduler());
    }

    /**
     * Each emitted list is flattened and every notification is wrapped in an
     * OrderNotificationModel. toList then waits for the repository stream to complete and gathers
     * the items of all its lists into one. fromIterable emits synchronously, so the repository's
     * newest-first order is kept. If the repository never completes, this source never emits and
     * the zip above never fires.
     */
    private io.reactivex.Observable<List<OrderNotificationModel>> findNotificationsAndMapToModel(long orderId) {
        return orderNotificationRepository.findAllNotificationsOrderedByNewest(orderId)
            .flatMap(new Function<List<OrderNotification>, io.reactivex.Observable<OrderNotification>>() {
                @Override
                public io.reactivex.Observable<OrderNotification> apply(List<OrderNotification> list) {
                    return io.reactivex.Observable.fromIterable(list);
                }
            })
            .map(new Function<OrderNotification, OrderNotificationModel>() {
                @Override
                public OrderNotificationModel apply(OrderNotification notification) {
                    return new OrderNotificationModel.Builder()
                        .withNotification(notification)
                        .build();
                }
            })
            .toList()
            .toObservable();
    }

    /**
     * Result pair with public final fields; its constructor is package-private, so only code in
     * this package creates it.
     */
    public static class LoadOrderUseCaseReturn {
        public final OrderListModel orderListModel;
        public final List<OrderNotificationModel> notifications;

        LoadOrderUseCaseReturn(OrderListModel orderListModel, List<OrderNotificationModel> notifications) {
            this.orderListModel = orderListModel;
            this.notifications = notifications;
        }
    }
}
