package injection;

import account.LocalAccountSource;
import config.AppConfig;
import account.TrophyRepository;

/**
 * Every get() resolves both providers again and builds a new LocalAccountSource through the
 * module.
 */
public final class LocalAccountSourceFactory implements rk.a_2<LocalAccountSource> {
    public final AppModule module;

    public final rk.a_2<AppConfig> appConfigProvider;

    public final rk.a_2<TrophyRepository> trophyRepositoryProvider;

    public LocalAccountSourceFactory(
            AppModule module,
            rk.a_2<AppConfig> appConfigProvider,
            rk.a_2<TrophyRepository> trophyRepositoryProvider) {
        this.module = module;
        this.appConfigProvider = appConfigProvider;
        this.trophyRepositoryProvider = trophyRepositoryProvider;
    }

    @Override
    public LocalAccountSource get() {
        return provideLocalAccountSource(
                module, appConfigProvider.get(), trophyRepositoryProvider.get());
    }

    /**
     * AppComponentImpl passes the config and trophy providers. Both must already be assigned.
     */
    public static LocalAccountSourceFactory create(
            AppModule module,
            rk.a_2<AppConfig> appConfigProvider,
            rk.a_2<TrophyRepository> trophyRepositoryProvider) {
        return new LocalAccountSourceFactory(module, appConfigProvider, trophyRepositoryProvider);
    }

    public static LocalAccountSource provideLocalAccountSource(
            AppModule instance, AppConfig appConfig, TrophyRepository trophyRepository) {
        return ei.b_2.c(instance.provideLocalAccountSource(appConfig, trophyRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
