/*
 * Assembles the services that push-notification handler objects need and sets them into those
 * objects' fields on request. A Builder gathers an AppComponent, which is required, and a
 * NotificationModule, which defaults to a new instance; the constructor keeps the AppComponent and
 * wires every provider in initialize before any injection can happen. Repositories, API services
 * and schedulers are fetched from the AppComponent through small wrappers that reject null, while
 * use cases and sync services come from NotificationModule factories wrapped in DoubleCheck, so
 * each is built once per component and then shared. Each inject overload passes its target to a
 * private helper that sets the target's fields through its MembersInjector.
 */
package com.pelviria.meseemsapp.services.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.services.AlertsSyncService;
import com.pelviria.domain.services.EvaluateSyncService;
import com.pelviria.domain.services.NotificationSyncService;
import com.pelviria.domain.services.OrderSyncService;
import com.pelviria.domain.services.ProfileSyncService;
import com.pelviria.domain.services.TrophySyncService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveAlertsUseCase;
import com.pelviria.domain.usecases.account.RetrieveNotificationsUseCase;
import com.pelviria.domain.usecases.account.UpdateTrophiesUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateOrderListUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncAlertsDataNotification;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncAlertsDataNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncEvaluateDataNotification;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncEvaluateDataNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncNotificationsDataNotification;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncNotificationsDataNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncProfileDataNotification;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncProfileDataNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncSurveyDataNotification;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncSurveyDataNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncTrophiesDataNotification;
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncTrophiesDataNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.loyalty.NewOrderNotification;
import com.pelviria.meseemsapp.services.messaging.notification.loyalty.NewOrderNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.loyalty.NewRewardNotification;
import com.pelviria.meseemsapp.services.messaging.notification.loyalty.NewRewardNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.profile.NewAlertNotification;
import com.pelviria.meseemsapp.services.messaging.notification.profile.NewAlertNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.profile.NewAppNotification;
import com.pelviria.meseemsapp.services.messaging.notification.profile.NewAppNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.profile.NewAppUserTrophyNotification;
import com.pelviria.meseemsapp.services.messaging.notification.profile.NewAppUserTrophyNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.social.NewFollowerNotification;
import com.pelviria.meseemsapp.services.messaging.notification.social.NewFollowerNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPostCommentNotification;
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPostCommentNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPostReplyNotification;
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPostReplyNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPostUpvoteNotification;
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPostUpvoteNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPublicationNotification;
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPublicationNotification_MembersInjector;
import com.pelviria.meseemsapp.services.messaging.notification.survey.NewAppUserSurveyNotification;
import com.pelviria.meseemsapp.services.messaging.notification.survey.NewAppUserSurveyNotification_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances exist only through Builder.build, and all provider fields are assigned inside the
 * constructor, so every inject call sees a fully wired graph. Nothing is created until a
 * provider's get() runs, which happens the first time a target that needs it is injected.
 */
public final class DaggerNotificationComponent implements NotificationComponent {
  /**
   * Memoized, and the most shared provider: eight targets (new alert, trophy, post reply, comment,
   * upvote, follower, publication and alert-sync notifications) all receive the same
   * AlertsSyncService instance from one component.
   */
  private Provider<AlertsSyncService> providesAlertsSyncServiceProvider;

  /**
   * This and the other plain AppComponent wrappers below are not memoized here, so each get() asks
   * the AppComponent again; whether the same object comes back depends on the AppComponent.
   */
  private Provider<AlertRepositoryRx2> alertRepositoryRxProvider;

  /**
   * Passed to six factories (alerts, profile, trophies, notifications, order list and evaluate),
   * making it the most widely used input.
   */
  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  /**
   * Passed to five factories: the alerts, notifications and trophies use cases, and the profile
   * and evaluate sync services.
   */
  private Provider<AccountApiService> accountApiServiceProvider;

  private Provider<RetrieveAlertsUseCase> providesRetrieveAlertsUseCaseProvider;

  /**
   * Memoized and shared by the reward, order and profile-sync targets, so those three receive one
   * ProfileSyncService per component.
   */
  private Provider<ProfileSyncService> providesProfileSyncServiceProvider;

