/*
 * Wires the transaction-list screen together. The builder takes a TransactionListModule and an
 * AppComponent, initialize links one provider per dependency, and inject fills a
 * TransactionListActivity. Schedulers, repository and API service come from AppComponent on each
 * request through three small adapter classes. The two use cases and the presenter are wrapped in
 * DoubleCheck, so each is built at most once per component instance and then shared. Nothing is
 * created until the first inject, which pulls the presenter, which pulls both use cases, which
 * pull the AppComponent bindings.
 */
package com.pelviria.meseemsapp.modules.loyalty.transactionlist.di;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.loyalty.TransactionRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.ObserveTransactionListUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateTransactionListUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.TransactionListActivity;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.TransactionListActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.presenter.TransactionListPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTransactionListComponent implements TransactionListComponent {
  /**
   * Kept after initialize because inject reads the analytics logger from it directly rather than
   * through a stored provider.
   */
  private final AppComponent appComponent;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<TransactionRepositoryRx2> transactionRepositoryRx2Provider;

  private Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  private Provider<UpdateTransactionListUseCase> providesRetrieveTransactionsUseCaseProvider;

  private Provider<ObserveTransactionListUseCase> providesObserveTransactionListUseCaseProvider;

  private Provider<TransactionListPresenter> providesTransactionListPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * arguments are set.
   */
  private DaggerTransactionListComponent(
      TransactionListModule transactionListModuleParam, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(transactionListModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final TransactionListModule transactionListModuleParam, final AppComponent appComponent) {

    // These three adapters cache nothing: each get() calls back into AppComponent, so whether a
    // fresh object is returned depends on that component's own bindings.
    this.executionSchedulersRx2Provider =
        new com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(appComponent);

    this.transactionRepositoryRx2Provider =
        new com_pelviria_meseemsapp_di_AppComponent_transactionRepositoryRx2(appComponent);

    this.loyaltyApiServiceProvider =
        new com_pelviria_meseemsapp_di_AppComponent_loyaltyApiService(appComponent);

    // DoubleCheck keeps the first get() result and returns it afterwards with thread-safe lazy
    // initialization. The provider fields above must be assigned first, because create captures
    // their current values and would capture null otherwise.
    this.providesRetrieveTransactionsUseCaseProvider =
        DoubleCheck.provider(
            TransactionListModule_ProvidesRetrieveTransactionsUseCaseFactory.create(
                transactionListModuleParam,
                executionSchedulersRx2Provider,
                transactionRepositoryRx2Provider,
                loyaltyApiServiceProvider));

    // Takes the same scheduler and repository providers as the update use case, but no API
    // service.
    this.providesObserveTransactionListUseCaseProvider =
        DoubleCheck.provider(
            TransactionListModule_ProvidesObserveTransactionListUseCaseFactory.create(
                transactionListModuleParam,
                executionSchedulersRx2Provider,
                transactionRepositoryRx2Provider));

    // Assigned last because it captures both use-case providers. Since those are memoized, every
    // presenter request reuses the same two use-case instances.
    this.providesTransactionListPresenterProvider =
        DoubleCheck.provider(
            TransactionListModule_ProvidesTransactionListPresenterFactory.create(
                transactionListModuleParam,
                providesRetrieveTransactionsUseCaseProvider,
                providesObserveTransactionListUseCaseProvider));
  }

  /**
   * Calling inject twice on one component gives both activities the same presenter, because the
   * presenter provider is memoized.
   */
  @Override
  public void inject(TransactionListActivity transactionListActivityParam) {
    injectTransactionListActivity(transactionListActivityParam);
  }

  private TransactionListActivity injectTransactionListActivity(
      TransactionListActivity transactionListActivity) {
    // The logger is fetched from AppComponent on every call. A null result throws
    // NullPointerException before the presenter is injected, leaving the activity half filled.
    TransactionListActivity_MembersInjector.injectUserActionsEventLogger(
        transactionListActivity,
        Preconditions.checkNotNull(
            appComponent.AnalyticsUserActionsLogger(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get() here builds the update use case, then the observe use case, then the
    // presenter; later calls return the cached presenter.
    TransactionListActivity_MembersInjector.injectPresenter(
        transactionListActivity, providesTransactionListPresenterProvider.get());
    return transactionListActivity;
  }

  /**
   * Both setters must be called before build. Each rejects null at once with NullPointerException,
   * and build throws IllegalStateException naming the type that was never set.
   */
  public static final class Builder {
    private TransactionListModule transactionListModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder transactionListModule(TransactionListModule transactionListModule) {
      this.transactionListModule = Preconditions.checkNotNull(transactionListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TransactionListComponent build() {
      Preconditions.checkBuilderRequirement(transactionListModule, TransactionListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTransactionListComponent(transactionListModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent's schedulers method to a Provider so the module factories can take it; a
   * null return becomes a NullPointerException with the given message.
   */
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

  /**
   * Same adapter pattern for the transaction repository, with the same null check on every get.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_transactionRepositoryRx2
      implements Provider<TransactionRepositoryRx2> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_transactionRepositoryRx2(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TransactionRepositoryRx2 get() {
      return Preconditions.checkNotNull(
          appComponent.transactionRepositoryRx2(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the loyalty API service, which only the update use case consumes.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_loyaltyApiService
      implements Provider<LoyaltyApiService> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_loyaltyApiService(AppComponent appComponent) {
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
