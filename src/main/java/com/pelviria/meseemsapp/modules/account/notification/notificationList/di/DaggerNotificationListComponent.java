/*
 * Assembles the object graph for the notification list screen and fills a
 * NotificationListFragment's fields from it. The Builder collects a NotificationListModule and an
 * AppComponent, and build() passes both to the constructor. The constructor calls initialize(),
 * which wires providers but creates no domain object yet. Three small adapter providers fetch the
 * scheduler, repository and API service from the AppComponent. The module's factories turn these
 * into four use cases and then a presenter, and each of those five is memoized with DoubleCheck.
 * Objects are built only on the first inject(), and later injects through the same component
 * instance reuse the same presenter and use cases.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.MarkAllNotificationsAsReadUseCase;
import com.pelviria.domain.usecases.account.MarkNotificationAsReadUseCase;
import com.pelviria.domain.usecases.account.ObserveNotificationListUseCase;
import com.pelviria.domain.usecases.account.RetrieveNotificationsUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.NotificationListFragment;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.NotificationListFragment_MembersInjector;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.presenter.NotificationListContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNotificationListComponent implements NotificationListComponent {
  /**
   * These three adapter providers go back to appComponent on every get() and cache nothing. They
   * are read only when a use case is first built.
   */
  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider;

  /**
   * Each use-case provider is wrapped in DoubleCheck in initialize(). The first get() builds the
   * use case and caches it, so the presenter and any later lookup share one instance per
   * component.
   */
  private Provider<ObserveNotificationListUseCase> provideObserverNotificationListUseCaseProvider;

  private Provider<AccountApiService> accountApiServiceProvider;

  private Provider<RetrieveNotificationsUseCase> providesRetrieveNotificationsUseCaseProvider;

  private Provider<MarkNotificationAsReadUseCase> providesMarkNotificationAsReadUseCaseProvider;

  private Provider<MarkAllNotificationsAsReadUseCase> providesMarkAllNotificationAsReadUseCaseProvider;

  /**
   * The fragment receives the presenter this provider caches. That presenter is bound to the view
   * held by the module given to the builder.
   */
  private Provider<NotificationListContract.Actions> provideNotificationListPresenterProvider;

  /**
   * The component keeps appComponent itself, not only the adapters, because inject looks up the
   * event logger directly on it.
   */
  private final AppComponent appComponent;

  private DaggerNotificationListComponent(
      NotificationListModule notificationListModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // initialize() runs before the constructor returns, so every provider field is set before
    // build() hands the component out.
    initialize(notificationListModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each factory's create() stores the provider fields as they
   * stand at that moment. If a dependency were assigned after its factory, the factory would hold
   * null and fail on get(). The presenter provider therefore comes last, because it takes all four
   * use-case providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final NotificationListModule notificationListModuleParam,
      final AppComponent appComponentParam) {
    this.executionSchedulersRx2Provider = new AppComponentExecutionSchedulersRx2Provider(
        appComponentParam);
    this.notificationRepositoryRx2Provider = new AppComponentNotificationRepositoryRx2Provider(
        appComponentParam);
    this.provideObserverNotificationListUseCaseProvider =
        DoubleCheck.provider(
            NotificationListModule_ProvideObserverNotificationListUseCaseFactory
                .create(notificationListModuleParam, executionSchedulersRx2Provider,
                    notificationRepositoryRx2Provider));
    this.accountApiServiceProvider = new AppComponentAccountApiServiceProvider(
        appComponentParam);
    this.providesRetrieveNotificationsUseCaseProvider =
        DoubleCheck.provider(
            NotificationListModule_ProvidesRetrieveNotificationsUseCaseFactory.create(
                notificationListModuleParam,
                executionSchedulersRx2Provider,
                accountApiServiceProvider,
                notificationRepositoryRx2Provider));
    this.providesMarkNotificationAsReadUseCaseProvider =
        DoubleCheck.provider(
            NotificationListModule_ProvidesMarkNotificationAsReadUseCaseFactory.create(
                notificationListModuleParam,
                executionSchedulersRx2Provider,
                accountApiServiceProvider,
                notificationRepositoryRx2Provider));
    this.providesMarkAllNotificationAsReadUseCaseProvider =
        DoubleCheck.provider(
            NotificationListModule_ProvidesMarkAllNotificationAsReadUseCaseFactory.create(
                notificationListModuleParam,
                executionSchedulersRx2Provider,
                notificationRepositoryRx2Provider,
                accountApiServiceProvider));
    this.provideNotificationListPresenterProvider =
        DoubleCheck.provider(
            NotificationListModule_ProvideNotificationListPresenterFactory.create(
                notificationListModuleParam,
                provideObserverNotificationListUseCaseProvider,
                providesRetrieveNotificationsUseCaseProvider,
                providesMarkNotificationAsReadUseCaseProvider,
                providesMarkAllNotificationAsReadUseCaseProvider));
  }

  @Override
  public void inject(NotificationListFragment notificationListFragment) {
    injectNotificationListFragment(notificationListFragment);
  }

  private NotificationListFragment injectNotificationListFragment(
      NotificationListFragment instance) {
    // The first call cascades: the presenter factory calls get() on the four use-case providers,
    // and each of those pulls its dependencies from appComponent. Later calls return the cached
    // presenter without touching appComponent.
    NotificationListFragment_MembersInjector.injectPresenter(
        instance, provideNotificationListPresenterProvider.get());
    // The logger is not cached; it is asked of appComponent on every inject. A null result throws
    // NullPointerException with this message instead of leaving the field null.
    NotificationListFragment_MembersInjector.injectUserActionsEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.AnalyticsUserActionsLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The constructor is private, so instances come only from builder(). Both setters must be called
   * before build().
   */
  public static final class Builder {
    private NotificationListModule notificationListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public NotificationListComponent build() {
      // A missing module or app component is reported here as an IllegalStateException naming the
      // class. Without this check it would surface later as a null dependency.
      if (notificationListModule == null) {
        throw new IllegalStateException(
            NotificationListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationListComponent(notificationListModule, appComponent);
    }

    public Builder notificationListModule(NotificationListModule notificationListModule) {
      // A null argument throws NullPointerException at once, so build() only has to catch setters
      // that were never called.
      this.notificationListModule = Preconditions.checkNotNull(notificationListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps appComponent.executionSchedulersRx2() as a Provider so the module factories can take it.
   * The two adapters below follow the same pattern for the repository and the API service.
   */
  private static class AppComponentExecutionSchedulersRx2Provider
      implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    AppComponentExecutionSchedulersRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      // Each call goes back to appComponent. A null result throws NullPointerException instead of
      // passing null into a use case.
      return Preconditions.checkNotNull(
          appComponent.executionSchedulersRx2(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentNotificationRepositoryRx2Provider
      implements Provider<NotificationRepositoryRx2> {
    private final AppComponent appComponent;

    AppComponentNotificationRepositoryRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotificationRepositoryRx2 get() {
      return Preconditions.checkNotNull(
          appComponent.notificationRepositoryRx2(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentAccountApiServiceProvider
      implements Provider<AccountApiService> {
    private final AppComponent appComponent;

    AppComponentAccountApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountApiService get() {
      return Preconditions.checkNotNull(
          appComponent.accountApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
