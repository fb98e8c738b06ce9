/*
 * Produces an AlertsSyncService by fetching a RetrieveAlertsUseCase from its provider and handing
 * it to NotificationModule.providesAlertsSyncService. create() is used when wiring the graph, and
 * get() builds a service on each request without caching.
 */
package com.pelviria.meseemsapp.services.di;

import com.pelviria.domain.services.AlertsSyncService;
import com.pelviria.domain.usecases.account.RetrieveAlertsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesAlertsSyncServiceFactory implements Factory<AlertsSyncService> {
    private final NotificationModule module;
    private final Provider<RetrieveAlertsUseCase> retrieveAlertsUseCaseProvider;

    public NotificationModule_ProvidesAlertsSyncServiceFactory(final NotificationModule module, final Provider<RetrieveAlertsUseCase> retrieveAlertsUseCaseProvider) {
        this.module = module;
        this.retrieveAlertsUseCaseProvider = retrieveAlertsUseCaseProvider;
    }

    /**
     * The use case is fetched on every get() rather than at construction. A scoped upstream
     * provider therefore returns its shared instance, while an unscoped one builds a fresh use
     * case.
     */
    @Override
    public AlertsSyncService get() {
        return
                providesAlertsSyncService(
                        module,
                        retrieveAlertsUseCaseProvider.get());
    }

    public static NotificationModule_ProvidesAlertsSyncServiceFactory create(final NotificationModule module, final Provider<RetrieveAlertsUseCase> retrieveAlertsUseCaseProvider) {
        return new NotificationModule_ProvidesAlertsSyncServiceFactory(module, retrieveAlertsUseCaseProvider);
    }

    /**
     * Null results from the module method are rejected with a NullPointerException carrying this
     * message.
     */
    public static AlertsSyncService providesAlertsSyncService(final NotificationModule instance, final RetrieveAlertsUseCase retrieveAlertsUseCase) {
        return Preconditions.checkNotNull(instance.providesAlertsSyncService(retrieveAlertsUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
