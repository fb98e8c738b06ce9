/*
 * Dagger component for the order list screen. Its Builder collects an OrderListModule and an
 * AppComponent, initialize wires the provider graph, and inject fills OrderListFragment's
 * presenter and analytics logger. Schedulers, repositories and the API service are fetched from
 * AppComponent on every request. The two use cases and the presenter are wrapped in DoubleCheck,
 * so one component creates each of them at most once and reuses it.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist.di;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.ObserveUnreadOrderNotificationCountUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateAndLoadOrderListUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.OrderListContract;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.OrderListFragment;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.OrderListFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerOrderListComponent implements OrderListComponent {
  /**
   * Kept after initialize because injection reads the analytics logger directly from it.
   */
  private final AppComponent appComponent;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<OrderRepositoryRx2> orderRepositoryRx2Provider;

  private Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryRx2Provider;

  private Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  private Provider<UpdateAndLoadOrderListUseCase> providesUpdateAndLoadOrderListUseCaseProvider;

  private Provider<ObserveUnreadOrderNotificationCountUseCase>
      providesObserveUnreadOrderNotificationCountUseCaseProvider;

  private Provider<OrderListContract.Actions> providesOrderListPresenterProvider;

  private DaggerOrderListComponent(OrderListModule orderListModuleParam, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(orderListModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final OrderListModule orderListModuleParam, final AppComponent appComponent) {
    // Order matters here: each factory receives provider references when it is created, so a
    // provider must be assigned before any factory that takes it, or that factory would hold null.
    this.executionSchedulersRx2Provider =
        new ExecutionSchedulersRx2Provider(appComponent);
    this.orderRepositoryRx2Provider = new OrderRepositoryRx2Provider(appComponent);
    this.orderNotificationRepositoryRx2Provider =
        new OrderNotificationRepositoryRx2Provider(appComponent);
    this.loyaltyApiServiceProvider = new LoyaltyApiServiceProvider(appComponent);
    // DoubleCheck keeps the first result, so every request on this component returns the same use
    // case instance.
    this.providesUpdateAndLoadOrderListUseCaseProvider =
        DoubleCheck.provider(
            OrderListModule_ProvidesUpdateAndLoadOrderListUseCaseFactory.create(
                orderListModuleParam,
                executionSchedulersRx2Provider,
                orderRepositoryRx2Provider,
                orderNotificationRepositoryRx2Provider,
                loyaltyApiServiceProvider));
    this.providesObserveUnreadOrderNotificationCountUseCaseProvider =
        DoubleCheck.provider(
            OrderListModule_ProvidesObserveUnreadOrderNotificationCountUseCaseFactory.create(
                orderListModuleParam,
                executionSchedulersRx2Provider,
                orderNotificationRepositoryRx2Provider));
    // The presenter is built from the two cached use cases plus the view held by the module, so a
    // fragment injected twice by the same component receives the same presenter.
    this.providesOrderListPresenterProvider =
        DoubleCheck.provider(
            OrderListModule_ProvidesOrderListPresenterFactory.create(
                orderListModuleParam,
                providesUpdateAndLoadOrderListUseCaseProvider,
                providesObserveUnreadOrderNotificationCountUseCaseProvider));
  }

  @Override
  public void inject(OrderListFragment orderListFragment) {
    injectOrderListFragment(orderListFragment);
  }

  private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
    OrderListFragment_MembersInjector.injectPresenter(
        instance, providesOrderListPresenterProvider.get());
    // A null logger from AppComponent raises a NullPointerException with this message instead of
    // being injected.
    OrderListFragment_MembersInjector.injectUserActionsEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.AnalyticsUserActionsLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private OrderListModule orderListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters reject null at once, so a null argument is reported where the builder is called
     * rather than later.
     */
    public Builder orderListModule(OrderListModule orderListModule) {
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build fails if either dependency was never set, before any provider is created.
     */
    public OrderListComponent build() {
      Preconditions.checkBuilderRequirement(orderListModule, OrderListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderListComponent(orderListModule, appComponent);
    }
  }

  /**
   * Adapts an AppComponent method to a Provider: each get calls AppComponent again and rejects
   * null, with no caching at this level.
   */
  private static class ExecutionSchedulersRx2Provider implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    ExecutionSchedulersRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      return Preconditions.checkNotNull(
          appComponent.executionSchedulersRx2(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OrderRepositoryRx2Provider implements Provider<OrderRepositoryRx2> {
    private final AppComponent appComponent;

    OrderRepositoryRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderRepositoryRx2 get() {
      return Preconditions.checkNotNull(
          appComponent.orderRepositoryRx2(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OrderNotificationRepositoryRx2Provider
      implements Provider<OrderNotificationRepositoryRx2> {
    private final AppComponent appComponent;

    OrderNotificationRepositoryRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderNotificationRepositoryRx2 get() {
      return Preconditions.checkNotNull(
          appComponent.orderNotificationRepositoryRx2(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoyaltyApiServiceProvider implements Provider<LoyaltyApiService> {
    private final AppComponent appComponent;

    LoyaltyApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoyaltyApiService get() {
      return Preconditions.checkNotNull(
          appComponent.loyaltyApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
