/*
 * Backs the presenter binding. get() pulls both retrieval use cases from their providers and calls
 * the module method, which builds InviteFriendsPresenter with the module's View. It caches nothing
 * itself; the single instance comes from the component wrapping it in DoubleCheck. create() and
 * the static method let callers obtain either the factory or a single presenter directly.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite.di;

import com.pelviria.domain.usecases.account.RetrieveInvitationCodeUseCase;
import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;
import com.pelviria.meseemsapp.modules.account.sendInvite.contracts.InviteFriendsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsModule_ProvidesInviteFriendsPresenterFactory
        implements Factory<InviteFriendsContract.Actions> {
    private final InviteFriendsModule module;

    /**
     * Providers are read only inside get(), so the use cases are built when a presenter is
     * requested, not when the factory is created.
     */
    private final Provider<RetrieveInvitationCodeUseCase> retrieveInvitationCodeUseCaseProvider;

    private final Provider<RetrieveProfileInfoUseCase> retrieveProfileInfoUseCaseProvider;

    public InviteFriendsModule_ProvidesInviteFriendsPresenterFactory(
            InviteFriendsModule module,
            Provider<RetrieveInvitationCodeUseCase> retrieveInvitationCodeUseCaseProvider,
            Provider<RetrieveProfileInfoUseCase> retrieveProfileInfoUseCaseProvider) {
        this.module = module;
        this.retrieveInvitationCodeUseCaseProvider = retrieveInvitationCodeUseCaseProvider;
        this.retrieveProfileInfoUseCaseProvider = retrieveProfileInfoUseCaseProvider;
    }

    @Override
    public InviteFriendsContract.Actions get() {
        return providesInviteFriendsPresenter(
                module, retrieveInvitationCodeUseCaseProvider.get(), retrieveProfileInfoUseCaseProvider.get());
    }

    public static InviteFriendsModule_ProvidesInviteFriendsPresenterFactory create(
            InviteFriendsModule module,
            Provider<RetrieveInvitationCodeUseCase> retrieveInvitationCodeUseCaseProvider,
            Provider<RetrieveProfileInfoUseCase> retrieveProfileInfoUseCaseProvider) {
        return new InviteFriendsModule_ProvidesInviteFriendsPresenterFactory(
                module, retrieveInvitationCodeUseCaseProvider, retrieveProfileInfoUseCaseProvider);
    }

    /**
     * Runs the module method with arguments that are already resolved. The binding is not marked
     * nullable, so a null result throws NullPointerException with the given message.
     */
    public static InviteFriendsContract.Actions providesInviteFriendsPresenter(
            InviteFriendsModule module,
            RetrieveInvitationCodeUseCase retrieveInvitationCodeUseCase,
            RetrieveProfileInfoUseCase retrieveProfileInfoUseCase) {
        return Preconditions.checkNotNull(
                module.providesInviteFriendsPresenter(retrieveInvitationCodeUseCase, retrieveProfileInfoUseCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
