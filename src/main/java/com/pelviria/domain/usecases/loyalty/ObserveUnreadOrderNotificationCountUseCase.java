/*
 * Emits the unread notification count of each order whose notifications change in the repository.
 * Repository change actions are filtered to those carrying an OrderNotification and grouped by
 * order id. Each group is debounced, so a burst of changes to one order triggers a single count
 * query, while changes to different orders do not suppress each other. Each settled order id is
 * then turned into an (orderId, count) model taken from the repository. execute wraps the stream
 * in the project's own Observable type.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.entities.loyalty.OrderNotification;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.OrderNotificationObserveModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Observable;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observables.GroupedObservable;

import java.util.concurrent.TimeUnit;

public class ObserveUnreadOrderNotificationCountUseCase {

    private final OrderNotificationRepositoryRx2 orderNotificationRepository;
    private final ExecutionSchedulersRx2 schedulers;

    public ObserveUnreadOrderNotificationCountUseCase(ExecutionSchedulersRx2 schedulers,
                                                      OrderNotificationRepositoryRx2 orderNotificationRepository) {
        this.orderNotificationRepository = orderNotificationRepository;
        this.schedulers = schedulers;
    }

    public Observable execute() {
        return ReactiveStreamConverter.fromRx2Observable(createRxObservable());
    }

    private io.reactivex.Observable<OrderNotificationObserveModel> createRxObservable() {
        // The filter has to run before groupBy and the per-group map, because both of them cast
        // the action's object to OrderNotification without a check.
        return orderNotificationRepository.getRepositoryActionObservableRx2()
                .filter(validateOrderNotificationInstance())
                .groupBy(groupByOrderNotificationId())
                .flatMap(mapOrderNotifications())
                .flatMap(fetchFromRepository())
                .observeOn(schedulers.getObserveScheduler())
                .subscribeOn(schedulers.getSubscribeScheduler());
    }

    /**
     * instanceof is false for a null object, so actions without an object are dropped here as
     * well.
     */
    private Predicate<RepositoryAction> validateOrderNotificationInstance() {
        return new Predicate<RepositoryAction>() {
            @Override
            public boolean test(RepositoryAction repositoryAction) throws Exception {
                return (repositoryAction.getObject() instanceof OrderNotification);
            }
        };
    }

    /**
     * The key is the order id, so all changes to one order share one debounced group.
     */
    private Function<RepositoryAction, Long> groupByOrderNotificationId() {
        return new Function<RepositoryAction, Long>() {
            @Override
            public Long apply(RepositoryAction action) throws Exception {
                return ((OrderNotification) action.getObject()).getOrderId();
            }
        };
    }

    /**
     * Debounce emits the last action in a group only after 500 ms without another action in that
     * group. For example, changes to order 7 at 0, 200 and 300 ms produce one emission at 800 ms.
     * The timer runs on the subscribe scheduler. The action is then reduced to its order id, which
     * equals the group key.
     */
    private Function<GroupedObservable<Long, RepositoryAction>, io.reactivex.Observable<Long>> mapOrderNotifications() {
        return new Function<GroupedObservable<Long, RepositoryAction>, io.reactivex.Observable<Long>>() {
            @Override
            public io.reactivex.Observable<Long> apply(GroupedObservable<Long, RepositoryAction> longRepositoryActionGroupedObservable) throws Exception {
                return longRepositoryActionGroupedObservable.debounce(500, TimeUnit.MILLISECONDS, schedulers.getSubscribeScheduler())
                        .map(new Function<RepositoryAction, Long>() {
                            @Override
                            public Long apply(RepositoryAction repositoryAction) throws Exception {
                                return ((OrderNotification) repositoryAction.getObject()).getOrderId();
                            }
                        });
            }
        };
    }

    /**
     * flatMap lets the count queries for different orders run and emit side by side. If the
     * repository count source emits more than once, each value becomes its own model. The final
     * orderId is captured so each model is paired with the order it was queried for.
     */
    private Function<Long, io.reactivex.Observable<OrderNotificationObserveModel>> fetchFromRepository() {
        return new Function<Long, io.reactivex.Observable<OrderNotificationObserveModel>>() {
            @Override
            public io.reactivex.Observable<OrderNotificationObserveModel> apply(final Long orderId) throws Exception {
                return orderNotificationRepository.getUnreadNotificationsCount(orderId)
                        .map(new Function<Long, OrderNotificationObserveModel>() {
                            @Override
                            public OrderNotificationObserveModel apply(Long notificationCount) throws Exception {
                                return new OrderNotificationObserveModel(orderId, notificationCount);
                            }
                        });
            }
        };
    }
}
