/*
 * Provider that builds a LocalAccountSource from an AppConfig and a TrophyRepository resolved at
 * each get(), through AppModule.provideLocalAccountSource; a null result fails in
 * Preconditions.checkNotNull. It caches nothing itself; AppComponentImpl wraps it in
 * DoubleCheck.provider so one instance is reused.
 */
package injection;

import account.LocalAccountSource;
import scheduling.AppConfig;
import account.TrophyRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LocalAccountSourceFactory implements Provider<LocalAccountSource> {
    public final AppModule module;

    public final Provider<AppConfig> appConfigProvider;

    public final Provider<TrophyRepository> trophyRepositoryProvider;

    public LocalAccountSourceFactory(
            AppModule module,
            Provider<AppConfig> appConfigProvider,
            Provider<TrophyRepository> trophyRepositoryProvider) {
        this.module = module;
        this.appConfigProvider = appConfigProvider;
        this.trophyRepositoryProvider = trophyRepositoryProvider;
    }

    @Override
    public LocalAccountSource get() {
        // Unlike the remote factory, no AccountApiService is resolved; both providers are queried
        // on every call.
        return provideLocalAccountSource(
                module, appConfigProvider.get(), trophyRepositoryProvider.get());
    }

    public static LocalAccountSourceFactory create(
            AppModule module,
            Provider<AppConfig> appConfigProvider,
            Provider<TrophyRepository> trophyRepositoryProvider) {
        return new LocalAccountSourceFactory(module, appConfigProvider, trophyRepositoryProvider);
    }

    public static LocalAccountSource provideLocalAccountSource(
            AppModule instance, AppConfig appConfig, TrophyRepository trophyRepository) {
        // Throws with the given message if the module returns null.
        return Preconditions.checkNotNull(instance.provideLocalAccountSource(appConfig, trophyRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
