/*
 * Wires the account, social and sync objects for TrophyFragment injection from an AppModule and an
 * AppComponent. Five adapter classes turn AppComponent getters into Providers; the module-backed
 * factories are wrapped in DoubleCheck.provider, so Choice, LocalAccountSource,
 * RemoteAccountSource, SocialRepository and SyncPresenter are each built once per AppComponentImpl
 * on first use. Builder collects both inputs, the constructor calls initialize to assign every
 * provider field, and inject fills a fragment with a repository from AppComponent and the shared
 * SyncPresenter.
 */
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
import scheduling.AppConfig;
import account.AccountStateSource;
import account.TrophyRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class AppComponentImpl implements Injector {
    public final AppComponent appComponent;
    /**
     * Provider fields stay null until initialize runs, which the constructor does before
     * returning.
     */
    public Provider<AppConfig> appConfigProvider;
    public Provider<AccountApiService> accountApiServiceProvider;
    public Provider<TrophyRepository> trophyRepositoryProvider;
    public Provider<Choice> accountRepositoryProvider;
    public Provider<LocalAccountSource> localAccountSourceProvider;
    public Provider<RemoteAccountSource> remoteAccountSourceProvider;
    public Provider<AccountStateSource> accountStateSourceProvider;
    public Provider<SocialApiService> socialApiServiceProvider;
    public Provider<SocialRepository> socialRepositoryProvider;
    public Provider<SyncPresenter> syncManagerProvider;
    public AppComponentImpl(final AppModule appModuleParam,final AppComponent appComponent) {
        this.appComponent = appComponent
        
        ;initialize(appModuleParam, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(final TrophyFragment trophy) {
        // Delegates to injectTrophyFragment, dropping its return value.
        injectTrophyFragment(trophy);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppModule appModuleParam, final AppComponent appComponent) {
        // These adapter providers are not wrapped by DoubleCheck.provider. Each get() calls appComponent
        // again.
        this.appConfigProvider = new ConfigProvider(appComponent);
        this.accountApiServiceProvider = new AccountServiceProvider(appComponent);
        this.trophyRepositoryProvider = new TrophyRepositoryProvider(appComponent);
        // DoubleCheck.provider caches the first get() result and returns that same object on later
        // calls.
        this.accountRepositoryProvider = DoubleCheck.provider(AccountRepositoryFactory.create(appModuleParam, appConfigProvider, accountApiServiceProvider, trophyRepositoryProvider));
        this.localAccountSourceProvider = DoubleCheck.provider(LocalAccountSourceFactory.create(appModuleParam, appConfigProvider, trophyRepositoryProvider));
        this.remoteAccountSourceProvider = DoubleCheck.provider(RemoteAccountSourceFactory.create(appModuleParam, appConfigProvider, accountApiServiceProvider, trophyRepositoryProvider));
        // Assigned after the account factories because only SocialRepositoryFactory on the next
        // line needs it.
        this.accountStateSourceProvider = new AccountStateSourceProvider(appComponent);
        this.socialApiServiceProvider = new SocialApiServiceProvider(appComponent);
        this.socialRepositoryProvider = DoubleCheck.provider(SocialRepositoryFactory.create(appModuleParam, appConfigProvider, accountStateSourceProvider, socialApiServiceProvider));
        // Last because it takes four of the cached providers assigned above; its own DoubleCheck
        // makes one SyncPresenter for all injections.
        this.syncManagerProvider = DoubleCheck.provider(SyncManagerFactory.create(appModuleParam, accountRepositoryProvider, localAccountSourceProvider, remoteAccountSourceProvider, socialRepositoryProvider));
    }

    public final TrophyFragment injectTrophyFragment(final TrophyFragment instance) {
        // The repository is fetched straight from appComponent on each injection rather than
        // through a provider field. It passes through Preconditions.checkNotNull with the null-result message.
        TrophyFragmentAccessor.setRepository(instance, Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method"));
        // syncManagerProvider is cached, so every fragment injected through this instance gets the
        // same SyncPresenter, built on the first injection.
        TrophyFragmentAccessor.setPresenter(instance, syncManagerProvider.get());
        return instance;
    }

    /**
     * Both setModule and setDependency must be called. build passes each field to Preconditions.checkBuilderRequirement with
     * its class before constructing.
     */
    public static final class Builder {
        public AppModule appModule;
        public AppComponent appComponent;

        public Builder() {
        }

        public Builder setModule(final AppModule appModuleParam) {
            // A null module is rejected here at set time, not deferred to build.
            this.appModule = Preconditions.checkNotNull(appModuleParam);
            return this;
        }

        public Builder setDependency(final AppComponent dependency) {
            this.appComponent = Preconditions.checkNotNull(dependency);
            return this;
        }

        public Injector build() {
            // Fails when setModule was never called; the null check in setModule does not cover an
            // omitted call.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new AppComponentImpl(appModule, appComponent);
        }
    }

    /**
     * Each adapter exposes one AppComponent getter as an Provider. Its only state is the component.
     */
    public static class AccountStateSourceProvider implements Provider<AccountStateSource> {
        public final AppComponent appComponent;

        public AccountStateSourceProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountStateSource get() {
            return Preconditions.checkNotNull(appComponent.getAccountStateSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AccountServiceProvider implements Provider<AccountApiService> {
        public final AppComponent appComponent;

        public AccountServiceProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountApiService get() {
            return Preconditions.checkNotNull(appComponent.getAccountApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class SocialApiServiceProvider implements Provider<SocialApiService> {
        public final AppComponent appComponent;

        public SocialApiServiceProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SocialApiService get() {
            return Preconditions.checkNotNull(appComponent.getSocialApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class TrophyRepositoryProvider implements Provider<TrophyRepository> {
        public final AppComponent appComponent;

        public TrophyRepositoryProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TrophyRepository get() {
            return Preconditions.checkNotNull(appComponent.getTrophyRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ConfigProvider implements Provider<AppConfig> {
        public final AppComponent appComponent;

        public ConfigProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppConfig get() {
            return Preconditions.checkNotNull(appComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
