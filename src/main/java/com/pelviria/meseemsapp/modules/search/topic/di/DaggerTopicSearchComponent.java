/*
 * Builds the dependency graph for the topic search screen and uses it to fill a
 * TopicSearchFragment. The Builder collects a TopicSearchModule and an AppComponent, and the
 * constructor wires every provider once. Schedulers and the social API service are read from the
 * AppComponent through small adapter providers. The use case and presenter are wrapped in
 * DoubleCheck, so each is built on first request and then shared. Injecting a fragment asks for
 * the presenter, which pulls the use case, which pulls the two AppComponent services.
 */
package com.pelviria.meseemsapp.modules.search.topic.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.TopicSearchUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.search.topic.TopicSearchContract;
import com.pelviria.meseemsapp.modules.search.topic.TopicSearchFragment;
import com.pelviria.meseemsapp.modules.search.topic.TopicSearchFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTopicSearchComponent implements TopicSearchComponent {
  /**
   * Kept past initialize because injectTopicSearchFragment reads the analytics logger from it
   * directly on each injection, not through a provider field.
   */
  private final AppComponent appComponent;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<SocialApiService> socialApiServiceProvider;

  private Provider<TopicSearchUseCase> providesTopicSearchUseCaseProvider;

  private Provider<TopicSearchContract.Actions> providesPresenterProvider;

  private DaggerTopicSearchComponent(
      TopicSearchModule topicSearchModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // All provider fields are null until this runs, so inject must not be reachable before
    // construction finishes.
    initialize(topicSearchModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final TopicSearchModule topicSearchModuleParam, final AppComponent appComponentParam) {
    this.executionSchedulersRx2Provider =
        new ExecutionSchedulersRx2Provider(appComponentParam);
    this.socialApiServiceProvider = new SocialApiServiceProvider(appComponentParam);
    // DoubleCheck caches the first result, so the schedulers and API service are read from the
    // AppComponent only on the first get, and later gets return the same use case.
    this.providesTopicSearchUseCaseProvider =
        DoubleCheck.provider(
            TopicSearchModule_ProvidesTopicSearchUseCaseFactory.create(
                topicSearchModuleParam,
                executionSchedulersRx2Provider,
                socialApiServiceProvider));
    // Must be assigned after providesTopicSearchUseCaseProvider, because create captures that
    // field's current value; reversing the two steps would pass null. Being cached, every fragment
    // injected through one component receives the same presenter, bound to the view held by the
    // module.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            TopicSearchModule_ProvidesPresenterFactory.create(
                topicSearchModuleParam, providesTopicSearchUseCaseProvider));
  }

  @Override
  public void inject(TopicSearchFragment fragment) {
    injectTopicSearchFragment(fragment);
  }

  private TopicSearchFragment injectTopicSearchFragment(TopicSearchFragment instance) {
    // Getting the presenter here is what first builds the use case and the presenter, so any
    // failure in the module methods surfaces during inject.
    TopicSearchFragment_MembersInjector.injectPresenter(
        instance, providesPresenterProvider.get());
    // The logger is not cached: each injection asks the AppComponent again, and a null return
    // throws NullPointerException with the given message instead of leaving the field null.
    TopicSearchFragment_MembersInjector.injectUserActionsEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.AnalyticsUserActionsLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters reject null at once; a setter that is never called is only caught in build.
   */
  public static final class Builder {
    private TopicSearchModule topicSearchModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder topicSearchModule(TopicSearchModule topicSearchModule) {
      this.topicSearchModule = Preconditions.checkNotNull(topicSearchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TopicSearchComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called, so no component is created without both inputs.
      Preconditions.checkBuilderRequirement(topicSearchModule, TopicSearchModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTopicSearchComponent(topicSearchModule, appComponent);
    }
  }

  /**
   * Adapts an AppComponent method to Provider so the use case factory can fetch the schedulers
   * lazily; a null return throws instead of propagating.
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
   * Same adapter pattern as the schedulers provider, for the social API service.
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
