/*
 * Builds the object graph for the FAQ content screen and injects a FaqContentFragment. It combines
 * per-screen bindings from a FaqContentModule with shared services from an AppComponent. The
 * builder must receive both inputs before build(); the constructor then stores the AppComponent
 * and wires every provider in initialize(). Use cases and the presenter are wrapped with
 * DoubleCheck, so one component instance creates each at most once and hands the same instance to
 * every injection. Values from the AppComponent are fetched anew on each request.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent.di;

import com.pelviria.domain.datastores.faq.FaqContentDataStore;
import com.pelviria.domain.networking.faq.FaqApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.faq.FaqContentRepository;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.faq.checkSendFeedback.CheckSendFeedbackTimeUseCase;
import com.pelviria.domain.usecases.faq.retrieveFaqContent.RetrieveFaqContentUseCase;
import com.pelviria.domain.usecases.faq.unvoteContent.UnvoteFaqContentUseCase;
import com.pelviria.domain.usecases.faq.voteContent.VoteFaqContentUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.faq.faqContent.FaqContentContract;
import com.pelviria.meseemsapp.modules.account.faq.faqContent.FaqContentFragment;
import com.pelviria.meseemsapp.modules.account.faq.faqContent.FaqContentFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFaqContentComponent implements FaqContentComponent {
  /**
   * These are cached providers for the module-built objects: the raw factory sits behind
   * DoubleCheck, so the first get() builds the object and later calls return it.
   */
  private Provider<CheckSendFeedbackTimeUseCase> providesCheckSendFeedbackUseCaseProvider;

  /**
   * Adapter onto appComponent.executionSchedulersRx2() shared by all four use-case factories; it
   * does not cache, so every get() asks the AppComponent again.
   */
  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<FaqApiService> faqApiServiceProvider;

  private Provider<FaqContentRepository> faqContentRepositoryProvider;

  private Provider<FaqContentDataStore> faqContentDataStoreProvider;

  private Provider<SessionRepository2> sessionRepository2Provider;

  private Provider<RetrieveFaqContentUseCase> providesRetrieveFaqContentUseCaseProvider;

  private Provider<VoteFaqContentUseCase> providesVoteFaqContentUseCaseProvider;

  private Provider<UnvoteFaqContentUseCase> providesUnvoteFaqContentUseCaseProvider;

  private Provider<FaqContentContract.Actions> providesFaqContentPresenterProvider;

  /**
   * Kept beyond initialize() because injection reads the analytics logger from it directly rather
   * than through a provider field.
   */
  private final AppComponent appComponent;

  /**
   * Private so instances only come from Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerFaqContentComponent(FaqContentModule faqContentModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(faqContentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory stores the provider reference it receives, so each provider
   * must be assigned before it is passed to a factory. Creating the presenter factory before the
   * vote use-case provider, for example, would capture null and fail on the first inject. The
   * scheduler provider comes first since four factories share it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FaqContentModule faqContentModuleParam, final AppComponent appComponentParam) {
    this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(appComponentParam);
    this.faqContentDataStoreProvider = new FaqContentDataStoreProvider(appComponentParam);
    // Example: the first inject triggers get() here once, creating a
    // RetrieveFaqContentUseCaseRxImpl; a second inject on the same component reuses that object.
    this.providesRetrieveFaqContentUseCaseProvider = DoubleCheck.provider(FaqContentModule_ProvidesRetrieveFaqContentUseCaseFactory.create(faqContentModuleParam, executionSchedulersRx2Provider, faqContentDataStoreProvider));
    this.sessionRepository2Provider = new SessionRepository2Provider(appComponentParam);
    this.providesCheckSendFeedbackUseCaseProvider = DoubleCheck.provider(FaqContentModule_ProvidesCheckSendFeedbackUseCaseFactory.create(faqContentModuleParam, executionSchedulersRx2Provider, sessionRepository2Provider));
    this.faqApiServiceProvider = new FaqApiServiceProvider(appComponentParam);
    this.faqContentRepositoryProvider = new FaqContentRepositoryProvider(appComponentParam);
    this.providesVoteFaqContentUseCaseProvider = DoubleCheck.provider(FaqContentModule_ProvidesVoteFaqContentUseCaseFactory.create(faqContentModuleParam, executionSchedulersRx2Provider, faqApiServiceProvider, faqContentRepositoryProvider));
    this.providesUnvoteFaqContentUseCaseProvider = DoubleCheck.provider(FaqContentModule_ProvidesUnvoteFaqContentUseCaseFactory.create(faqContentModuleParam, executionSchedulersRx2Provider, faqApiServiceProvider, faqContentRepositoryProvider));
    // The presenter factory receives the cached use-case providers, so the presenter holds the
    // same use-case instances this component gives anyone else.
    this.providesFaqContentPresenterProvider = DoubleCheck.provider(FaqContentModule_ProvidesFaqContentPresenterFactory.create(faqContentModuleParam, providesRetrieveFaqContentUseCaseProvider, providesCheckSendFeedbackUseCaseProvider, providesVoteFaqContentUseCaseProvider, providesUnvoteFaqContentUseCaseProvider));
  }

  @Override
  public void inject(FaqContentFragment faqContentFragment) {
    injectFaqContentFragment(faqContentFragment);
  }

  /**
   * The presenter comes from the cached provider, so two fragments injected by one component share
   * one presenter bound to the module's view. The analytics logger is requested from the
   * AppComponent on every call, and a null result throws NullPointerException with this message.
   */
  private FaqContentFragment injectFaqContentFragment(FaqContentFragment instance) {
    FaqContentFragment_MembersInjector.injectPresenter(instance, providesFaqContentPresenterProvider.get());
    FaqContentFragment_MembersInjector.injectUserActionsEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs. The setters reject null at once with NullPointerException,
   * and build() throws IllegalStateException naming the type if either input was never set.
   */
  public static final class Builder {
    private FaqContentModule faqContentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder faqContentModule(FaqContentModule faqContentModule) {
      this.faqContentModule = Preconditions.checkNotNull(faqContentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each call makes a new component, and therefore new cached use cases and a new presenter.
     */
    public FaqContentComponent build() {
      Preconditions.checkBuilderRequirement(faqContentModule, FaqContentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFaqContentComponent(faqContentModule, appComponent);
    }
  }

  /**
   * Bridges one AppComponent method to the Provider interface the factories expect; the four
   * classes below repeat the pattern, each null-checking the value and never caching it.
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

  private static class FaqContentDataStoreProvider implements Provider<FaqContentDataStore> {
    private final AppComponent appComponent;

    FaqContentDataStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FaqContentDataStore get() {
      return Preconditions.checkNotNull(appComponent.faqContentDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FaqApiServiceProvider implements Provider<FaqApiService> {
    private final AppComponent appComponent;

    FaqApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FaqApiService get() {
      return Preconditions.checkNotNull(appComponent.faqApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FaqContentRepositoryProvider implements Provider<FaqContentRepository> {
    private final AppComponent appComponent;

    FaqContentRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FaqContentRepository get() {
      return Preconditions.checkNotNull(appComponent.faqContentRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionRepository2Provider implements Provider<SessionRepository2> {
    private final AppComponent appComponent;

    SessionRepository2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository2 get() {
      // Used only by the feedback-time use-case factory in initialize().
      return Preconditions.checkNotNull(appComponent.sessionRepository2(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
