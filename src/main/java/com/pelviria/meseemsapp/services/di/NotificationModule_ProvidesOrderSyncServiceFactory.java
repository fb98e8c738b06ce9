/*
 * Creates an OrderSyncService from an UpdateOrderListUseCase and an OrderRepositoryRx2, both
 * resolved from providers when get() runs. The two values go to
 * NotificationModule.providesOrderSyncService, and the result is null-checked. create() only
 * captures the providers.
 */
package com.pelviria.meseemsapp.services.di;

import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.services.OrderSyncService;
import com.pelviria.domain.usecases.loyalty.UpdateOrderListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesOrderSyncServiceFactory implements Factory<OrderSyncService> {
    private final NotificationModule module;
    private final Provider<UpdateOrderListUseCase> updateOrderListUseCaseProvider;
    private final Provider<OrderRepositoryRx2> orderRepositoryProvider;

    public NotificationModule_ProvidesOrderSyncServiceFactory(final NotificationModule module, final Provider<UpdateOrderListUseCase> updateOrderListUseCaseProvider, final Provider<OrderRepositoryRx2> orderRepositoryProvider) {
        this.module = module;
        this.updateOrderListUseCaseProvider = updateOrderListUseCaseProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    /**
     * The use case is resolved before the repository. If the use case itself depends on the same
     * repository binding, that binding is requested twice here.
     */
    @Override
    public OrderSyncService get() {
        return
                providesOrderSyncService(
                        module,
                        updateOrderListUseCaseProvider.get(),
                        orderRepositoryProvider.get());
    }

    /**
     * Stores the providers unchecked; a null one surfaces only on the first get().
     */
    public static NotificationModule_ProvidesOrderSyncServiceFactory create(final NotificationModule module, final Provider<UpdateOrderListUseCase> updateOrderListUseCaseProvider, final Provider<OrderRepositoryRx2> orderRepositoryProvider) {
        return new NotificationModule_ProvidesOrderSyncServiceFactory(module, updateOrderListUseCaseProvider, orderRepositoryProvider);
    }

    /**
     * A null from the module method becomes a NullPointerException carrying this message.
     */
    public static OrderSyncService providesOrderSyncService(final NotificationModule instance, final UpdateOrderListUseCase updateOrderListUseCase, final OrderRepositoryRx2 orderRepository) {
        return Preconditions.checkNotNull(instance.providesOrderSyncService(updateOrderListUseCase, orderRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
