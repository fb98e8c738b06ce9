/*
 * Creates an EvaluateSyncService from a session repository, the account API service and a
 * scheduler set, each obtained from its provider at request time. get() forwards them to
 * NotificationModule.providesEvaluateSyncService in that order and applies a null check to the
 * result. create() stores the providers once during graph wiring. Caching, if any, belongs to
 * whoever wraps this factory.
 */
package com.pelviria.meseemsapp.services.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.EvaluateSyncService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesEvaluateSyncServiceFactory implements Factory<EvaluateSyncService> {
    /**
     * The providers below are held unresolved; nothing is built until get() is called.
     */
    private final NotificationModule module;
    private final Provider<SessionRepository2> sessionRepositoryProvider;
    private final Provider<AccountApiService> accountApiServiceProvider;
    private final Provider<ExecutionSchedulersRx2> schedulersProvider;

    public NotificationModule_ProvidesEvaluateSyncServiceFactory(final NotificationModule module, final Provider<SessionRepository2> sessionRepositoryProvider, final Provider<AccountApiService> accountApiServiceProvider, final Provider<ExecutionSchedulersRx2> schedulersProvider) {
        this.module = module;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.accountApiServiceProvider = accountApiServiceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public EvaluateSyncService get() {
        // Provider order matches the module's parameter order: repository, API service,
        // schedulers. Swapping two providers of different types would not compile, which guards
        // against mix-ups.
        return
                providesEvaluateSyncService(
                        module,
                        sessionRepositoryProvider.get(),
                        accountApiServiceProvider.get(),
                        schedulersProvider.get());
    }

    /**
     * Does not validate its arguments; a null provider fails only on the first get().
     */
    public static NotificationModule_ProvidesEvaluateSyncServiceFactory create(final NotificationModule module, final Provider<SessionRepository2> sessionRepositoryProvider, final Provider<AccountApiService> accountApiServiceProvider, final Provider<ExecutionSchedulersRx2> schedulersProvider) {
        return new NotificationModule_ProvidesEvaluateSyncServiceFactory(module, sessionRepositoryProvider, accountApiServiceProvider, schedulersProvider);
    }

    /**
     * Turns a null from the module into a NullPointerException with this message, so a non-null
     * service is guaranteed to callers.
     */
    public static EvaluateSyncService providesEvaluateSyncService(final NotificationModule instance, final SessionRepository2 repository, final AccountApiService accountApiService, final ExecutionSchedulersRx2 executionSchedulers) {
        return Preconditions.checkNotNull(instance.providesEvaluateSyncService(repository, accountApiService, executionSchedulers), "Cannot return null from a non-@Nullable @Provides method");
    }
}
