package com.pelviria.library.appservices.impl;

import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.services.OrderSyncService;
import com.pelviria.domain.usecases.loyalty.UpdateOrderListUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.functions.Function;

public class OrderSyncServiceImpl implements OrderSyncService {
    private final UpdateOrderListUseCase updateOrderListUseCase;
    private final OrderRepositoryRx2 orderRepository;

    public OrderSyncServiceImpl(UpdateOrderListUseCase updateOrderListUseCase,
                                OrderRepositoryRx2 orderRepository) {
        this.updateOrderListUseCase = updateOrderListUseCase;
        this.orderRepository = orderRepository;
    }

    /**
     * Bridges the RxJava 2 chain below to the project's own Completable type.
     */
    @Override
    public Completable wakeUpService() {
        return ReactiveStreamConverter.fromRx2Completable(createService());
    }

    /**
     * Reads the stored offset, then starts the order update from it. The user token is read inside
     * apply, so it is current when the offset arrives.
     */
    private io.reactivex.Completable createService() {
        return orderRepository.getOffsetOrderId()
                .flatMapCompletable(new Function<Long, io.reactivex.Completable>() {
                    @Override
                    public io.reactivex.Completable apply(Long offset) {
                        updateOrderListUseCase.execute(offset, Integer.MAX_VALUE, PelviRiaAccountSDK.getUserToken())
                                .subscribe(result -> { }, error -> { }, () -> { });

                        // Completes once the update is started; the update itself is not waited
                        // on here.
                        return io.reactivex.Completable.complete();
                    }
                });
    }
}
