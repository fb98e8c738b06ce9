/*
 * Builds the product list screen's object graph: the Builder collects a ProductListModule and an
 * AppComponent, the constructor wires every provider once in initialize, and inject hands the
 * fragment its presenter and analytics logger. App-level dependencies (schedulers, repositories,
 * API service, session) are read from AppComponent on each get through small nested provider
 * classes, and each nested class throws if AppComponent returns null. The four module bindings are
 * wrapped in DoubleCheck, so each is built at most once per component instance. As a result, the
 * presenter and every fragment injected by the same component share one set of use case instances.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist.di;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.ProductRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.GetUserPointsFlowUseCase;
import com.pelviria.domain.usecases.loyalty.ObserveAllUnreadOrderNotificationCountUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateAndLoadProductListUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.loyalty.productlist.ProductListContract;
import com.pelviria.meseemsapp.modules.loyalty.productlist.ProductListFragment;
import com.pelviria.meseemsapp.modules.loyalty.productlist.ProductListFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerProductListComponent implements ProductListComponent {
  /**
   * Kept after initialize because injectProductListFragment reads the analytics logger straight
   * from it instead of through a provider field.
   */
  private final AppComponent appComponent;

  /**
   * Passed to all three use case factories, so they read their schedulers from the same app-level
   * source.
   */
  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<ProductRepositoryRx2> productRepositoryRx2Provider;

  private Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  private Provider<UpdateAndLoadProductListUseCase>
      providesUpdateAndLoadProductListUseCaseProvider;

  private Provider<SessionRepository2> sessionRepository2Provider;

  private Provider<GetUserPointsFlowUseCase> providesGetUserPointsFlowUseCaseProvider;

  private Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryRx2Provider;

  private Provider<ObserveAllUnreadOrderNotificationCountUseCase>
      providesObserveHasUnreadOrderNotificationUseCaseProvider;

  /**
   * Cached presenter; repeated inject calls on one component hand every fragment the same
   * presenter, which is bound to the module's single view.
   */
  private Provider<ProductListContract.Actions> providesProductListPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected missing or null
   * arguments.
   */
  private DaggerProductListComponent(ProductListModule productListModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(productListModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ProductListModule productListModuleParam, final AppComponent appComponentParam) {
    this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(appComponentParam);
    this.productRepositoryRx2Provider = new ProductRepositoryRx2Provider(appComponentParam);
    this.loyaltyApiServiceProvider = new LoyaltyApiServiceProvider(appComponentParam);
    this.providesUpdateAndLoadProductListUseCaseProvider = DoubleCheck.provider(ProductListModule_ProvidesUpdateAndLoadProductListUseCaseFactory.create(productListModuleParam, executionSchedulersRx2Provider, productRepositoryRx2Provider, loyaltyApiServiceProvider));
    this.sessionRepository2Provider = new SessionRepository2Provider(appComponentParam);
    this.providesGetUserPointsFlowUseCaseProvider = DoubleCheck.provider(ProductListModule_ProvidesGetUserPointsFlowUseCaseFactory.create(productListModuleParam, executionSchedulersRx2Provider, sessionRepository2Provider));
    this.orderNotificationRepositoryRx2Provider = new OrderNotificationRepositoryRx2Provider(appComponentParam);
    this.providesObserveHasUnreadOrderNotificationUseCaseProvider = DoubleCheck.provider(ProductListModule_ProvidesObserveHasUnreadOrderNotificationUseCaseFactory.create(productListModuleParam, executionSchedulersRx2Provider, orderNotificationRepositoryRx2Provider));
    // The presenter factory receives the cached use case providers, not the raw factories, so the
    // presenter gets the single shared use case instances.
    this.providesProductListPresenterProvider = DoubleCheck.provider(ProductListModule_ProvidesProductListPresenterFactory.create(productListModuleParam, providesUpdateAndLoadProductListUseCaseProvider, providesGetUserPointsFlowUseCaseProvider, providesObserveHasUnreadOrderNotificationUseCaseProvider));
  }

  @Override
  public void inject(ProductListFragment fragment) {
    injectProductListFragment(fragment);
  }

  /**
   * The presenter is injected first, then the logger; the logger is fetched from appComponent on
   * every call, and a null from it throws NullPointerException with the given message.
   */
  private ProductListFragment injectProductListFragment(ProductListFragment instance) {
    ProductListFragment_MembersInjector.injectPresenter(instance,
        providesProductListPresenterProvider.get());
    ProductListFragment_MembersInjector.injectUserActionsEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fluent builder; both setters reject null at once, and build rejects a setter that was never
   * called.
   */
  public static final class Builder {
    private ProductListModule productListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder productListModule(ProductListModule productListModule) {
      this.productListModule = Preconditions.checkNotNull(productListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ProductListComponent build() {
      // checkBuilderRequirement throws IllegalStateException for an unset field; for example,
      // builder().appComponent(c).build() fails on ProductListModule.
      Preconditions.checkBuilderRequirement(productListModule, ProductListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProductListComponent(productListModule, appComponent);
    }
  }

  /**
   * Nothing is cached here: each get asks appComponent again, so whether the same object comes
   * back depends on AppComponent.
   */
  private static class ExecutionSchedulersRx2Provider implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    ExecutionSchedulersRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      return Preconditions.checkNotNull(appComponent.executionSchedulersRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoyaltyApiServiceProvider implements Provider<LoyaltyApiService> {
    private final AppComponent appComponent;

    LoyaltyApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoyaltyApiService get() {
      return Preconditions.checkNotNull(appComponent.loyaltyApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OrderNotificationRepositoryRx2Provider implements Provider<OrderNotificationRepositoryRx2> {
    private final AppComponent appComponent;

    OrderNotificationRepositoryRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderNotificationRepositoryRx2 get() {
      return Preconditions.checkNotNull(appComponent.orderNotificationRepositoryRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProductRepositoryRx2Provider implements Provider<ProductRepositoryRx2> {
    private final AppComponent appComponent;

    ProductRepositoryRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProductRepositoryRx2 get() {
      return Preconditions.checkNotNull(appComponent.productRepositoryRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionRepository2Provider implements Provider<SessionRepository2> {
    private final AppComponent appComponent;

    SessionRepository2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository2 get() {
      return Preconditions.checkNotNull(appComponent.sessionRepository2(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
