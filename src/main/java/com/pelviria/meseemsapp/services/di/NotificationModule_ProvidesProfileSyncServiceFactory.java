/*
 * Produces a ProfileSyncService from a session repository, the account API service and a scheduler
 * set, pulled from their providers each time get() is called. The three values go to
 * NotificationModule.providesProfileSyncService, whose non-null result is returned. create()
 * stores the providers during graph wiring. No caching happens here, so scoping has to be applied
 * by the component around this factory.
 */
package com.pelviria.meseemsapp.services.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.ProfileSyncService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesProfileSyncServiceFactory implements Factory<ProfileSyncService> {
    /**
     * The module instance whose providesProfileSyncService method builds the service; it is shared
     * with the module's other factories.
     */
    private final NotificationModule module;
    private final Provider<SessionRepository2> sessionRepositoryProvider;
    private final Provider<AccountApiService> accountApiServiceProvider;
    private final Provider<ExecutionSchedulersRx2> schedulersProvider;

    public NotificationModule_ProvidesProfileSyncServiceFactory(final NotificationModule module, final Provider<SessionRepository2> sessionRepositoryProvider, final Provider<AccountApiService> accountApiServiceProvider, final Provider<ExecutionSchedulersRx2> schedulersProvider) {
        this.module = module;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.accountApiServiceProvider = accountApiServiceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public ProfileSyncService get() {
        // Arguments are resolved in the module's parameter order: session repository, API service,
        // schedulers. An exception from any provider aborts before the service is constructed.
        return
                providesProfileSyncService(
                        module,
                        sessionRepositoryProvider.get(),
                        accountApiServiceProvider.get(),
                        schedulersProvider.get());
    }

    /**
     * Plain constructor wrapper with no argument checks.
     */
    public static NotificationModule_ProvidesProfileSyncServiceFactory create(final NotificationModule module, final Provider<SessionRepository2> sessionRepositoryProvider, final Provider<AccountApiService> accountApiServiceProvider, final Provider<ExecutionSchedulersRx2> schedulersProvider) {
        return new NotificationModule_ProvidesProfileSyncServiceFactory(module, sessionRepositoryProvider, accountApiServiceProvider, schedulersProvider);
    }

    /**
     * Rejects a null service from the module with a NullPointerException and this message, so
     * downstream code never handles null.
     */
    public static ProfileSyncService providesProfileSyncService(final NotificationModule instance, final SessionRepository2 sessionRepository, final AccountApiService accountApiService, final ExecutionSchedulersRx2 executionScheduler) {
        return Preconditions.checkNotNull(instance.providesProfileSyncService(sessionRepository, accountApiService, executionScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
