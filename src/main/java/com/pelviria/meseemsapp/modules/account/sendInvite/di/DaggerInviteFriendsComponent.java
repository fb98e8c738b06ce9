/*
 * Builds the object graph for the invite-friends screen and injects it into InviteFriendsActivity.
 * A Builder collects the InviteFriendsModule and the parent AppComponent. initialize then wires
 * providers that read shared services from AppComponent into the module's factories. Each use case
 * and the presenter is wrapped in DoubleCheck, so one instance of each exists per component.
 * inject hands the activity that presenter, plus an analytics logger fetched from AppComponent.
 * Both inputs must be set before build(), and each provider must be created before any factory
 * that takes it.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveInvitationCodeUseCase;
import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;
import com.pelviria.domain.usecases.account.UpdateUserUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.sendInvite.InviteFriendsActivity;
import com.pelviria.meseemsapp.modules.account.sendInvite.InviteFriendsActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.account.sendInvite.contracts.InviteFriendsContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerInviteFriendsComponent implements InviteFriendsComponent {

    // Kept after construction only for injectInviteFriendsActivity, which asks it for the
    // analytics logger on every injection. initialize reads the builder's copy instead, so
    // assigning this field after initialize does no harm.
    private final AppComponent appComponent;

    // The AppComponent-backed providers, this one and the similar ones below, cache nothing: each
    // get() calls AppComponent again, so any sharing of these services depends on AppComponent
    // itself.
    private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

    private Provider<SessionRepository2> sessionRepository2Provider;

    private Provider<AccountApiService> accountApiServiceProvider;

    // Memoized through DoubleCheck. In this component only the invitation-code use case reads it,
    // so that use case gets a single UpdateUserUseCase per component.
    private Provider<UpdateUserUseCase> providesUpdateUserUseCaseProvider;

    private Provider<RetrieveInvitationCodeUseCase> providesRetrieveInvitationCodeUseCaseProvider;

    private Provider<SocialApiService> socialApiServiceProvider;

    private Provider<FacebookServiceRx2> facebookServiceRx2Provider;

    private Provider<RetrieveProfileInfoUseCase> providesRetrieveProfileInfoUseCaseProvider;

    // Scoped presenter provider: the first get() builds InviteFriendsPresenter with the View held
    // by the module, and later calls return that same object.
    private Provider<InviteFriendsContract.Actions> providesInviteFriendsPresenterProvider;

    private DaggerInviteFriendsComponent(Builder builder) {
        initialize(builder);
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    // Order matters here. create() receives each provider field's current value, so a provider
    // assigned after the factory that uses it would be passed as null. The AppComponent adapters
    // come first, then UpdateUserUseCase, then RetrieveInvitationCodeUseCase, which needs it. The
    // presenter comes last because it takes both retrieval use cases.
    private void initialize(final Builder builder) {
        this.executionSchedulersRx2Provider =
                new com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(builder.appComponent);

        this.sessionRepository2Provider =
                new com_pelviria_meseemsapp_di_AppComponent_sessionRepository2(builder.appComponent);

        this.accountApiServiceProvider =
                new com_pelviria_meseemsapp_di_AppComponent_accountApiService(builder.appComponent);

        // DoubleCheck lets the wrapped factory run at most once per component, even if get() is
        // called from several threads, so each @PerActivity binding yields one instance.
        this.providesUpdateUserUseCaseProvider =
                DoubleCheck.provider(
                        InviteFriendsModule_ProvidesUpdateUserUseCaseFactory.create(
                                builder.inviteFriendsModule,
                                executionSchedulersRx2Provider,
                                sessionRepository2Provider,
                                accountApiServiceProvider));

        this.providesRetrieveInvitationCodeUseCaseProvider =
                DoubleCheck.provider(
                        InviteFriendsModule_ProvidesRetrieveInvitationCodeUseCaseFactory.create(
                                builder.inviteFriendsModule,
                                executionSchedulersRx2Provider,
                                providesUpdateUserUseCaseProvider,
                                sessionRepository2Provider));

        this.socialApiServiceProvider =
                new com_pelviria_meseemsapp_di_AppComponent_socialApiService(builder.appComponent);

        this.facebookServiceRx2Provider =
                new com_pelviria_meseemsapp_di_AppComponent_facebookServiceRx2(builder.appComponent);

        this.providesRetrieveProfileInfoUseCaseProvider =
                DoubleCheck.provider(
                        InviteFriendsModule_ProvidesRetrieveProfileInfoUseCaseFactory.create(
                                builder.inviteFriendsModule,
                                executionSchedulersRx2Provider,
                                sessionRepository2Provider,
                                socialApiServiceProvider,
                                facebookServiceRx2Provider));

        // For example, the first get() here triggers the invitation-code factory. That factory in
        // turn pulls UpdateUserUseCase, the schedulers and the session repository from their
        // providers. A second get() touches none of them.
        this.providesInviteFriendsPresenterProvider =
                DoubleCheck.provider(
                        InviteFriendsModule_ProvidesInviteFriendsPresenterFactory.create(
                                builder.inviteFriendsModule,
                                providesRetrieveInvitationCodeUseCaseProvider,
                                providesRetrieveProfileInfoUseCaseProvider));
    }

    @Override
    public void inject(InviteFriendsActivity inviteFriendsActivity) {
        injectInviteFriendsActivity(inviteFriendsActivity);
    }

    // Injects in a fixed order: presenter first, then the logger. The logger comes straight from
    // AppComponent on each call, and a null result throws NullPointerException with the given
    // message. Calling inject twice gives the same presenter but fetches the logger again.
    private InviteFriendsActivity injectInviteFriendsActivity(InviteFriendsActivity instance) {
        InviteFriendsActivity_MembersInjector.injectPresenter(
                instance, providesInviteFriendsPresenterProvider.get());
        InviteFriendsActivity_MembersInjector.injectUserActionsEventLogger(
                instance,
                Preconditions.checkNotNull(
                        appComponent.AnalyticsUserActionsLogger(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    // Both dependencies are required: each setter rejects null at once, and build() fails if
    // either one was never set.
    public static final class Builder {
        private InviteFriendsModule inviteFriendsModule;
        private AppComponent appComponent;

        private Builder() {}

        public Builder inviteFriendsModule(InviteFriendsModule inviteFriendsModule) {
            this.inviteFriendsModule = Preconditions.checkNotNull(inviteFriendsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public InviteFriendsComponent build() {
            Preconditions.checkBuilderRequirement(inviteFriendsModule, InviteFriendsModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerInviteFriendsComponent(this);
        }
    }

    // Turns one AppComponent accessor into a Provider; the other nested classes below follow the
    // same pattern for their own service. get() forwards every call, and a null from AppComponent
    // raises NullPointerException instead of reaching a use case.
    private static class com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2
            implements Provider<ExecutionSchedulersRx2> {
        private final AppComponent appComponent;

        com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ExecutionSchedulersRx2 get() {
            return Preconditions.checkNotNull(
                    appComponent.executionSchedulersRx2(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_pelviria_meseemsapp_di_AppComponent_sessionRepository2
            implements Provider<SessionRepository2> {
        private final AppComponent appComponent;

        com_pelviria_meseemsapp_di_AppComponent_sessionRepository2(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SessionRepository2 get() {
            return Preconditions.checkNotNull(
                    appComponent.sessionRepository2(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_pelviria_meseemsapp_di_AppComponent_accountApiService
            implements Provider<AccountApiService> {
        private final AppComponent appComponent;

        com_pelviria_meseemsapp_di_AppComponent_accountApiService(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountApiService get() {
            return Preconditions.checkNotNull(
                    appComponent.accountApiService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_pelviria_meseemsapp_di_AppComponent_socialApiService
            implements Provider<SocialApiService> {
        private final AppComponent appComponent;

        com_pelviria_meseemsapp_di_AppComponent_socialApiService(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SocialApiService get() {
            return Preconditions.checkNotNull(
                    appComponent.socialApiService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_pelviria_meseemsapp_di_AppComponent_facebookServiceRx2
            implements Provider<FacebookServiceRx2> {
        private final AppComponent appComponent;

        com_pelviria_meseemsapp_di_AppComponent_facebookServiceRx2(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FacebookServiceRx2 get() {
            return Preconditions.checkNotNull(
                    appComponent.facebookServiceRx2(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
