/*
 * Dagger factory that supplies the SocialApiService from ApiServiceModule, passing a Context from
 * the injected provider on each get.
 */
package app.provider;

import android.content.Context;

import com.pelviria.domain.networking.social.SocialApiService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialApiServiceProvider implements Factory<SocialApiService> {

  public final ApiServiceModule module;

  public final Provider<Context> contextProvider;

  public SocialApiServiceProvider(ApiServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SocialApiServiceProvider create(ApiServiceModule module,
      Provider<Context> contextProvider) {
    return new SocialApiServiceProvider(module, contextProvider);
  }

  public static SocialApiService provideSocialApiService(ApiServiceModule instance,
      Context context) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getSocialApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SocialApiService get() {
    // The locator creates this service through ApiClient after configuring it with the network
    // component's HTTP client.
    return provideSocialApiService(module, contextProvider.get());
  }
}
