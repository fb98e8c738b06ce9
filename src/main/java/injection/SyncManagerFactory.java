/*
 * Provider that builds a SyncPresenter through AppModule.provideSyncManager from a Choice, a
 * LocalAccountSource, a RemoteAccountSource and a SocialRepository, resolved from four providers
 * at each get(). In AppComponentImpl those four are DoubleCheck-wrapped factories, so repeated
 * calls reuse the same dependencies, and this factory is wrapped too, giving one SyncPresenter per
 * component. A null result from the module fails in Preconditions.checkNotNull.
 */
package injection;

import account.Choice;
import account.LocalAccountSource;
import account.RemoteAccountSource;
import account.SocialRepository;
import app.sync.SyncPresenter;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SyncManagerFactory implements Provider<SyncPresenter> {
    public final AppModule module;

    public final Provider<Choice> accountRepositoryProvider;

    public final Provider<LocalAccountSource> localSourceProvider;

    public final Provider<RemoteAccountSource> remoteSourceProvider;

    public final Provider<SocialRepository> socialRepositoryProvider;

    public SyncManagerFactory(
            AppModule module,
            Provider<Choice> accountRepositoryProvider,
            Provider<LocalAccountSource> localSourceProvider,
            Provider<RemoteAccountSource> remoteSourceProvider,
            Provider<SocialRepository> socialRepositoryProvider) {
        this.module = module;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.localSourceProvider = localSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.socialRepositoryProvider = socialRepositoryProvider;
    }

    @Override
    public SyncPresenter get() {
        // Resolving the four providers here triggers their first construction when nothing has
        // asked for them yet.
        return provideSyncManager(
                module,
                accountRepositoryProvider.get(),
                localSourceProvider.get(),
                remoteSourceProvider.get(),
                socialRepositoryProvider.get());
    }

    public static SyncManagerFactory create(
            AppModule module,
            Provider<Choice> accountRepositoryProvider,
            Provider<LocalAccountSource> localSourceProvider,
            Provider<RemoteAccountSource> remoteSourceProvider,
            Provider<SocialRepository> socialRepositoryProvider) {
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
        // The module also passes its SyncView in, which this factory never sees.
        return Preconditions.checkNotNull(instance.provideSyncManager(
                accountRepository, localSource, remoteSource, socialRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
