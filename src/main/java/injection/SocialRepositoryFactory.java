/*
 * Provider that builds a SocialRepository through AppModule.provideSocialRepository from an
 * AppConfig, an AccountStateSource and a SocialApiService, resolving all three on every get(). A
 * null from the module method fails in Preconditions.checkNotNull. It caches nothing;
 * AppComponentImpl wraps it in DoubleCheck.provider, and SyncManagerFactory receives that cached
 * provider.
 */
package injection;

import com.pelviria.domain.networking.social.SocialApiService;

import account.SocialRepository;
import scheduling.AppConfig;
import account.AccountStateSource;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SocialRepositoryFactory implements Provider<SocialRepository> {
    public final AppModule module;

    public final Provider<AppConfig> appConfigProvider;

    public final Provider<AccountStateSource> accountStateSourceProvider;

    public final Provider<SocialApiService> socialApiServiceProvider;

    public SocialRepositoryFactory(
            AppModule module,
            Provider<AppConfig> appConfigProvider,
            Provider<AccountStateSource> accountStateSourceProvider,
            Provider<SocialApiService> socialApiServiceProvider) {
        this.module = module;
        this.appConfigProvider = appConfigProvider;
        this.accountStateSourceProvider = accountStateSourceProvider;
        this.socialApiServiceProvider = socialApiServiceProvider;
    }

    @Override
    public SocialRepository get() {
        // In AppComponentImpl all three providers are adapters without caching, so each call here
        // queries AppComponent again for each one.
        return provideSocialRepository(
                module,
                appConfigProvider.get(),
                accountStateSourceProvider.get(),
                socialApiServiceProvider.get());
    }

    public static SocialRepositoryFactory create(
            AppModule module,
            Provider<AppConfig> appConfigProvider,
            Provider<AccountStateSource> accountStateSourceProvider,
            Provider<SocialApiService> socialApiServiceProvider) {
        return new SocialRepositoryFactory(
                module, appConfigProvider, accountStateSourceProvider, socialApiServiceProvider);
    }

    public static SocialRepository provideSocialRepository(
            AppModule instance,
            AppConfig appConfig,
            AccountStateSource accountStateSource,
            SocialApiService socialApiService) {
        // Argument order follows AppModule.provideSocialRepository: config, account state source,
        // then API service.
        return Preconditions.checkNotNull(instance.provideSocialRepository(
                appConfig, accountStateSource, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
