/*
 * Pairs one page of orders fetched from the server with the locally stored order list. The
 * constructor builds an update use case that calls the API and writes to the order and
 * notification repositories, and a load use case that reads those repositories. zip pairs the two
 * streams by position and copies the paging offset and the load-more flag from the update result
 * next to the local list. execute wraps the stream in the project's own Observable type.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.OrderListModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Observable;

import io.reactivex.functions.BiFunction;

import java.util.List;

public class UpdateAndLoadOrderListUseCase {

    private final LoadOrderListUseCase loadOrderListUseCase;
    private final UpdateOrderListUseCase updateOrderListUseCase;

    public UpdateAndLoadOrderListUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                         OrderRepositoryRx2 orderRepository,
                                         OrderNotificationRepositoryRx2 orderNotificationRepository,
                                         LoyaltyApiService loyaltyApiService) {
        loadOrderListUseCase = new LoadOrderListUseCase(executionSchedulers, orderRepository, orderNotificationRepository);
        updateOrderListUseCase = new UpdateOrderListUseCase(executionSchedulers, loyaltyApiService, orderRepository, orderNotificationRepository);
    }

    /**
     * The offset id, page size and device token are passed only to the update use case. The local
     * load takes no paging arguments.
     */
    public Observable<UpdateAndLoadOrderListUseCaseReturn> execute(Long orderOffsetId, Integer numberOfItems, String deviceToken) {
        return ReactiveStreamConverter.fromRx2Observable(createRx2Observable(orderOffsetId, numberOfItems, deviceToken));
    }

    private io.reactivex.Observable<UpdateAndLoadOrderListUseCaseReturn> createRx2Observable(Long orderOffsetId,
                                                                                            Integer numberOfItems,
                                                                                            String deviceToken) {
        // zip emits the n-th pair only after both sources have produced their n-th item, so the
        // number of results equals the smaller emission count. Nothing in this chain makes the
        // local read wait for the server update to finish.
        return io.reactivex.Observable.zip(updateOrderListUseCase.createRxObservable(orderOffsetId, numberOfItems, deviceToken), loadOrderListUseCase.createRxObservable(),
                new BiFunction<UpdateOrderListUseCase.UpdateOrderListUseCaseReturn, List<OrderListModel>, UpdateAndLoadOrderListUseCaseReturn>() {
                    @Override
                    public UpdateAndLoadOrderListUseCaseReturn apply(UpdateOrderListUseCase.UpdateOrderListUseCaseReturn updateReturn,
                                                                     List<OrderListModel> orderListModels) throws Exception {
                        // Paging state comes only from the update result, and the list comes only
                        // from the local load.
                        return new UpdateAndLoadOrderListUseCaseReturn(updateReturn.offsetOrderId, updateReturn.shouldLoadMore, orderListModels);
                    }
                });
    }

    /**
     * Immutable result holder. Its package-private constructor means only code in this package can
     * create one.
     */
    public static class UpdateAndLoadOrderListUseCaseReturn {

        public final long offsetOrderId;
        public final boolean shouldLoadMore;
        public final List<OrderListModel> orderListModels;

        UpdateAndLoadOrderListUseCaseReturn(long offsetOrderId, boolean shouldLoadMore, List<OrderListModel> orderListModels) {
            this.offsetOrderId = offsetOrderId;
            this.shouldLoadMore = shouldLoadMore;
            this.orderListModels = orderListModels;
        }
    }
}
