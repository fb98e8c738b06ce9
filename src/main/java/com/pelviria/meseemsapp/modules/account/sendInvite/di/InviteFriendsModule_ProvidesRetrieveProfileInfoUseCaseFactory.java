/*
 * Factory for RetrieveProfileInfoUseCase. get() resolves four dependencies and passes them to the
 * module method in this order: Rx2 schedulers, session repository, social API service and the
 * Facebook service. It holds only providers, so nothing is resolved until get() runs, and each
 * call creates a new use case. The single instance comes from the component wrapping this factory
 * in DoubleCheck.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsModule_ProvidesRetrieveProfileInfoUseCaseFactory
        implements Factory<RetrieveProfileInfoUseCase> {
    private final InviteFriendsModule module;

    private final Provider<ExecutionSchedulersRx2> schedulersProvider;

    private final Provider<SessionRepository2> sessionRepositoryProvider;

    private final Provider<SocialApiService> socialApiServiceProvider;

    /**
     * Supplies the FacebookServiceRx2 that is passed to the use case as its last argument.
     */
    private final Provider<FacebookServiceRx2> facebookServiceProvider;

    public InviteFriendsModule_ProvidesRetrieveProfileInfoUseCaseFactory(
            InviteFriendsModule module,
            Provider<ExecutionSchedulersRx2> schedulersProvider,
            Provider<SessionRepository2> sessionRepositoryProvider,
            Provider<SocialApiService> socialApiServiceProvider,
            Provider<FacebookServiceRx2> facebookServiceProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.socialApiServiceProvider = socialApiServiceProvider;
        this.facebookServiceProvider = facebookServiceProvider;
    }

    @Override
    public RetrieveProfileInfoUseCase get() {
        // The order matches the module method's parameters. All four types differ, so swapping two
        // arguments would fail to compile rather than pass the wrong service.
        return providesRetrieveProfileInfoUseCase(
                module,
                schedulersProvider.get(),
                sessionRepositoryProvider.get(),
                socialApiServiceProvider.get(),
                facebookServiceProvider.get());
    }

    /**
     * Only stores the providers; calling create() does not touch AppComponent or any service.
     */
    public static InviteFriendsModule_ProvidesRetrieveProfileInfoUseCaseFactory create(
            InviteFriendsModule module,
            Provider<ExecutionSchedulersRx2> schedulersProvider,
            Provider<SessionRepository2> sessionRepositoryProvider,
            Provider<SocialApiService> socialApiServiceProvider,
            Provider<FacebookServiceRx2> facebookServiceProvider) {
        return new InviteFriendsModule_ProvidesRetrieveProfileInfoUseCaseFactory(
                module,
                schedulersProvider,
                sessionRepositoryProvider,
                socialApiServiceProvider,
                facebookServiceProvider);
    }

    /**
     * Lets callers pass services that are already resolved, for example to build one use case
     * without any Provider, while keeping the null check: a null result throws
     * NullPointerException with the message below.
     */
    public static RetrieveProfileInfoUseCase providesRetrieveProfileInfoUseCase(
            InviteFriendsModule module,
            ExecutionSchedulersRx2 schedulers,
            SessionRepository2 sessionRepository,
            SocialApiService socialApiService,
            FacebookServiceRx2 facebookService) {
        return Preconditions.checkNotNull(
                module.providesRetrieveProfileInfoUseCase(
                        schedulers, sessionRepository, socialApiService, facebookService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
