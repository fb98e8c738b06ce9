/*
 * Supplies a Cache to InjectableActivity instances. The builder needs an AppComponent and defaults
 * the ContextModule. initialize adapts the parent's Context into a Provider and feeds it to
 * CacheModuleFactory under DoubleCheck. Each injectActivity call then sets the activity's cache,
 * so every activity injected through one component shares a single Cache, built on the first call.
 */
package app.di.account;

import android.content.Context;

import app.di3.AppComponent;

import app.cache.Cache;
import app.cache.CacheMembersInjector;
import app.cache.InjectableActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextComponentImpl implements ActivityInjector {
  private Provider<Context> contextProvider;

  private Provider<Cache> cacheProvider;

  /**
   * Unlike AccountComponentImpl, this class does not keep the parent; only the providers made from
   * it are kept.
   */
  private ContextComponentImpl(ContextModule contextModuleParam, AppComponent componentParam) {

    initialize(contextModuleParam, componentParam);

  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  @Override
  public void injectActivity(final InjectableActivity activity) {
    injectMembers(activity);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ContextModule contextModuleParam, final AppComponent componentParam) {
    this.contextProvider = new ContextProvider(componentParam);
    this.cacheProvider = DoubleCheck.provider(CacheModuleFactory.create(contextModuleParam, contextProvider));
  }

  private InjectableActivity injectMembers(InjectableActivity instance) {
    // The first call constructs the Cache from the parent's Context, so a null context throws here
    // rather than at build time.
    CacheMembersInjector.injectCache(instance, cacheProvider.get());
    return instance;
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent component;

    ContextProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class ComponentBuilder {
    private ContextModule contextModule;

    private AppComponent component;

    private ComponentBuilder() {
    }

    public ComponentBuilder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public ComponentBuilder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Throws IllegalStateException when component(...) was never called; a missing module is
     * replaced by a new ContextModule.
     */
    public ActivityInjector build() {
      if (contextModule == null) {
        this.contextModule = new ContextModule();
      }
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new ContextComponentImpl(contextModule, component);
    }
  }
}
