/*
 * Builds the network graph from three modules. The Builder collects and checks the modules, and
 * the constructor stores the context module and wraps the OkHttpClient and SessionListener
 * factories in memoizing providers. The inject and okHttpClient methods then hand out the shared
 * instances. The client and the listener are each created on the first get and reused afterwards,
 * so ResponseInterceptor and ServiceLocator receive the same listener object, while
 * RequestInterceptor's analytics logger is built anew on every inject.
 */
package network;

import com.pelviria.library.injection.networking.okhttp.OkHttpWebApiLoggerInterceptor_MembersInjector;

import app.provider.ServiceLocator;
import app.provider.SessionListenerBinder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import session.SessionListener;

/**
 * NetworkComponent wired by hand in the style of a Dagger component. The client is made once, on
 * first use; the SessionListener is one instance, shared by the response interceptor and the
 * ServiceLocator.
 */
public final class GeneratedNetworkComponent implements NetworkComponent {
  /**
   * Kept as a field because the analytics logger is built from it at each RequestInterceptor
   * injection instead of through a cached provider.
   */
  private final ContextModule contextModule;

  /**
   * DoubleCheck wrapper: the first get calls the module and every later get returns that same
   * object, even when several threads ask at once.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<SessionListener> providesSessionListenerProvider;

  private GeneratedNetworkComponent(
      InterceptorModule interceptorModuleParam,
      SettingsModule settingsModuleParam,
      ContextModule contextModuleParam) {
    this.contextModule = contextModuleParam;
    initialize(interceptorModuleParam, settingsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final InterceptorModule interceptorModuleParam,
      final SettingsModule settingsModuleParam) {
    // The module parameters are captured by these anonymous providers rather than stored as
    // fields, and nothing calls them until the first get.
    this.providesOkHttpClientProvider = DoubleCheck.provider(new Provider<OkHttpClient>() {
      @Override
      public OkHttpClient get() {
        // A null from the module fails here with NullPointerException instead of reaching a
        // caller.
        return Preconditions.checkNotNull(interceptorModuleParam.providesOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.providesSessionListenerProvider = DoubleCheck.provider(new Provider<SessionListener>() {
      @Override
      public SessionListener get() {
        return Preconditions.checkNotNull(settingsModuleParam.providesSessionListener(), "Cannot return null from a non-@Nullable @Provides method");
      }
    });
  }

  @Override
  public void inject(ResponseInterceptor responseInterceptor) {
    // The same listener instance that inject(ServiceLocator) binds, since both read the memoized
    // provider.
    responseInterceptor.sessionListener = providesSessionListenerProvider.get();
  }

  @Override
  public void inject(RequestInterceptor requestInterceptor) {
    // Each call asks ContextModule again, so every injected RequestInterceptor gets a new
    // AnalyticsEventLogger over the application context.
    OkHttpWebApiLoggerInterceptor_MembersInjector.injectAnalyticsEventLogger(requestInterceptor, Preconditions.checkNotNull(contextModule.providesAnalyticsEventLogger(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  @Override
  public void inject(ServiceLocator serviceLocator) {
    SessionListenerBinder.bindSessionListener(serviceLocator, providesSessionListenerProvider.get());
  }

  @Override
  public OkHttpClient okHttpClient() {
    return providesOkHttpClientProvider.get();
  }

  public static final class Builder {
    private InterceptorModule interceptorModule;

    private SettingsModule settingsModule;

    private ContextModule contextModule;

    private Builder() {
    }

    public Builder interceptorModule(InterceptorModule interceptorModule) {
      // A null module is refused at once with NullPointerException, so build only has to detect a
      // setter that was never called.
      this.interceptorModule = Preconditions.checkNotNull(interceptorModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * All three modules are required; a missing one throws IllegalStateException.
     */
    public NetworkComponent build() {
      Preconditions.checkBuilderRequirement(interceptorModule, InterceptorModule.class);
      Preconditions.checkBuilderRequirement(settingsModule, SettingsModule.class);
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new GeneratedNetworkComponent(interceptorModule, settingsModule, contextModule);
    }
  }
}
