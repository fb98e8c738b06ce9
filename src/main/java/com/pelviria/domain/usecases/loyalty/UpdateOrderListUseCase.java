/*
 * Fetches one page of loyalty orders from the API, maps them into Order entities with their
 * products and notifications attached, saves them, and emits where the page ended and whether more
 * may follow. execute only converts the RxJava 2 chain from createRxObservable into the app's
 * Observable type. The chain builds the request from the token, calls the API, then passes the
 * response to didGetItemsFromNetwork. That method maps everything, saves orders before
 * notifications, and emits one UpdateOrderListUseCaseReturn after both saves complete. A caller
 * can pass the returned offsetOrderId back as the offset of a later call.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.entities.loyalty.Order;
import com.pelviria.domain.entities.loyalty.OrderNotification;
import com.pelviria.domain.entities.loyalty.Product;
import com.pelviria.domain.networking.account.dtos.AppNotificationDto;
import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.networking.loyalty.dtos.AppOrderDto;
import com.pelviria.domain.networking.loyalty.dtos.AppProductDto;
import com.pelviria.domain.networking.loyalty.mappers.OrderDtoMapper;
import com.pelviria.domain.networking.loyalty.mappers.OrderNotificationDtoMapper;
import com.pelviria.domain.networking.loyalty.mappers.ProductDtoMapper;
import com.pelviria.domain.networking.loyalty.requests.GetOrdersRequest;
import com.pelviria.domain.networking.loyalty.responses.GetOrdersResponse;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Observable;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpdateOrderListUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final LoyaltyApiService loyaltyApiService;
    private final OrderRepositoryRx2 orderRepository;
    private final OrderNotificationRepositoryRx2 orderNotificationRepository;

    public UpdateOrderListUseCase(ExecutionSchedulersRx2 schedulers, LoyaltyApiService loyaltyApiService, OrderRepositoryRx2 orderRepository, OrderNotificationRepositoryRx2 orderNotificationRepository) {
        this.schedulers = schedulers;
        this.loyaltyApiService = loyaltyApiService;
        this.orderRepository = orderRepository;
        this.orderNotificationRepository = orderNotificationRepository;
    }

    /**
     * A null offsetOrderId or requestLength is allowed and falls back to the defaults set in
     * createRxObservable.
     */
    public Observable execute(final Long offsetOrderId, final Integer requestLength, final String token) {
        return ReactiveStreamConverter.fromRx2Observable(createRxObservable(offsetOrderId, requestLength, token));
    }

    /**
     * The token is wrapped with just so that the request is built and sent inside the stream, on
     * the subscribe scheduler, rather than when this method is called.
     */
    io.reactivex.Observable<UpdateOrderListUseCaseReturn> createRxObservable(final Long offsetOrderId, final Integer requestLength, final String token) {
        return io.reactivex.Observable.just(token).flatMap(new Function<String, io.reactivex.Observable<GetOrdersResponse>>() {
            @Override
            public io.reactivex.Observable<GetOrdersResponse> apply(String s) {
                GetOrdersRequest request = new GetOrdersRequest();
                request.Token = s;

                // With no offset, Long.MAX_VALUE is sent, which is the largest value the field can
                // hold.
                request.OffsetOrderId = Long.MAX_VALUE;
                if (offsetOrderId != null) {
                    request.OffsetOrderId = offsetOrderId;
                }

                // With no length given, -15 is sent; the sign is passed to the server unchanged,
                // as UpdateTransactionListUseCase also sends a negative length.
                request.Length = -15;
                if (requestLength != null) {
                    request.Length = requestLength;
                }
                return loyaltyApiService.getOrdersRx2(request);
            }
        })
                .flatMap(new Function<GetOrdersResponse, io.reactivex.Observable<UpdateOrderListUseCaseReturn>>() {
                    @Override
                    public io.reactivex.Observable<UpdateOrderListUseCaseReturn> apply(GetOrdersResponse getOrdersResponse) {
                        // This passes the caller's original offsetOrderId, possibly null, not the
                        // Long.MAX_VALUE placed in the request, so a call without an offset is
                        // seen as null downstream.
                        return didGetItemsFromNetwork(getOrdersResponse, offsetOrderId);
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * Mapping runs synchronously for the one response; a null offsetOrderId makes shouldLoadMore
     * true whatever the server returns. If either save fails, the stream ends with that error and
     * no result is emitted.
     */
    private io.reactivex.Observable<UpdateOrderListUseCaseReturn> didGetItemsFromNetwork(GetOrdersResponse getOrdersResponse, Long offsetOrderId) {

        // true if new items have been returned. This means there may be more items to load on next page.
        boolean shouldLoadMore = offsetOrderId == null || getOrdersResponse.OldestOrderId != offsetOrderId;

        // Map the Products map
        HashMap<Long, Product> products = new HashMap<>();
        // Products are indexed by id so that each order finds its product with one lookup; a later
        // DTO with the same id replaces an earlier one.
        for (AppProductDto productDto : getOrdersResponse.Products) {
            products.put(productDto.getId(), ProductDtoMapper.mapDtoToEntity(productDto));
        }

        // Map the orders
        List<Order> orders = new ArrayList<>();
        List<OrderNotification> notifications = new ArrayList<>();
        for (AppOrderDto orderDto : getOrdersResponse.Orders) {

            Order order = OrderDtoMapper.mapToEntity(orderDto);
            // An order whose product id is missing from this response's products gets a null
            // product, because HashMap.get returns null for an absent key.
            order.setProduct(products.get(order.getProductId()));
            orders.add(order);

            for (AppNotificationDto notification : orderDto.getNotifications()) {
                // Each notification is tagged with the id of the order DTO it came from, which
                // links it back to that order when stored.
                notifications.add(OrderNotificationDtoMapper.mapToEntity(notification, orderDto.getId()));
            }
        }

        // The id of the last order, in response order, becomes the returned offset, and an empty
        // page gives -1; for example, orders with ids 90, 85 and 80 give 80.
        final long lastOrderId = orders.size() > 0 ? orders.get(orders.size() - 1).getId() : -1;
        // andThen starts the notification saves only after every order save has completed, and the
        // result is emitted only after both have completed.
        return persistOrdersOnRepository(orders)
                .andThen(persistOrderNotificationsOnRepository(notifications))
                .andThen(io.reactivex.Observable.just(new UpdateOrderListUseCaseReturn(lastOrderId, shouldLoadMore)));
    }

    /**
     * flatMapCompletable subscribes to each order's save as the list is iterated, without waiting
     * for earlier saves. It completes once all of them have completed, and at once for an empty
     * list.
     */
    private Completable persistOrdersOnRepository(List<Order> orders) {
        return io.reactivex.Observable
                .fromIterable(orders)
                .flatMapCompletable(new Function<Order, Completable>() {
                    @Override
                    public Completable apply(Order order) {
                        return orderRepository.createOrUpdateRx2(order);
                    }
                });
    }

    /**
     * Each notification gets its own createOrUpdateRx2 call, merged like the order saves, so an
     * empty list completes immediately.
     */
    private Completable persistOrderNotificationsOnRepository(List<OrderNotification> notifications) {
        return io.reactivex.Observable
                .fromIterable(notifications)
                .flatMapCompletable(new Function<OrderNotification, Completable>() {
                    @Override
                    public Completable apply(OrderNotification notification) {
                        return orderNotificationRepository.createOrUpdateRx2(notification);
                    }
                });
    }


    /**
     * Result of one page: offsetOrderId is the last order id of the page or -1 when the page is
     * empty, and shouldLoadMore is the flag computed in didGetItemsFromNetwork. The constructor is
     * package-private, so only this package creates it.
     */
    public static class UpdateOrderListUseCaseReturn {

        public final long offsetOrderId;
        public final boolean shouldLoadMore;

        UpdateOrderListUseCaseReturn(long offsetOrderId, boolean shouldLoadMore) {
            this.offsetOrderId = offsetOrderId;
            this.shouldLoadMore = shouldLoadMore;
        }
    }
}
