/*
 * Factory for RetrieveInvitationCodeUseCase. get() resolves the Rx2 schedulers, an
 * UpdateUserUseCase and the session repository, then calls the module method that builds the use
 * case. Whether UpdateUserUseCase is reused depends on the provider passed in. The component
 * passes a DoubleCheck-wrapped one, so one shared instance is used.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite.di;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveInvitationCodeUseCase;
import com.pelviria.domain.usecases.account.UpdateUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsModule_ProvidesRetrieveInvitationCodeUseCaseFactory
        implements Factory<RetrieveInvitationCodeUseCase> {
    private final InviteFriendsModule module;

    private final Provider<ExecutionSchedulersRx2> schedulersProvider;

    /**
     * Reading this provider may build UpdateUserUseCase on first use, which in turn pulls the
     * schedulers, the session repository and the account API service.
     */
    private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

    private final Provider<SessionRepository2> sessionRepositoryProvider;

    public InviteFriendsModule_ProvidesRetrieveInvitationCodeUseCaseFactory(
            InviteFriendsModule module,
            Provider<ExecutionSchedulersRx2> schedulersProvider,
            Provider<UpdateUserUseCase> updateUserUseCaseProvider,
            Provider<SessionRepository2> sessionRepositoryProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.updateUserUseCaseProvider = updateUserUseCaseProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public RetrieveInvitationCodeUseCase get() {
        // Arguments are resolved in order: schedulers, then UpdateUserUseCase, then the session
        // repository. If one provider throws, the later ones are never asked.
        return providesRetrieveInvitationCodeUseCase(
                module,
                schedulersProvider.get(),
                updateUserUseCaseProvider.get(),
                sessionRepositoryProvider.get());
    }

    public static InviteFriendsModule_ProvidesRetrieveInvitationCodeUseCaseFactory create(
            InviteFriendsModule module,
            Provider<ExecutionSchedulersRx2> schedulersProvider,
            Provider<UpdateUserUseCase> updateUserUseCaseProvider,
            Provider<SessionRepository2> sessionRepositoryProvider) {
        return new InviteFriendsModule_ProvidesRetrieveInvitationCodeUseCaseFactory(
                module, schedulersProvider, updateUserUseCaseProvider, sessionRepositoryProvider);
    }

    /**
     * Keeps the null check when called directly: a null from the module method becomes
     * NullPointerException with the message below.
     */
    public static RetrieveInvitationCodeUseCase providesRetrieveInvitationCodeUseCase(
            InviteFriendsModule module,
            ExecutionSchedulersRx2 schedulers,
            UpdateUserUseCase updateUserUseCase,
            SessionRepository2 sessionRepository) {
        return Preconditions.checkNotNull(
                module.providesRetrieveInvitationCodeUseCase(schedulers, updateUserUseCase, sessionRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
