package injection;

import account.Choice;
import account.LocalAccountSource;
import account.RemoteAccountSource;
import account.SocialRepository;
import app.sync.SyncPresenter;

/**
 * Every get() resolves all four providers and builds a new SyncPresenter through the module.
 */
public final class SyncManagerFactory implements rk.a_2<SyncPresenter> {
    public final AppModule module;

    public final rk.a_2<Choice> accountRepositoryProvider;

    public final rk.a_2<LocalAccountSource> localSourceProvider;

    public final rk.a_2<RemoteAccountSource> remoteSourceProvider;

    public final rk.a_2<SocialRepository> socialRepositoryProvider;

    public SyncManagerFactory(
            AppModule module,
            rk.a_2<Choice> accountRepositoryProvider,
            rk.a_2<LocalAccountSource> localSourceProvider,
            rk.a_2<RemoteAccountSource> remoteSourceProvider,
            rk.a_2<SocialRepository> socialRepositoryProvider) {
        this.module = module;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.localSourceProvider = localSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.socialRepositoryProvider = socialRepositoryProvider;
    }

    @Override
    public SyncPresenter get() {
        // Argument order must match AppModule.provideSyncManager: account repository, local
        // source, remote source, social repository.
        return provideSyncManager(
                module,
                accountRepositoryProvider.get(),
                localSourceProvider.get(),
                remoteSourceProvider.get(),
                socialRepositoryProvider.get());
    }

    /**
     * AppComponentImpl calls this last, after all four providers it needs are assigned.
     */
    public static SyncManagerFactory create(
            AppModule module,
            rk.a_2<Choice> accountRepositoryProvider,
            rk.a_2<LocalAccountSource> localSourceProvider,
            rk.a_2<RemoteAccountSource> remoteSourceProvider,
            rk.a_2<SocialRepository> socialRepositoryProvider) {
        return new SyncManagerFactory(
                module,
                accountRepositoryProvider,
                localSourceProvider,
                remoteSourceProvider,
                socialRepositoryProvider);
    }

    public static SyncPresenter provideSyncManager(
            AppModule instance,
            Choice accountRepository,
            LocalAccountSource localSource,
            RemoteAccountSource remoteSource,
            SocialRepository socialRepository) {
        return ei.b_2.c(instance.provideSyncManager(
                accountRepository, localSource, remoteSource, socialRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