  private Provider<SessionRepository2> sessionRepository2Provider;

  private Provider<TrophySyncService> providesTrophySyncServiceProvider;

  private Provider<TrophyRepositoryRx2> trophyRepositoryRx2Provider;

  private Provider<UpdateTrophiesUseCase> provideUpdateTrophiesUseCaseProvider;

  private Provider<NotificationSyncService> providesNotificationSyncServiceProvider;

  private Provider<RetrieveNotificationsUseCase> providesRetrieveNotificationsUseCaseProvider;

  private Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider;

  private Provider<OrderSyncService> providesOrderSyncServiceProvider;

  private Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  private Provider<UpdateOrderListUseCase> providesUpdateOrderListUseCaseProvider;

  private Provider<OrderRepositoryRx2> orderRepositoryRx2Provider;

  private Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryRx2Provider;

  /**
   * Built from the same three inputs as the profile sync service, but through its own factory and
   * its own DoubleCheck, so it is a separate object with its own single instance.
   */
  private Provider<EvaluateSyncService> providesEvaluateSyncServiceProvider;

  /**
   * Kept as a field only for the two survey helpers, which call retrieveScheduledSurveysService
   * directly instead of going through a provider field.
   */
  private final AppComponent appComponent;

  /**
   * The AppComponent field is set first, but initialize reads the builder's copy, so both see the
   * same value; Builder.build has already checked that it is not null.
   */
  private DaggerNotificationComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory's create call receives the current value of the provider
   * fields passed to it, so any field used as an argument must be assigned above that call.
   * Moving, say, the alert repository wrapper below the retrieve-alerts factory would hand that
   * factory null, and the failure would only show on the first injection that needs it.
   */
  private void initialize(final Builder builder) {
    this.executionSchedulersRx2Provider =
        new Provider<ExecutionSchedulersRx2>() {
          // Reads the AppComponent once, when the wrapper is created, and then uses that value on
          // every get().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ExecutionSchedulersRx2 get() {
            // A null result from the AppComponent throws a NullPointerException with this message
            // at get() time, which means during an injection, not when the component is built.
            return Preconditions.checkNotNull(
                appComponent.executionSchedulersRx2(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.alertRepositoryRxProvider =
        new Provider<AlertRepositoryRx2>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AlertRepositoryRx2 get() {
            return Preconditions.checkNotNull(
                appComponent.alertRepositoryRx(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.accountApiServiceProvider =
        new Provider<AccountApiService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AccountApiService get() {
            return Preconditions.checkNotNull(
                appComponent.accountApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck.provider memoizes the factory: the first get() builds the use case and each
    // later get() returns that same object, with locking so concurrent first calls still yield a
    // single instance.
    this.providesRetrieveAlertsUseCaseProvider =
        DoubleCheck.provider(
            NotificationModule_ProvidesRetrieveAlertsUseCaseFactory.create(
                builder.notificationModule,
                executionSchedulersRx2Provider,
                alertRepositoryRxProvider,
                accountApiServiceProvider));

    // The alerts sync service depends only on the memoized retrieve-alerts use case, so building
    // it pulls in the schedulers, the alert repository and the account API on first use.
    this.providesAlertsSyncServiceProvider =
        DoubleCheck.provider(
            NotificationModule_ProvidesAlertsSyncServiceFactory.create(
                builder.notificationModule, providesRetrieveAlertsUseCaseProvider));

    this.sessionRepository2Provider =
        new Provider<SessionRepository2>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SessionRepository2 get() {
            return Preconditions.checkNotNull(
                appComponent.sessionRepository2(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes its inputs in the order session repository, account API, schedulers; the evaluate sync
    // service below receives the same three in the same order.
    this.providesProfileSyncServiceProvider =
        DoubleCheck.provider(
            NotificationModule_ProvidesProfileSyncServiceFactory.create(
                builder.notificationModule,
                sessionRepository2Provider,
                accountApiServiceProvider,
                executionSchedulersRx2Provider));

    this.trophyRepositoryRx2Provider =
        new Provider<TrophyRepositoryRx2>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TrophyRepositoryRx2 get() {
            return Preconditions.checkNotNull(
                appComponent.trophyRepositoryRx2(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The trophies use case gets schedulers, account API and trophy repository, and then feeds the
    // trophy sync service below.
    this.provideUpdateTrophiesUseCaseProvider =
        DoubleCheck.provider(
            NotificationModule_ProvideUpdateTrophiesUseCaseFactory.create(
                builder.notificationModule,
                executionSchedulersRx2Provider,
                accountApiServiceProvider,
                trophyRepositoryRx2Provider));

    this.providesTrophySyncServiceProvider =
        DoubleCheck.provider(
            NotificationModule_ProvidesTrophySyncServiceFactory.create(
                builder.notificationModule, provideUpdateTrophiesUseCaseProvider));

    this.notificationRepositoryRx2Provider =
        new Provider<NotificationRepositoryRx2>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NotificationRepositoryRx2 get() {
            return Preconditions.checkNotNull(
                appComponent.notificationRepositoryRx2(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same shape as the alerts chain: schedulers, a repository and the account API go into a use
    // case, which then feeds one memoized sync service.
    this.providesRetrieveNotificationsUseCaseProvider =
        DoubleCheck.provider(
            NotificationModule_ProvidesRetrieveNotificationsUseCaseFactory.create(
                builder.notificationModule,
                executionSchedulersRx2Provider,
                notificationRepositoryRx2Provider,
                accountApiServiceProvider));

    // Shared by the new-app and notification-sync targets.
    this.providesNotificationSyncServiceProvider =
        DoubleCheck.provider(
            NotificationModule_ProvidesNotificationSyncServiceFactory.create(
                builder.notificationModule, providesRetrieveNotificationsUseCaseProvider));

    // The loyalty API and the two order repositories below are used only by the order chain.
    this.loyaltyApiServiceProvider =
        new Provider<LoyaltyApiService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LoyaltyApiService get() {
            return Preconditions.checkNotNull(
                appComponent.loyaltyApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepositoryRx2Provider =
        new Provider<OrderRepositoryRx2>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepositoryRx2 get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepositoryRx2(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderNotificationRepositoryRx2Provider =
        new Provider<OrderNotificationRepositoryRx2>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderNotificationRepositoryRx2 get() {
            return Preconditions.checkNotNull(
                appComponent.orderNotificationRepositoryRx2(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The widest factory in the graph, with four inputs; the order repository wrapper given here
    // is also passed to the order sync service below.
    this.providesUpdateOrderListUseCaseProvider =
        DoubleCheck.provider(
            NotificationModule_ProvidesUpdateOrderListUseCaseFactory.create(
                builder.notificationModule,
                executionSchedulersRx2Provider,
                loyaltyApiServiceProvider,
                orderRepositoryRx2Provider,
                orderNotificationRepositoryRx2Provider));

    // The order sync service receives the order repository twice, once inside the use case and
    // once directly; because that wrapper is not memoized, each use makes a separate AppComponent
    // call.
    this.providesOrderSyncServiceProvider =
        DoubleCheck.provider(
            NotificationModule_ProvidesOrderSyncServiceFactory.create(
                builder.notificationModule,
                providesUpdateOrderListUseCaseProvider,
                orderRepositoryRx2Provider));

    // Assigned last; none of the other providers depend on it.
    this.providesEvaluateSyncServiceProvider =
        DoubleCheck.provider(
            NotificationModule_ProvidesEvaluateSyncServiceFactory.create(
                builder.notificationModule,
                sessionRepository2Provider,
                accountApiServiceProvider,
                executionSchedulersRx2Provider));
  }

  /**
   * This and the sixteen overloads below are chosen at compile time by the argument's declared
   * type, so a target must be passed as its concrete class for its own fields to be set.
   */
  @Override
  public void inject(NewAlertNotification target) {
    injectNewAlertNotification(target);
  }

  @Override
  public void inject(NewRewardNotification target) {
    injectNewRewardNotification(target);
  }

  @Override
  public void inject(NewAppUserTrophyNotification target) {
    injectNewAppUserTrophyNotification(target);
  }

  @Override
  public void inject(NewPostReplyNotification target) {
    injectNewPostReplyNotification(target);
  }

  @Override
  public void inject(NewPostCommentNotification target) {
    injectNewPostCommentNotification(target);
  }

  @Override
  public void inject(NewPostUpvoteNotification target) {
    injectNewPostUpvoteNotification(target);
  }

  @Override
  public void inject(NewAppNotification target) {
    injectNewAppNotification(target);
  }

  @Override
  public void inject(NewOrderNotification target) {
    injectNewOrderNotification(target);
  }

  @Override
  public void inject(NewAppUserSurveyNotification target) {
    injectNewAppUserSurveyNotification(target);
  }

  @Override
  public void inject(SyncSurveyDataNotification target) {
    injectSyncSurveyDataNotification(target);
  }

  @Override
  public void inject(NewFollowerNotification target) {
    injectNewFollowerNotification(target);
  }

  @Override
  public void inject(NewPublicationNotification target) {
    injectNewPublicationNotification(target);
  }

  @Override
  public void inject(SyncTrophiesDataNotification target) {
    injectSyncTrophiesDataNotification(target);
  }

  @Override
  public void inject(SyncProfileDataNotification target) {
    injectSyncProfileDataNotification(target);
  }

  @Override
  public void inject(SyncAlertsDataNotification target) {
    injectSyncAlertsDataNotification(target);
  }

  @Override
  public void inject(SyncNotificationsDataNotification target) {
    injectSyncNotificationsDataNotification(target);
  }

  @Override
  public void inject(SyncEvaluateDataNotification target) {
    injectSyncEvaluateDataNotification(target);
  }

  /**
   * Sets the field and returns the same instance; the inject overloads ignore the return value.
   */
  private NewAlertNotification injectNewAlertNotification(NewAlertNotification instance) {
    NewAlertNotification_MembersInjector.injectSyncService(
        instance, providesAlertsSyncServiceProvider.get());
    return instance;
  }

  /**
   * A reward notification gets the profile sync service, not a loyalty or order service.
   */
  private NewRewardNotification injectNewRewardNotification(NewRewardNotification instance) {
    NewRewardNotification_MembersInjector.injectSyncService(
        instance, providesProfileSyncServiceProvider.get());
    return instance;
  }

  /**
   * Sets two fields. The alerts service is set first, so if the trophy chain fails on a null from
   * the AppComponent, the alerts field is already filled on the target.
   */
  private NewAppUserTrophyNotification injectNewAppUserTrophyNotification(
      NewAppUserTrophyNotification instance) {
    NewAppUserTrophyNotification_MembersInjector.injectAlertsSyncService(
        instance, providesAlertsSyncServiceProvider.get());
    NewAppUserTrophyNotification_MembersInjector.injectTrophySyncService(
        instance, providesTrophySyncServiceProvider.get());
    return instance;
  }

  /**
   * The reply, comment, upvote, follower and publication helpers are identical apart from the
   * target type, and all share the one alerts sync service.
   */
  private NewPostReplyNotification injectNewPostReplyNotification(
      NewPostReplyNotification instance) {
    NewPostReplyNotification_MembersInjector.injectSyncService(
        instance, providesAlertsSyncServiceProvider.get());
    return instance;
  }

  private NewPostCommentNotification injectNewPostCommentNotification(
      NewPostCommentNotification instance) {
    NewPostCommentNotification_MembersInjector.injectSyncService(
        instance, providesAlertsSyncServiceProvider.get());
    return instance;
  }

  private NewPostUpvoteNotification injectNewPostUpvoteNotification(
      NewPostUpvoteNotification instance) {
    NewPostUpvoteNotification_MembersInjector.injectSyncService(
        instance, providesAlertsSyncServiceProvider.get());
    return instance;
  }

  /**
   * Gets the memoized notification sync service, the same instance the notification-sync target
   * receives.
   */
  private NewAppNotification injectNewAppNotification(NewAppNotification instance) {
    NewAppNotification_MembersInjector.injectNotificationSyncService(
        instance, providesNotificationSyncServiceProvider.get());
    return instance;
  }

  /**
   * Profile sync is set before order sync. On the first call this builds the order chain: the
   * order-list use case and the loyalty API and order repositories behind it.
   */
  private NewOrderNotification injectNewOrderNotification(NewOrderNotification instance) {
    NewOrderNotification_MembersInjector.injectProfileSyncService(
        instance, providesProfileSyncServiceProvider.get());
    NewOrderNotification_MembersInjector.injectOrderSyncService(
        instance, providesOrderSyncServiceProvider.get());
    return instance;
  }

  private NewAppUserSurveyNotification injectNewAppUserSurveyNotification(
      NewAppUserSurveyNotification instance) {
    // Not cached by this component: each injection calls the AppComponent again, and a null result
    // throws a NullPointerException right here.
    NewAppUserSurveyNotification_MembersInjector.injectSyncSurvey(
        instance, Preconditions.checkNotNull(appComponent.retrieveScheduledSurveysService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same lookup as the survey helper above, so both survey targets depend on whatever the
   * AppComponent returns on each call.
   */
  private SyncSurveyDataNotification injectSyncSurveyDataNotification(SyncSurveyDataNotification instance) {
    SyncSurveyDataNotification_MembersInjector.injectSyncSurvey(
        instance, Preconditions.checkNotNull(appComponent.retrieveScheduledSurveysService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewFollowerNotification injectNewFollowerNotification(NewFollowerNotification instance) {
    NewFollowerNotification_MembersInjector.injectSyncService(
        instance, providesAlertsSyncServiceProvider.get());
    return instance;
  }

  private NewPublicationNotification injectNewPublicationNotification(
      NewPublicationNotification instance) {
    NewPublicationNotification_MembersInjector.injectSyncService(
        instance, providesAlertsSyncServiceProvider.get());
    return instance;
  }

  /**
   * Shares the trophy sync service with the trophy notification target.
   */
  private SyncTrophiesDataNotification injectSyncTrophiesDataNotification(
      SyncTrophiesDataNotification instance) {
    SyncTrophiesDataNotification_MembersInjector.injectTrophySyncService(
        instance, providesTrophySyncServiceProvider.get());
    return instance;
  }

  /**
   * Shares the profile sync service with the reward and order targets.
   */
  private SyncProfileDataNotification injectSyncProfileDataNotification(
      SyncProfileDataNotification instance) {
    SyncProfileDataNotification_MembersInjector.injectProfileSyncService(
        instance, providesProfileSyncServiceProvider.get());
    return instance;
  }

  /**
   * The injector method here is named injectAlertSyncService, unlike the injectSyncService used by
   * the other alert-based targets.
   */
  private SyncAlertsDataNotification injectSyncAlertsDataNotification(
      SyncAlertsDataNotification instance) {
    SyncAlertsDataNotification_MembersInjector.injectAlertSyncService(
        instance, providesAlertsSyncServiceProvider.get());
    return instance;
  }

  /**
   * Shares the notification sync service with the new-app target.
   */
  private SyncNotificationsDataNotification injectSyncNotificationsDataNotification(
      SyncNotificationsDataNotification instance) {
    SyncNotificationsDataNotification_MembersInjector.injectNotificationSyncService(
        instance, providesNotificationSyncServiceProvider.get());
    return instance;
  }

  /**
   * The only target that uses the evaluate sync service, so that chain is built only when this
   * helper first runs.
   */
  private SyncEvaluateDataNotification injectSyncEvaluateDataNotification(
      SyncEvaluateDataNotification instance) {
    SyncEvaluateDataNotification_MembersInjector.injectEvaluateSyncService(
        instance, providesEvaluateSyncServiceProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs for the component; the constructor is private, so the static builder()
   * method is the only way to get one.
   */
  public static final class Builder {
    private NotificationModule notificationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call creates a new component with its own memoized services, so two builds from one
     * Builder share no DoubleCheck instances. Example: with only appComponent set, a new
     * NotificationModule is created and kept on the Builder, so a second build reuses that module.
     */
    public NotificationComponent build() {
      // A missing module is filled in with a default instance before the AppComponent check.
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      // With no AppComponent, build throws IllegalStateException with the AppComponent's canonical
      // name followed by " must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationComponent(this);
    }

    /**
     * A null argument throws a NullPointerException right away, so passing null cannot be used to
     * fall back to the default module; returns the Builder for chaining.
     */
    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    /**
     * Rejects null right away, in the same way as the module setter; the last value set before
     * build is the one the component uses.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
