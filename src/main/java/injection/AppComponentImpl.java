package injection;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.social.SocialApiService;

import account.Choice;
import account.LocalAccountSource;
import account.RemoteAccountSource;
import account.SocialRepository;
import app.di3.AppComponent;
import app.sync.SyncPresenter;
import app.trophy2.TrophyFragment;
import app.trophy2.TrophyFragmentAccessor;
import config.AppConfig;
import account.AccountStateSource;
import account.TrophyRepository;

/**
 * Providers are assigned once in initialize and shared by every inject call on this instance.
 */
public final class AppComponentImpl implements Injector {
    public final AppComponent appComponent;
    public rk.a_2<AppConfig> appConfigProvider;
    public rk.a_2<AccountApiService> accountApiServiceProvider;
    public rk.a_2<TrophyRepository> trophyRepositoryProvider;
    public rk.a_2<Choice> accountRepositoryProvider;
    public rk.a_2<LocalAccountSource> localAccountSourceProvider;
    public rk.a_2<RemoteAccountSource> remoteAccountSourceProvider;
    public rk.a_2<AccountStateSource> accountStateSourceProvider;
    public rk.a_2<SocialApiService> socialApiServiceProvider;
    public rk.a_2<SocialRepository> socialRepositoryProvider;
    public rk.a_2<SyncPresenter> syncManagerProvider;
    /**
     * The field is set before initialize runs. initialize itself reads only its parameters.
     */
    public AppComponentImpl(final AppModule appModuleParam,final AppComponent appComponent) {
        this.appComponent = appComponent
        
        ;initialize(appModuleParam, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(final TrophyFragment trophy) {
        injectTrophyFragment(trophy);
    }

    /**
     * Order matters. Each factory receives provider fields assigned on earlier lines, so moving a
     * line up would pass null. The config, account API and trophy providers must precede the
     * account factories, and the sync factory must come last.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AppModule appModuleParam, final AppComponent appComponent) {
        // These adapter providers are not wrapped by ei.a_2.a. Each get() calls appComponent
        // again.
        this.appConfigProvider = new ConfigProvider(appComponent);
        this.accountApiServiceProvider = new AccountServiceProvider(appComponent);
        this.trophyRepositoryProvider = new TrophyRepositoryProvider(appComponent);
        this.accountRepositoryProvider = ei.a_2.a(AccountRepositoryFactory.create(appModuleParam, appConfigProvider, accountApiServiceProvider, trophyRepositoryProvider));
        this.localAccountSourceProvider = ei.a_2.a(LocalAccountSourceFactory.create(appModuleParam, appConfigProvider, trophyRepositoryProvider));
        this.remoteAccountSourceProvider = ei.a_2.a(RemoteAccountSourceFactory.create(appModuleParam, appConfigProvider, accountApiServiceProvider, trophyRepositoryProvider));
        this.accountStateSourceProvider = new AccountStateSourceProvider(appComponent);
        this.socialApiServiceProvider = new SocialApiServiceProvider(appComponent);
        this.socialRepositoryProvider = ei.a_2.a(SocialRepositoryFactory.create(appModuleParam, appConfigProvider, accountStateSourceProvider, socialApiServiceProvider));
        // Depends on the four providers built above.
        this.syncManagerProvider = ei.a_2.a(SyncManagerFactory.create(appModuleParam, accountRepositoryProvider, localAccountSourceProvider, remoteAccountSourceProvider, socialRepositoryProvider));
    }

    public final TrophyFragment injectTrophyFragment(final TrophyFragment instance) {
        // The repository is fetched straight from appComponent on each injection rather than
        // through a provider field. It passes through ei.b_2.c with the null-result message.
        TrophyFragmentAccessor.setRepository(instance, ei.b_2.c(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method"));
        TrophyFragmentAccessor.setPresenter(instance, syncManagerProvider.get());
        return instance;
    }

    /**
     * Both setModule and setDependency must be called. build passes each field to ei.b_2.a with
     * its class before constructing.
     */
    public static final class Builder {
        public AppModule appModule;
        public AppComponent appComponent;

        public Builder() {
        }

        public Builder setModule(final AppModule appModuleParam) {
            this.appModule = ei.b_2.b(appModuleParam);
            return this;
        }

        public Builder setDependency(final AppComponent dependency) {
            this.appComponent = ei.b_2.b(dependency);
            return this;
        }

        public Injector build() {
            ei.b_2.a(appModule, AppModule.class);
            ei.b_2.a(appComponent, AppComponent.class);
            return new AppComponentImpl(appModule, appComponent);
        }
    }

    /**
     * Each adapter exposes one AppComponent getter as an rk.a_2. Its only state is the component.
     */
    public static class AccountStateSourceProvider implements rk.a_2<AccountStateSource> {
        public final AppComponent appComponent;

        public AccountStateSourceProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountStateSource get() {
            return ei.b_2.c(appComponent.getAccountStateSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AccountServiceProvider implements rk.a_2<AccountApiService> {
        public final AppComponent appComponent;

        public AccountServiceProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountApiService get() {
            return ei.b_2.c(appComponent.getAccountApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class SocialApiServiceProvider implements rk.a_2<SocialApiService> {
        public final AppComponent appComponent;

        public SocialApiServiceProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SocialApiService get() {
            return ei.b_2.c(appComponent.getSocialApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class TrophyRepositoryProvider implements rk.a_2<TrophyRepository> {
        public final AppComponent appComponent;

        public TrophyRepositoryProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TrophyRepository get() {
            return ei.b_2.c(appComponent.getTrophyRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ConfigProvider implements rk.a_2<AppConfig> {
        public final AppComponent appComponent;

        public ConfigProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppConfig get() {
            return ei.b_2.c(appComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
