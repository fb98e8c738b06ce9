/*
 * Provider that builds a RemoteAccountSource through AppModule.provideRemoteAccountSource from an
 * AppConfig, an AccountApiService and a TrophyRepository resolved on each get(). It takes the same
 * providers as AccountRepositoryFactory and differs only in the module method called. It stores no
 * result; AppComponentImpl wraps it in DoubleCheck.provider, so there the module method runs once.
 */
package injection;

import com.pelviria.domain.networking.account.AccountApiService;

import account.RemoteAccountSource;
import scheduling.AppConfig;
import account.TrophyRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class RemoteAccountSourceFactory implements Provider<RemoteAccountSource> {
    public final AppModule module;

    public final Provider<AppConfig> appConfigProvider;

    public final Provider<AccountApiService> accountApiServiceProvider;

    public final Provider<TrophyRepository> trophyRepositoryProvider;

    public RemoteAccountSourceFactory(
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
    public RemoteAccountSource get() {
        // In AppComponentImpl all three inputs come from uncached adapters, so each call here asks
        // AppComponent afresh.
        return provideRemoteAccountSource(
                module,
                appConfigProvider.get(),
                accountApiServiceProvider.get(),
                trophyRepositoryProvider.get());
    }

    public static RemoteAccountSourceFactory create(
            AppModule module,
            Provider<AppConfig> appConfigProvider,
            Provider<AccountApiService> accountApiServiceProvider,
            Provider<TrophyRepository> trophyRepositoryProvider) {
        return new RemoteAccountSourceFactory(
                module, appConfigProvider, accountApiServiceProvider, trophyRepositoryProvider);
    }

    public static RemoteAccountSource provideRemoteAccountSource(
            AppModule instance,
            AppConfig appConfig,
            AccountApiService accountApiService,
            TrophyRepository trophyRepository) {
        // The static form takes already resolved values and skips the providers; a null module
        // result is rejected with the given message.
        return Preconditions.checkNotNull(instance.provideRemoteAccountSource(
                appConfig, accountApiService, trophyRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
