/*
 * Builds the object graph for the notification details screen and fills a
 * NotificationDetailsFragment's fields from it. The Builder takes a NotificationDetailsModule and
 * an AppComponent, and both are required. build() passes them to the constructor, which wires the
 * providers in initialize(). Schedulers and the notification repository are fetched from the
 * AppComponent on every request. The use case and the presenter are memoized, so each is made once
 * per component instance, and inject() then sets the fragment's user-actions logger and presenter.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationDetails.di;

import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.LoadNotificationUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.notification.notificationDetails.NotificationDetailsFragment;
import com.pelviria.meseemsapp.modules.account.notification.notificationDetails.NotificationDetailsFragment_MembersInjector;
import com.pelviria.meseemsapp.modules.account.notification.notificationDetails.presenter.NotificationDetailsPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNotificationDetailsComponent implements NotificationDetailsComponent {
  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider;

  /**
   * Wrapped in DoubleCheck, so every get() after the first returns the same use case, and the
   * presenter provider shares that instance.
   */
  private Provider<LoadNotificationUseCase> provideLoadNotificationUseCaseProvider;

  private Provider<NotificationDetailsPresenter> provideNotificationDetailsPresenterProvider;

  /**
   * Kept because injection asks it directly for the analytics logger rather than going through a
   * provider field.
   */
  private final AppComponent appComponent;

  private DaggerNotificationDetailsComponent(
      NotificationDetailsModule notificationDetailsModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(notificationDetailsModuleParam,appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final NotificationDetailsModule notificationDetailsModule,
      final AppComponent appComponentParam) {
    this.executionSchedulersRx2Provider = new com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(appComponentParam);
    this.notificationRepositoryRx2Provider = new com_pelviria_meseemsapp_di_AppComponent_notificationRepositoryRx2(appComponentParam);
    // This must be assigned before the presenter provider is created, because that factory
    // captures this field; if the order were reversed, the presenter factory would hold null.
    this.provideLoadNotificationUseCaseProvider = DoubleCheck.provider(NotificationDetailsModule_ProvideLoadNotificationUseCaseFactory.create(notificationDetailsModule, executionSchedulersRx2Provider, notificationRepositoryRx2Provider));
    this.provideNotificationDetailsPresenterProvider = DoubleCheck.provider(NotificationDetailsModule_ProvideNotificationDetailsPresenterFactory.create(notificationDetailsModule, provideLoadNotificationUseCaseProvider));
  }

  @Override
  public void inject(NotificationDetailsFragment notificationDetailsFragment) {
    injectNotificationDetailsFragment(notificationDetailsFragment);
  }

  private NotificationDetailsFragment injectNotificationDetailsFragment(
      NotificationDetailsFragment instance) {
    // If the AppComponent returns a null logger, checkNotNull throws NullPointerException with
    // this message, so injection fails instead of leaving the field unset.
    NotificationDetailsFragment_MembersInjector.injectUserActionsEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    // Injecting a second fragment through the same component gives it the same presenter, because
    // the provider is memoized.
    NotificationDetailsFragment_MembersInjector.injectPresenter(instance, provideNotificationDetailsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NotificationDetailsModule notificationDetailsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder notificationDetailsModule(
        NotificationDetailsModule notificationDetailsModuleParam) {
      this.notificationDetailsModule = Preconditions.checkNotNull(notificationDetailsModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public NotificationDetailsComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class when a
      // setter was never called, while the setters themselves reject null at once.
      Preconditions.checkBuilderRequirement(notificationDetailsModule, NotificationDetailsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNotificationDetailsComponent(notificationDetailsModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent's schedulers accessor to a Provider with no caching, so each get()
   * calls through again and checks for null.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2 implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      return Preconditions.checkNotNull(appComponent.executionSchedulersRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for the notification repository, null-checked on every get().
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_notificationRepositoryRx2 implements Provider<NotificationRepositoryRx2> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_notificationRepositoryRx2(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotificationRepositoryRx2 get() {
      return Preconditions.checkNotNull(appComponent.notificationRepositoryRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
