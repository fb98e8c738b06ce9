/*
 * Component that wires PointsFragment's presenter. initialize adapts each AppComponent accessor
 * into a Provider, then chains them into three DoubleCheck-wrapped factories: the points flow use
 * case, the retrieve user use case and finally the presenter, which depends on both plus the
 * profile refreshable view dispatcher. Because those wrappers cache their first result, one
 * component instance builds at most one of each, and every inject call hands the same presenter to
 * the fragment. AppComponent objects are not cached here; each adapter asks AppComponent again
 * whenever a factory needs one.
 */
package com.pelviria.meseemsapp.modules.main.home.points.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveUserUseCase;
import com.pelviria.domain.usecases.loyalty.GetUserPointsFlowUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.main.home.points.PointsFragment;
import com.pelviria.meseemsapp.modules.main.home.points.PointsFragment_MembersInjector;
import com.pelviria.meseemsapp.modules.main.home.points.presenter.PointsContract;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPointsComponent implements PointsComponent {
  /**
   * Each provider field is assigned once by initialize, which only the constructor calls, so all
   * are set before any inject.
   */
  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<SessionRepository2> sessionRepository2Provider;

  private Provider<GetUserPointsFlowUseCase> provideObserveUserPointsUseCaseProvider;

  private Provider<ExecutionSchedulers> executionSchedulersProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<AccountApiService> accountApiServiceProvider;

  private Provider<RetrieveUserUseCase> providesRetrieveUserUseCaseProvider;

  private Provider<RefreshableViewDispatcher> profileRefreshableViewDispatcherProvider;

  /**
   * Last link in the chain. inject reads only this provider, and the other fields exist to feed
   * it.
   */
  private Provider<PointsContract.Actions> providePointsPresenterProvider;

  private DaggerPointsComponent(PointsModule pointsModuleParam, AppComponent appComponentParam) {
    initialize(pointsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives provider fields by value, so a field must be
   * assigned before the factory that reads it is created. Moving a line upward would pass null
   * into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PointsModule pointsModuleParam,
      final AppComponent appComponentParam) {
    this.executionSchedulersRx2Provider = new com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(appComponentParam);
    this.sessionRepository2Provider = new com_pelviria_meseemsapp_di_AppComponent_sessionRepository2(appComponentParam);
    // The DoubleCheck wrapper builds the use case on the first get and reuses it for the life of
    // this component, matching its @PerActivity scope in PointsModule.
    this.provideObserveUserPointsUseCaseProvider = DoubleCheck.provider(PointsModule_ProvideObserveUserPointsUseCaseFactory.create(pointsModuleParam, executionSchedulersRx2Provider, sessionRepository2Provider));
    this.executionSchedulersProvider = new com_pelviria_meseemsapp_di_AppComponent_executionSchedulers(appComponentParam);
    this.sessionRepositoryProvider = new com_pelviria_meseemsapp_di_AppComponent_sessionRepository(appComponentParam);
    this.accountApiServiceProvider = new com_pelviria_meseemsapp_di_AppComponent_accountApiService(appComponentParam);
    // Cached the same way; its three inputs come from the AppComponent adapters created just
    // above.
    this.providesRetrieveUserUseCaseProvider = DoubleCheck.provider(PointsModule_ProvidesRetrieveUserUseCaseFactory.create(pointsModuleParam, executionSchedulersProvider, sessionRepositoryProvider, accountApiServiceProvider));
    this.profileRefreshableViewDispatcherProvider = new com_pelviria_meseemsapp_di_AppComponent_profileRefreshableViewDispatcher(appComponentParam);
    // The presenter factory consumes the two cached use case providers, so the presenter receives
    // those single cached instances.
    this.providePointsPresenterProvider = DoubleCheck.provider(PointsModule_ProvidePointsPresenterFactory.create(pointsModuleParam, provideObserveUserPointsUseCaseProvider, providesRetrieveUserUseCaseProvider, profileRefreshableViewDispatcherProvider));
  }

  @Override
  public void inject(PointsFragment fragment) {
    injectPointsFragment(fragment);
  }

  /**
   * The first call triggers construction of the whole presenter chain, and later calls reuse the
   * cached presenter. The instance is returned only so calls can be chained.
   */
  private PointsFragment injectPointsFragment(PointsFragment instance) {
    PointsFragment_MembersInjector.injectPresenter(instance, providePointsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PointsModule pointsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required. checkBuilderRequirement throws IllegalStateException if
     * pointsModule or appComponent was never set, because there is no default to fall back on:
     * PointsModule's only constructor needs a view.
     */
    public PointsComponent build() {
      Preconditions.checkBuilderRequirement(pointsModule, PointsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPointsComponent(pointsModule, appComponent);
    }

    /**
     * Setters reject null immediately, so build reports a missing part only when its setter was
     * never called.
     */
    public Builder pointsModule(PointsModule pointsModule) {
      this.pointsModule = Preconditions.checkNotNull(pointsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.accountApiService to a Provider. The null check turns a null from
   * AppComponent into a NullPointerException at the point of use.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_accountApiService implements Provider<AccountApiService> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_accountApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountApiService get() {
      return Preconditions.checkNotNull(appComponent.accountApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the ExecutionSchedulers bundle, which feeds only the retrieve user
   * use case.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_executionSchedulers implements Provider<ExecutionSchedulers> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_executionSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulers get() {
      return Preconditions.checkNotNull(appComponent.executionSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the Rx2 scheduler bundle, which feeds only the points flow use case.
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
   * Adapter for SessionRepository, which feeds only the retrieve user use case.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_sessionRepository implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_sessionRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      return Preconditions.checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for SessionRepository2, which feeds only the points flow use case.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_sessionRepository2 implements Provider<SessionRepository2> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_sessionRepository2(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository2 get() {
      return Preconditions.checkNotNull(appComponent.sessionRepository2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Nothing is cached here, but the presenter is built only once, so AppComponent is asked for
   * this dispatcher once per component.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_profileRefreshableViewDispatcher implements Provider<RefreshableViewDispatcher> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_profileRefreshableViewDispatcher(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RefreshableViewDispatcher get() {
      return Preconditions.checkNotNull(appComponent.profileRefreshableViewDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
