/*
 * Builds the object graph for the first topic selection screen. It turns an AppComponent and a
 * FirstTopicsSelectionModule into providers for four use cases and a presenter, then writes the
 * presenter and an analytics logger into the activity. The builder must receive both inputs before
 * build. The constructor wires every provider once in initialize, and inject only reads from those
 * providers. The repository, schedulers and API service are fetched from AppComponent each time
 * they are requested. The use cases and the presenter are cached by DoubleCheck, so one component
 * hands out one presenter however many times inject runs.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.topic.LoadTopicListUseCase;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicListUseCase;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicUseCase;
import com.pelviria.domain.usecases.social.topic.UpdateTopicListUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.FirstInterestTopicSelectionActivity;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.FirstInterestTopicSelectionActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.presenter.FirstInterestTopicSelectionContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFirstTopicsSelectionComponent implements FirstTopicsSelectionComponent {
  /**
   * These three adapters over AppComponent are not cached, so each get asks AppComponent again.
   * They are only read when a cached use case is first built, so in practice each is called a
   * handful of times.
   */
  private Provider<TopicRepositoryRx2> topicRepositoryRx2Provider;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<SocialApiService> socialApiServiceProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the use case and later calls return that same
   * instance for the life of this component.
   */
  private Provider<LoadTopicListUseCase> providesLoadTopicListUseCaseProvider;

  private Provider<UpdateTopicListUseCase> providesUpdateTopicListUseCaseProvider;

  private Provider<SubscribeToTopicUseCase> providesSubscribeToTopicUseCaseProvider;

  private Provider<SubscribeToTopicListUseCase> providesSubscribeToTopicListUseCaseProvider;

  /**
   * This provider and the subscribe-list provider both read the same cached subscribe-topic
   * provider, so the presenter and the list use case share one SubscribeToTopicUseCase.
   */
  private Provider<FirstInterestTopicSelectionContract.Actions>
      providesFirstInterestTopicSelectionPresenterProvider;

  /**
   * Kept after construction because inject asks it for the analytics logger on every injection.
   */
  private final AppComponent appComponent;

  private DaggerFirstTopicsSelectionComponent(
      Builder builder) {
    this.appComponent = builder.appComponent;
    this.initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the current field values, so every provider must be
   * assigned before a later line passes it on. Moving the presenter line up would hand its factory
   * null providers, which would fail at the first get. Nothing is built here, only wired, so a
   * null from AppComponent first shows up during inject.
   */
  private void initialize(final Builder builder) {
    this.topicRepositoryRx2Provider = new TopicRepositoryRx2Provider(builder.appComponent);
    this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(builder.appComponent);
    this.socialApiServiceProvider = new SocialApiServiceProvider(builder.appComponent);
    this.providesLoadTopicListUseCaseProvider = DoubleCheck.provider(FirstTopicsSelectionModule_ProvidesLoadTopicListUseCaseFactory.create(builder.firstTopicsSelectionModule, executionSchedulersRx2Provider, topicRepositoryRx2Provider));
    this.providesUpdateTopicListUseCaseProvider = DoubleCheck.provider(FirstTopicsSelectionModule_ProvidesUpdateTopicListUseCaseFactory.create(builder.firstTopicsSelectionModule, executionSchedulersRx2Provider, topicRepositoryRx2Provider, socialApiServiceProvider));
    this.providesSubscribeToTopicUseCaseProvider = DoubleCheck.provider(FirstTopicsSelectionModule_ProvidesSubscribeToTopicUseCaseFactory.create(builder.firstTopicsSelectionModule, executionSchedulersRx2Provider, socialApiServiceProvider, topicRepositoryRx2Provider));
    // Takes the cached subscribe-topic provider rather than services from AppComponent, so
    // subscribing to a list reuses the single SubscribeToTopicUseCase.
    this.providesSubscribeToTopicListUseCaseProvider = DoubleCheck.provider(FirstTopicsSelectionModule_ProvidesSubscribeToTopicListUseCaseFactory.create(builder.firstTopicsSelectionModule, executionSchedulersRx2Provider, providesSubscribeToTopicUseCaseProvider));
    this.providesFirstInterestTopicSelectionPresenterProvider = DoubleCheck.provider(FirstTopicsSelectionModule_ProvidesFirstInterestTopicSelectionPresenterFactory.create(builder.firstTopicsSelectionModule, providesLoadTopicListUseCaseProvider, providesUpdateTopicListUseCaseProvider, providesSubscribeToTopicUseCaseProvider, providesSubscribeToTopicListUseCaseProvider));
  }

  @Override
  public void inject(FirstInterestTopicSelectionActivity target) {
    injectFirstInterestTopicSelectionActivity(target);
  }

  /**
   * Sets the logger first, then the presenter, so a null logger from AppComponent throws
   * NullPointerException before the presenter is built. Injecting two activities through one
   * component gives both the same presenter, and that presenter holds the module's single view.
   */
  private FirstInterestTopicSelectionActivity injectFirstInterestTopicSelectionActivity(
      FirstInterestTopicSelectionActivity instance) {
    FirstInterestTopicSelectionActivity_MembersInjector.injectUserActionEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    FirstInterestTopicSelectionActivity_MembersInjector.injectPresenter(instance, providesFirstInterestTopicSelectionPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; the private constructor means instances come only from
   * builder().
   */
  public static final class Builder {
    private FirstTopicsSelectionModule firstTopicsSelectionModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, so a value that is still null at build time
     * can only mean this setter was never called.
     */
    public Builder firstTopicsSelectionModule(
        FirstTopicsSelectionModule firstTopicsSelectionModule) {
      this.firstTopicsSelectionModule = Preconditions.checkNotNull(firstTopicsSelectionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module before AppComponent, so with neither set the message names
     * FirstTopicsSelectionModule. Each call creates a fresh component with its own cached use
     * cases and presenter.
     */
    public FirstTopicsSelectionComponent build() {
      if (firstTopicsSelectionModule == null) {
        throw new IllegalStateException(FirstTopicsSelectionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFirstTopicsSelectionComponent(this);
    }
  }

  private static class TopicRepositoryRx2Provider implements Provider<TopicRepositoryRx2> {
    private final AppComponent appComponent;

    TopicRepositoryRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TopicRepositoryRx2 get() {
      return Preconditions.checkNotNull(appComponent.topicRepositoryRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class SocialApiServiceProvider implements Provider<SocialApiService> {
    private final AppComponent appComponent;

    SocialApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SocialApiService get() {
      return Preconditions.checkNotNull(appComponent.socialApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
