/*
 * Builds the object graph for the FAQ item list screen and fills a FaqItemListFragment with its
 * presenter and an analytics logger. The Builder collects a FaqItemListModule and an AppComponent,
 * and the constructor wires every provider once in initialize. Schedulers, the FAQ data store and
 * the session repository are read from AppComponent on each get. The two use cases and the
 * presenter are built by module factories and cached, so every inject call on one component hands
 * out the same presenter.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.di;

import com.pelviria.domain.datastores.faq.FaqItemDataStore;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.faq.checkSendFeedback.CheckSendFeedbackTimeUseCase;
import com.pelviria.domain.usecases.faq.retrieveFaqItem.RetrieveFaqItemUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.FaqItemListContract;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.FaqItemListFragment;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.FaqItemListFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFaqItemListComponent implements FaqItemListComponent {
  /**
   * Kept after construction because injection reads the analytics logger from it directly, not
   * through a provider.
   */
  private final AppComponent appComponent;

  /**
   * This provider and the data store and session repository providers below forward to
   * AppComponent without caching, so each get asks AppComponent again.
   */
  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<FaqItemDataStore> faqItemDataStoreProvider;

  /**
   * Wrapped in DoubleCheck, so the use case is created on the first get and reused for the life of
   * this component.
   */
  private Provider<RetrieveFaqItemUseCase> providesRetrieveFaqItemUseCaseProvider;

  private Provider<SessionRepository2> sessionRepository2Provider;

  private Provider<CheckSendFeedbackTimeUseCase> providesCheckSendFeedbackUseCaseProvider;

  private Provider<FaqItemListContract.Actions> providesFaqItemListPresenterProvider;

  private DaggerFaqItemListComponent(
      FaqItemListModule faqItemListModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Must run before any inject call, since injection reads providesFaqItemListPresenterProvider,
    // which is only set here.
    initialize(faqItemListModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before the factory that takes it, because create
   * receives the provider object itself. For example, executionSchedulersRx2Provider is built
   * first and then shared by both use case factories.
   */
  private void initialize(
      final FaqItemListModule faqItemListModuleParam, final AppComponent appComponentParam) {
    this.executionSchedulersRx2Provider =
        new ExecutionSchedulersRx2Provider(appComponentParam);
    this.faqItemDataStoreProvider = new FaqItemDataStoreProvider(appComponentParam);
    this.providesRetrieveFaqItemUseCaseProvider =
        DoubleCheck.provider(
            FaqItemListModule_ProvidesRetrieveFaqItemUseCaseFactory.create(
                faqItemListModuleParam, executionSchedulersRx2Provider, faqItemDataStoreProvider));
    this.sessionRepository2Provider = new SessionRepository2Provider(appComponentParam);
    this.providesCheckSendFeedbackUseCaseProvider =
        DoubleCheck.provider(
            FaqItemListModule_ProvidesCheckSendFeedbackUseCaseFactory.create(
                faqItemListModuleParam, executionSchedulersRx2Provider, sessionRepository2Provider));
    // Built last because it takes the two cached use case providers. The first presenter get
    // builds the retrieve use case, then the feedback use case, then the presenter, and later gets
    // return that same presenter.
    this.providesFaqItemListPresenterProvider =
        DoubleCheck.provider(
            FaqItemListModule_ProvidesFaqItemListPresenterFactory.create(
                faqItemListModuleParam,
                providesRetrieveFaqItemUseCaseProvider,
                providesCheckSendFeedbackUseCaseProvider));
  }

  @Override
  public void inject(FaqItemListFragment fragment) {
    injectFaqItemListFragment(fragment);
  }

  /**
   * Sets the presenter first, then the logger. A null logger from AppComponent throws
   * NullPointerException with the given message instead of leaving the field null.
   */
  private FaqItemListFragment injectFaqItemListFragment(FaqItemListFragment instance) {
    FaqItemListFragment_MembersInjector.injectPresenter(
        instance, providesFaqItemListPresenterProvider.get());
    FaqItemListFragment_MembersInjector.injectUserActionsEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.AnalyticsUserActionsLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private FaqItemListModule faqItemListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required, so build fails at once with an IllegalStateException naming the
     * missing class rather than failing later inside a provider.
     */
    public FaqItemListComponent build() {
      if (faqItemListModule == null) {
        throw new IllegalStateException(FaqItemListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFaqItemListComponent(faqItemListModule, appComponent);
    }

    /**
     * Rejects null immediately, so a module set to null never reaches build; calling this twice
     * keeps the last value.
     */
    public Builder faqItemListModule(FaqItemListModule faqItemListModule) {
      this.faqItemListModule = Preconditions.checkNotNull(faqItemListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get checks the value AppComponent returns, so an AppComponent that yields null makes get
   * throw NullPointerException at injection time.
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

  private static class FaqItemDataStoreProvider implements Provider<FaqItemDataStore> {
    private final AppComponent appComponent;

    FaqItemDataStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FaqItemDataStore get() {
      return Preconditions.checkNotNull(
          appComponent.faqItemDataStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionRepository2Provider implements Provider<SessionRepository2> {
    private final AppComponent appComponent;

    SessionRepository2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository2 get() {
      return Preconditions.checkNotNull(
          appComponent.sessionRepository2(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
