/*
 * Builds the object graph for the summary search screen and fills a SummarySearchFragment's fields
 * from it. Builder collects a SummarySearchModule and an AppComponent, and the constructor then
 * wires the providers once in initialize. Schedulers and the social API service are read from
 * AppComponent. Each use case and the presenter is created through its module factory and cached,
 * so one component instance hands the same presenter to every fragment it injects. The analytics
 * logger is fetched from AppComponent again on every injection.
 */
package com.pelviria.meseemsapp.modules.search.summary.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.PostSearchUseCase;
import com.pelviria.domain.usecases.search.SummarySearchUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchContract;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchFragment;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DaggerSummarySearchComponent implements SummarySearchComponent {
  /**
   * Kept after initialize because each injection asks it for the analytics logger again.
   */
  private final AppComponent appComponent;

  /**
   * Not cached: each get() calls AppComponent again, so whether the same service comes back
   * depends on AppComponent.
   */
  private Provider<SocialApiService> socialApiServiceProvider;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<SummarySearchUseCase> providesSummarySearchUseCaseProvider;

  private Provider<PostSearchUseCase> providesPostSearchUseCaseProvider;

  private Provider<SummarySearchContract.Actions> providesPresenterProvider;

  private DaggerSummarySearchComponent(
      SummarySearchModule summarySearchModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(summarySearchModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory reads the provider fields at the moment it is created, so the two
   * AppComponent providers must be set before the use-case factories, and both use-case providers
   * before the presenter factory; otherwise a null provider would be captured.
   */
  private void initialize(
      final SummarySearchModule summarySearchModuleParam, final AppComponent appComponentParam) {
    this.executionSchedulersRx2Provider =
        new ExecutionSchedulersRx2Provider(appComponentParam);
    this.socialApiServiceProvider = new SocialApiServiceProvider(appComponentParam);
    // DoubleCheck caches the first result, so this use case is built at most once per component,
    // no matter how many times it is requested.
    this.providesSummarySearchUseCaseProvider =
        DoubleCheck.provider(
            SummarySearchModule_ProvidesSummarySearchUseCaseFactory.create(
                summarySearchModuleParam,
                executionSchedulersRx2Provider,
                socialApiServiceProvider));
    this.providesPostSearchUseCaseProvider =
        DoubleCheck.provider(
            SummarySearchModule_ProvidesPostSearchUseCaseFactory.create(
                summarySearchModuleParam,
                executionSchedulersRx2Provider,
                socialApiServiceProvider));
    // Also cached, so a second inject call receives the very same presenter and use cases as the
    // first.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            SummarySearchModule_ProvidesPresenterFactory.create(
                summarySearchModuleParam,
                providesSummarySearchUseCaseProvider,
                providesPostSearchUseCaseProvider));
  }

  @Override
  public void inject(SummarySearchFragment summarySearchFragment) {
    injectSummarySearchFragment(summarySearchFragment);
  }

  /**
   * The presenter is set first, then the logger; a null logger from AppComponent throws
   * NullPointerException after the presenter has already been set. The returned instance is the
   * same object that was passed in, and inject ignores it.
   */
  private SummarySearchFragment injectSummarySearchFragment(
      SummarySearchFragment instance) {
    SummarySearchFragment_MembersInjector.injectPresenter(
        instance, providesPresenterProvider.get());
    SummarySearchFragment_MembersInjector.injectUserActionsEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.AnalyticsUserActionsLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters must be called before build; they may be called in either order, and a later call
   * replaces the earlier value.
   */
  public static final class Builder {
    private SummarySearchModule summarySearchModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder summarySearchModule(SummarySearchModule summarySearchModule) {
      // Null is rejected at once with NullPointerException, not deferred until build.
      this.summarySearchModule = Preconditions.checkNotNull(summarySearchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module or AppComponent fails here with IllegalStateException instead of failing
     * later, when something is first injected.
     */
    public SummarySearchComponent build() {
      Preconditions.checkBuilderRequirement(summarySearchModule, SummarySearchModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSummarySearchComponent(summarySearchModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent method to the Provider form that the factories take; a null return
   * throws NullPointerException.
   */
  private static class ExecutionSchedulersRx2Provider
      implements Provider<ExecutionSchedulersRx2> {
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

  /**
   * Same adapter for the social API service; it is called only when a use case is first built.
   */
  private static class SocialApiServiceProvider implements Provider<SocialApiService> {
    private final AppComponent appComponent;

    SocialApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SocialApiService get() {
      return Preconditions.checkNotNull(
          appComponent.socialApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
