/*
 * Builds a sorted list of orders, each with its unread notification count. Each list the order
 * repository emits is split into single orders. Each order is paired with its unread count from
 * the notification repository to form an OrderListModel. All models are then collected into one
 * list sorted by OrderListModel's natural ordering.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.entities.loyalty.Order;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.OrderListModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Observable;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

public class LoadOrderListUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private OrderRepositoryRx2 orderRepository;
    private OrderNotificationRepositoryRx2 orderNotificationRepository;

    public LoadOrderListUseCase(ExecutionSchedulersRx2 schedulers,
                                OrderRepositoryRx2 orderRepository,
                                OrderNotificationRepositoryRx2 orderNotificationRepository) {
        this.schedulers = schedulers;
        this.orderRepository = orderRepository;
        this.orderNotificationRepository = orderNotificationRepository;
    }

    public Observable<List<OrderListModel>> execute() {
        return ReactiveStreamConverter.fromRx2Observable(createRxObservable());
    }

    /**
     * toSortedList emits only when the upstream completes. If findAllEntitiesRx2 never completes,
     * no list is produced, and orders from every emitted list are merged into one result. An empty
     * order list still yields one empty list.
     */
    io.reactivex.Observable<List<OrderListModel>> createRxObservable() {
        return orderRepository.findAllEntitiesRx2()
            .flatMap(toStream())
            .flatMap(zipWithUnreadNotificationCount())
            .toSortedList()
            .toObservable()
            .subscribeOn(schedulers.getSubscribeScheduler())
            .observeOn(schedulers.getObserveScheduler());
    }

    private Function<List<Order>, io.reactivex.Observable<Order>> toStream() {
        return new Function<List<Order>, io.reactivex.Observable<Order>>() {
            @Override
            public io.reactivex.Observable<Order> apply(List<Order> list) {
                return io.reactivex.Observable.fromIterable(list);
            }
        };
    }

    /**
     * Observable.just(order) yields one item, so zipWith uses only the first unread count. An
     * order whose count source completes without a value is dropped, and one whose count never
     * arrives holds back the whole list. flatMap lets these inner streams finish in any order, so
     * the later sort fixes the final order.
     */
    private Function<Order, io.reactivex.Observable<OrderListModel>> zipWithUnreadNotificationCount() {
        return new Function<Order, io.reactivex.Observable<OrderListModel>>() {
            @Override
            public io.reactivex.Observable<OrderListModel> apply(final Order order) {
                return io.reactivex.Observable.just(order)
                    .zipWith(
                        orderNotificationRepository.getUnreadNotificationsCount(order.getId()),
                        new BiFunction<Order, Long, OrderListModel>() {
                            @Override
                            public OrderListModel apply(Order order, Long unreadCount) throws Exception {
                                return new OrderListModel.Builder()
                                    .withOrder(order)
                                    .withUnreadNotificationCount(unreadCount)
                                    .build();
                            }
                        });
            }
        };
    }
}
