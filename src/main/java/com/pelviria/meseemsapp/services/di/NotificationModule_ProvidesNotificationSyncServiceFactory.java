/*
 * Yields a NotificationSyncService by resolving a RetrieveNotificationsUseCase from its provider
 * and passing it to NotificationModule.providesNotificationSyncService. create() stores the
 * provider, and each get() builds a new service.
 */
package com.pelviria.meseemsapp.services.di;

import com.pelviria.domain.services.NotificationSyncService;
import com.pelviria.domain.usecases.account.RetrieveNotificationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesNotificationSyncServiceFactory implements Factory<NotificationSyncService> {
    private final NotificationModule module;
    private final Provider<RetrieveNotificationsUseCase> retrieveNotificationsUseCaseProvider;

    public NotificationModule_ProvidesNotificationSyncServiceFactory(final NotificationModule module, final Provider<RetrieveNotificationsUseCase> retrieveNotificationsUseCaseProvider) {
        this.module = module;
        this.retrieveNotificationsUseCaseProvider = retrieveNotificationsUseCaseProvider;
    }

    /**
     * The use case provider is consulted on every call, so any failure while building the use case
     * propagates out of this get().
     */
    @Override
    public NotificationSyncService get() {
        return
                providesNotificationSyncService(
                        module,
                        retrieveNotificationsUseCaseProvider.get());
    }

    /**
     * Wraps the constructor for the component's wiring code; the arguments are stored unchecked.
     */
    public static NotificationModule_ProvidesNotificationSyncServiceFactory create(final NotificationModule module, final Provider<RetrieveNotificationsUseCase> retrieveNotificationsUseCaseProvider) {
        return new NotificationModule_ProvidesNotificationSyncServiceFactory(module, retrieveNotificationsUseCaseProvider);
    }

    /**
     * A null service returned by the module is rejected with a NullPointerException and this
     * message.
     */
    public static NotificationSyncService providesNotificationSyncService(final NotificationModule instance, final RetrieveNotificationsUseCase retrieveNotificationsUseCase) {
        return Preconditions.checkNotNull(instance.providesNotificationSyncService(retrieveNotificationsUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
