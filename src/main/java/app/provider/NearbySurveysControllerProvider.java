/*
 * Dagger factory that obtains the NearbySurveysController from AppModule with a Context from the
 * injected provider, on every get call.
 */
package app.provider;

import android.content.Context;

import contracts.NearbySurveysController;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbySurveysControllerProvider implements Factory<NearbySurveysController> {

  public final AppModule module;

  public final Provider<Context> contextProvider;

  public NearbySurveysControllerProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NearbySurveysControllerProvider create(AppModule module, Provider<Context> contextProvider) {
    return new NearbySurveysControllerProvider(module, contextProvider);
  }

  public static NearbySurveysController provideNearbySurveysController(AppModule instance,
      Context context) {
    // A null from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideNearbySurveysController(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NearbySurveysController get() {
    // The locator registers a UserRefreshController around the nearby-survey use case under this
    // type.
    return provideNearbySurveysController(module, contextProvider.get());
  }
}
