/*
 * Builds a RetrieveAndCheckInvitationCodeAvailabilityUseCase out of two other use cases rather
 * than from services. These are a RetrieveUsedInvitationCodeUseCase and a
 * CheckEnterInvitationCodeAvailabilityUseCase, the same types the neighbouring factories in this
 * package produce. get resolves both from its providers and passes them, in that order, to
 * PreferencesModule.providesRetrieveAndCheckInvitationCodeAvailabilityUseCase. The static method
 * does the same with objects the caller already holds. The result is null-checked, so a missing
 * use case shows up as a NullPointerException at injection time.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.usecases.account.CheckEnterInvitationCodeAvailabilityUseCase;
import com.pelviria.domain.usecases.account.RetrieveAndCheckInvitationCodeAvailabilityUseCase;
import com.pelviria.domain.usecases.account.RetrieveUsedInvitationCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Usecase provider
 */

public final class PreferencesModule_ProvidesRetrieveAndCheckInvitationCodeAvailabilityUseCaseFactory implements Factory<RetrieveAndCheckInvitationCodeAvailabilityUseCase> {
    /**
     * Module that owns the combining provides method; the providers below supply its two
     * arguments.
     */
    private final PreferencesModule module;
    private final Provider<RetrieveUsedInvitationCodeUseCase> retrieveUsedInvitationCodeUseCaseProvider;
    private final Provider<CheckEnterInvitationCodeAvailabilityUseCase> checkEnterInvitationCodeAvailabilityUseCaseProvider;

    /**
     * Provider order is retrieve-used first, then check-availability. The two types differ, so
     * swapping the arguments fails to compile.
     */
    public PreferencesModule_ProvidesRetrieveAndCheckInvitationCodeAvailabilityUseCaseFactory(PreferencesModule module, Provider<RetrieveUsedInvitationCodeUseCase> retrieveUsedInvitationCodeUseCaseProvider, Provider<CheckEnterInvitationCodeAvailabilityUseCase> checkEnterInvitationCodeAvailabilityUseCaseProvider){
        this.module = module;
        this.retrieveUsedInvitationCodeUseCaseProvider = retrieveUsedInvitationCodeUseCaseProvider;
        this.checkEnterInvitationCodeAvailabilityUseCaseProvider = checkEnterInvitationCodeAvailabilityUseCaseProvider;
    }

    @Override
    public RetrieveAndCheckInvitationCodeAvailabilityUseCase get() {
        // Both inner use cases are requested on every call. Any cost of building them, including
        // their own schedulers and services, is paid again each time unless their providers cache.
        return providesRetrieveAndCheckInvitationCodeAvailabilityUseCase(this.module, retrieveUsedInvitationCodeUseCaseProvider.get(), checkEnterInvitationCodeAvailabilityUseCaseProvider.get());
    }

    public static PreferencesModule_ProvidesRetrieveAndCheckInvitationCodeAvailabilityUseCaseFactory create(PreferencesModule module, Provider<RetrieveUsedInvitationCodeUseCase> retrieveUsedInvitationCodeUseCaseProvider, Provider<CheckEnterInvitationCodeAvailabilityUseCase> checkEnterInvitationCodeAvailabilityUseCaseProvider) {
        return new PreferencesModule_ProvidesRetrieveAndCheckInvitationCodeAvailabilityUseCaseFactory(module, retrieveUsedInvitationCodeUseCaseProvider, checkEnterInvitationCodeAvailabilityUseCaseProvider);
    }

    public static RetrieveAndCheckInvitationCodeAvailabilityUseCase providesRetrieveAndCheckInvitationCodeAvailabilityUseCase(PreferencesModule module, RetrieveUsedInvitationCodeUseCase retrieveUsedInvitationCodeUseCase, CheckEnterInvitationCodeAvailabilityUseCase checkEnterInvitationCodeAvailabilityUseCase) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(module.providesRetrieveAndCheckInvitationCodeAvailabilityUseCase(retrieveUsedInvitationCodeUseCase, checkEnterInvitationCodeAvailabilityUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
