/*
 * Provider that makes a Choice by resolving an AppConfig, an AccountApiService and a
 * TrophyRepository from its three providers and handing them to
 * AppModule.provideAccountRepository. It keeps no result, so each get() resolves the dependencies
 * again and builds a new Choice; AppComponentImpl wraps it in DoubleCheck.provider to reuse one. A
 * null from the module method fails in Preconditions.checkNotNull.
 */
package injection;

import com.pelviria.domain.networking.account.AccountApiService;

import account.Choice;
import scheduling.AppConfig;
import account.TrophyRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AccountRepositoryFactory implements Provider<Choice> {
    public final AppModule module;

    public final Provider<AppConfig> appConfigProvider;

    public final Provider<AccountApiService> accountApiServiceProvider;

    public final Provider<TrophyRepository> trophyRepositoryProvider;

    public AccountRepositoryFactory(
            AppModule module,
            Provider<AppConfig> appConfigProvider,
            Provider<AccountApiService> accountApiServiceProvider,
            Provider<TrophyRepository> trophyRepositoryProvider) {
        this.module = module;
        this.appConfigProvider = appConfigProvider;
        this.accountApiServiceProvider = accountApiServiceProvider;
        this.trophyRepositoryProvider = trophyRepositoryProvider;
    }

    @Override
    public Choice get() {
        // The three providers are queried on every call, in parameter order.
        return provideAccountRepository(
                module,
                appConfigProvider.get(),
                accountApiServiceProvider.get(),
                trophyRepositoryProvider.get());
    }

    public static AccountRepositoryFactory create(
            AppModule module,
            Provider<AppConfig> appConfigProvider,
            Provider<AccountApiService> accountApiServiceProvider,
            Provider<TrophyRepository> trophyRepositoryProvider) {
        return new AccountRepositoryFactory(
                module, appConfigProvider, accountApiServiceProvider, trophyRepositoryProvider);
    }

    public static Choice provideAccountRepository(
            AppModule instance,
            AppConfig appConfig,
            AccountApiService accountApiService,
            TrophyRepository trophyRepository) {
        // Preconditions.checkNotNull throws with the given message instead of letting a null
        // Choice reach callers.
        return Preconditions.checkNotNull(instance.provideAccountRepository(
                appConfig, accountApiService, trophyRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
