package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.LoadOrderUseCase;
import com.pelviria.domain.usecases.loyalty.MarkOrderNotificationAsReadUseCase;
import com.pelviria.domain.usecases.loyalty.ObserveNewOrderNotificationsUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.OrderDetailContract;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.OrderDetailFragment;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.OrderDetailFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the order detail screen. Schedulers, repositories, the account API and the analytics
 * logger come from AppComponent. The use cases and the presenter come from OrderDetailModule.
 */
public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private final AppComponent appComponent;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<OrderRepositoryRx2> orderRepositoryRx2Provider;

  private Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryRx2Provider;

  private Provider<LoadOrderUseCase> providesLoadOrderUserCaseProvider;

  private Provider<ObserveNewOrderNotificationsUseCase>
      providesObserveNewOrderNotificationsUseCaseProvider;

  private Provider<AccountApiService> accountApiServiceProvider;

  private Provider<MarkOrderNotificationAsReadUseCase>
      providesMarkOrderNotificationAsReadUseCaseProvider;

  private Provider<OrderDetailContract.Actions> provideAlertListPresenterProvider;

  private DaggerOrderDetailComponent(
      OrderDetailModule orderDetailModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(orderDetailModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned in dependency order. Each factory receives the provider fields set
   * above it, so moving a line below its first use would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final OrderDetailModule orderDetailModuleParam, final AppComponent appComponentParam) {
    // These AppComponent-backed providers are not cached. Every get() calls appComponent again.
    this.executionSchedulersRx2Provider =
        new com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(appComponentParam);
    this.orderRepositoryRx2Provider =
        new com_pelviria_meseemsapp_di_AppComponent_orderRepositoryRx2(appComponentParam);
    this.orderNotificationRepositoryRx2Provider =
        new com_pelviria_meseemsapp_di_AppComponent_orderNotificationRepositoryRx2(appComponentParam);
    // DoubleCheck caches the first value, so each use case is built at most once per component
    // instance. The presenter receives those same instances.
    this.providesLoadOrderUserCaseProvider = DoubleCheck.provider(OrderDetailModule_ProvidesLoadOrderUserCaseFactory.create(orderDetailModuleParam, executionSchedulersRx2Provider, orderRepositoryRx2Provider, orderNotificationRepositoryRx2Provider));
    this.providesObserveNewOrderNotificationsUseCaseProvider = DoubleCheck.provider(OrderDetailModule_ProvidesObserveNewOrderNotificationsUseCaseFactory.create(orderDetailModuleParam, executionSchedulersRx2Provider, orderNotificationRepositoryRx2Provider));
    this.accountApiServiceProvider =
        new com_pelviria_meseemsapp_di_AppComponent_accountApiService(appComponentParam);
    this.providesMarkOrderNotificationAsReadUseCaseProvider = DoubleCheck.provider(OrderDetailModule_ProvidesMarkOrderNotificationAsReadUseCaseFactory.create(orderDetailModuleParam, executionSchedulersRx2Provider, orderNotificationRepositoryRx2Provider, accountApiServiceProvider));
    // The presenter provider is cached too, so every injection through this component gets the
    // same presenter.
    this.provideAlertListPresenterProvider = DoubleCheck.provider(OrderDetailModule_ProvideAlertListPresenterFactory.create(orderDetailModuleParam, providesLoadOrderUserCaseProvider, providesObserveNewOrderNotificationsUseCaseProvider, providesMarkOrderNotificationAsReadUseCaseProvider));
  }

  @Override
  public void inject(OrderDetailFragment orderDetailFragment) {
    injectOrderDetailFragment(orderDetailFragment);
  }

  private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment instance) {
    // The logger is fetched from appComponent on each injection. A null return throws
    // NullPointerException with this message.
    OrderDetailFragment_MembersInjector.injectUserActionsEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    OrderDetailFragment_MembersInjector.injectPresenter(instance, provideAlertListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      // Null arguments are rejected here with NullPointerException, not later in build().
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both orderDetailModule and appComponent must be set first. A missing one makes build() throw
     * IllegalStateException.
     */
    public OrderDetailComponent build() {
      Preconditions.checkBuilderRequirement(orderDetailModule, OrderDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderDetailComponent(orderDetailModule, appComponent);
    }
  }

  /**
   * Turns an AppComponent method into a Provider. A null result throws NullPointerException with
   * the message below.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2
      implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      return Preconditions.checkNotNull(appComponent.executionSchedulersRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_pelviria_meseemsapp_di_AppComponent_orderRepositoryRx2
      implements Provider<OrderRepositoryRx2> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_orderRepositoryRx2(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderRepositoryRx2 get() {
      return Preconditions.checkNotNull(appComponent.orderRepositoryRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_pelviria_meseemsapp_di_AppComponent_orderNotificationRepositoryRx2
      implements Provider<OrderNotificationRepositoryRx2> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_orderNotificationRepositoryRx2(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderNotificationRepositoryRx2 get() {
      return Preconditions.checkNotNull(appComponent.orderNotificationRepositoryRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_pelviria_meseemsapp_di_AppComponent_accountApiService implements Provider<AccountApiService>
  {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_accountApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountApiService get() {
      return Preconditions.checkNotNull(appComponent.accountApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
