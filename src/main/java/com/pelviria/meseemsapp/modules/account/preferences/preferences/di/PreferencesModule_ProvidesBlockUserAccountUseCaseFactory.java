/*
 * Builds a BlockUserAccountUseCase on demand by handing an ExecutionSchedulersRx2 and an
 * AccountApiService to PreferencesModule.providesBlockUserAccountUseCase. An instance made through
 * create or the constructor resolves both inputs from its providers at every get call. The static
 * method lets a caller pass ready objects instead. Both paths end in the same null check.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.BlockUserAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Usecase provider
 */

public final class PreferencesModule_ProvidesBlockUserAccountUseCaseFactory implements Factory<BlockUserAccountUseCase> {
    private final PreferencesModule module;
    private final Provider<AccountApiService> accountApiServiceProvider;
    private final Provider<ExecutionSchedulersRx2> executionSchedulersProvider;

    /**
     * The schedulers provider comes before the API provider here and in create, unlike the field
     * order. The two types differ, so a swapped argument fails to compile.
     */
    public PreferencesModule_ProvidesBlockUserAccountUseCaseFactory(PreferencesModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<AccountApiService> accountApiServiceProvider){
        this.module = module;
        this.executionSchedulersProvider = schedulersProvider;
        this.accountApiServiceProvider = accountApiServiceProvider;
    }

    @Override
    public BlockUserAccountUseCase get() {
        // Both providers and the module method are called again on every get, so this factory
        // keeps no instance of its own.
        return providesBlockUserAccountUseCase(this.module, executionSchedulersProvider.get(), accountApiServiceProvider.get());
    }

    public static PreferencesModule_ProvidesBlockUserAccountUseCaseFactory create(PreferencesModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<AccountApiService> accountApiServiceProvider) {
        return new PreferencesModule_ProvidesBlockUserAccountUseCaseFactory(module, schedulersProvider, accountApiServiceProvider);
    }

    public static BlockUserAccountUseCase providesBlockUserAccountUseCase(PreferencesModule module, ExecutionSchedulersRx2 schedulers, AccountApiService accountApiService) {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module method returns null, so no null use case is ever handed out.
        return Preconditions.checkNotNull(module.providesBlockUserAccountUseCase(schedulers, accountApiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
