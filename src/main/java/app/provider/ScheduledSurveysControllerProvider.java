/*
 * Dagger factory that produces the ScheduledSurveysController by calling AppModule with a Context
 * from the injected provider each time get runs.
 */
package app.provider;

import android.content.Context;

import contracts.ScheduledSurveysController;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduledSurveysControllerProvider implements Factory<ScheduledSurveysController> {

  public final AppModule module;

  public final Provider<Context> contextProvider;

  public ScheduledSurveysControllerProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ScheduledSurveysControllerProvider create(AppModule module, Provider<Context> contextProvider) {
    return new ScheduledSurveysControllerProvider(module, contextProvider);
  }

  public static ScheduledSurveysController provideScheduledSurveysController(AppModule instance,
      Context context) {
    // Rejects a null result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideScheduledSurveysController(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScheduledSurveysController get() {
    // The locator registers a SurveyRefreshController wrapping the scheduled-survey use case for
    // this type; each call returns whatever is registered then.
    return provideScheduledSurveysController(module, contextProvider.get());
  }
}
