package injection;

import com.pelviria.domain.networking.account.AccountApiService;

import account.Choice;
import config.AppConfig;
import account.TrophyRepository;

/**
 * Every get() resolves all three providers and builds a new Choice through the module.
 */
public final class AccountRepositoryFactory implements rk.a_2<Choice> {
    public final AppModule module;

    public final rk.a_2<AppConfig> appConfigProvider;

    public final rk.a_2<AccountApiService> accountApiServiceProvider;

    public final rk.a_2<TrophyRepository> trophyRepositoryProvider;

    public AccountRepositoryFactory(
            AppModule module,
            rk.a_2<AppConfig> appConfigProvider,
            rk.a_2<AccountApiService> accountApiServiceProvider,
            rk.a_2<TrophyRepository> trophyRepositoryProvider) {
        this.module = module;
        this.appConfigProvider = appConfigProvider;
        this.accountApiServiceProvider = accountApiServiceProvider;
        this.trophyRepositoryProvider = trophyRepositoryProvider;
    }

    @Override
    public Choice get() {
        // Arguments are resolved in the order config, account API, trophy repository, matching the
        // module method.
        return provideAccountRepository(
                module,
                appConfigProvider.get(),
                accountApiServiceProvider.get(),
                trophyRepositoryProvider.get());
    }

    /**
     * AppComponentImpl passes providers it has already assigned. None may be null here.
     */
    public static AccountRepositoryFactory create(
            AppModule module,
            rk.a_2<AppConfig> appConfigProvider,
            rk.a_2<AccountApiService> accountApiServiceProvider,
            rk.a_2<TrophyRepository> trophyRepositoryProvider) {
        return new AccountRepositoryFactory(
                module, appConfigProvider, accountApiServiceProvider, trophyRepositoryProvider);
    }

    public static Choice provideAccountRepository(
            AppModule instance,
            AppConfig appConfig,
            AccountApiService accountApiService,
            TrophyRepository trophyRepository) {
        return ei.b_2.c(instance.provideAccountRepository(
                appConfig, accountApiService, trophyRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
