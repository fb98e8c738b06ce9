/*
 * Wires the profile search screen. The builder takes a ProfileSearchModule and an AppComponent,
 * and the constructor passes both to initialize. initialize chains providers so the presenter
 * depends on the use case, which depends on the schedulers and the social API service read from
 * the AppComponent. The use case and presenter providers are wrapped in DoubleCheck, so within one
 * component instance each is created on the first get and then reused. inject writes the presenter
 * and the analytics logger into a ProfileSearchFragment, and a null from any AppComponent accessor
 * fails with a NullPointerException instead of being injected.
 */
package com.pelviria.meseemsapp.modules.search.profile.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.ProfileSearchUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.search.profile.ProfileSearchContract;
import com.pelviria.meseemsapp.modules.search.profile.ProfileSearchFragment;
import com.pelviria.meseemsapp.modules.search.profile.ProfileSearchFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerProfileSearchComponent implements ProfileSearchComponent {
  /**
   * Not cached at this level, but it is only read when the cached use case provider first builds
   * its value, so in practice it is read once per component.
   */
  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<SocialApiService> socialApiServiceProvider;

  private Provider<ProfileSearchUseCase> providesProfileSearchUseCaseProvider;

  private Provider<ProfileSearchContract.Actions> providesPresenterProvider;

  /**
   * Kept for injectProfileSearchFragment, which reads the analytics logger straight from it on
   * each call rather than through a provider.
   */
  private final AppComponent appComponent;

  private DaggerProfileSearchComponent(ProfileSearchModule profileSearchModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(profileSearchModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ProfileSearchModule profileSearchModuleParam, final AppComponent appComponentParam) {
    this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(appComponentParam);
    this.socialApiServiceProvider = new SocialApiServiceProvider(appComponentParam);
    // Order matters: each provider must exist before it is handed to the factory that depends on
    // it, so the two AppComponent adapters come first, then the use case, then the presenter.
    this.providesProfileSearchUseCaseProvider = DoubleCheck.provider(ProfileSearchModule_ProvidesProfileSearchUseCaseFactory.create(profileSearchModuleParam, executionSchedulersRx2Provider, socialApiServiceProvider));
    // Because this value is cached, every fragment injected by the same component gets the same
    // presenter, built with the view given to the module.
    this.providesPresenterProvider = DoubleCheck.provider(ProfileSearchModule_ProvidesPresenterFactory.create(profileSearchModuleParam, providesProfileSearchUseCaseProvider));
  }

  @Override
  public void inject(ProfileSearchFragment profileSearchFragment) {
    injectProfileSearchFragment(profileSearchFragment);
  }

  private ProfileSearchFragment injectProfileSearchFragment(ProfileSearchFragment instance) {
    // The first call builds the use case and the presenter, and later calls return the cached
    // presenter.
    ProfileSearchFragment_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
    // Unlike the presenter, the logger has no provider here: each injection asks the AppComponent
    // again and rejects null.
    ProfileSearchFragment_MembersInjector.injectUserActionsEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts the AppComponent's schedulers accessor to a Provider so the use case factory can ask
   * for it lazily; each get calls the accessor again.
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

  /**
   * Both setters reject null at once. build then checks that each setter was called and throws an
   * IllegalStateException naming the missing type, so omitting appComponent(...) fails at build
   * rather than at inject.
   */
  public static final class Builder {
    private ProfileSearchModule profileSearchModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder profileSearchModule(ProfileSearchModule profileSearchModule) {
      this.profileSearchModule = Preconditions.checkNotNull(profileSearchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ProfileSearchComponent build() {
      Preconditions.checkBuilderRequirement(profileSearchModule, ProfileSearchModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProfileSearchComponent(profileSearchModule, appComponent);
    }
  }
}
