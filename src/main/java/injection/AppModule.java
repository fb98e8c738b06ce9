/*
 * Supplies each account, social and sync object by constructing it directly from its arguments;
 * every call returns a new instance, and reuse comes from the DoubleCheck wrappers in
 * AppComponentImpl. The factory classes' static provide methods are the callers, and each rejects
 * a null result. The SyncView given at construction is the only state and goes into every
 * SyncPresenter.
 */
package injection;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.social.SocialApiService;

import account.Choice;
import account.LocalAccountSource;
import account.RemoteAccountSource;
import account.SocialRepository;
import app.sync.SyncPresenter;
import app.sync.SyncView;
import scheduling.AppConfig;
import account.AccountStateSource;
import account.TrophyRepository;

public class AppModule {

    /**
     * Passed unchanged as the first argument to each SyncPresenter built by provideSyncManager.
     */
    public final SyncView syncFactory;

    public AppModule(final SyncView syncFactory) {
        this.syncFactory = syncFactory;
    }

    public RemoteAccountSource provideRemoteAccountSource(final AppConfig appConfig, final AccountApiService accountApiService, final TrophyRepository trophyRepository) {
        return new RemoteAccountSource(appConfig, accountApiService, trophyRepository);
    }

    public LocalAccountSource provideLocalAccountSource(final AppConfig appConfig, final TrophyRepository trophyRepository) {
        return new LocalAccountSource(appConfig, trophyRepository);
    }

    public SyncPresenter provideSyncManager(
            final Choice accountRepository,
            final LocalAccountSource localSource,
            final RemoteAccountSource remoteAccountSource,
            final SocialRepository socialRepository
    ) {
        return new SyncPresenter(syncFactory, accountRepository, localSource, remoteAccountSource, socialRepository);
    }

    /**
     * Takes the same three dependencies as provideRemoteAccountSource, in the same order.
     */
    public Choice provideAccountRepository(final AppConfig config, final AccountApiService accountApiService, final TrophyRepository trophyRepository) {
        return new Choice(config, accountApiService, trophyRepository);
    }

    public SocialRepository provideSocialRepository(
            final AppConfig config,
            final AccountStateSource accountStateSource,
            final SocialApiService socialApiService
    ) {
        return new SocialRepository(config, accountStateSource, socialApiService);
    }

}
