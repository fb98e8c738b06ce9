/*
 * Dagger factory that gets the SurveyCounter from ApiServiceModule, passing a Context from the
 * injected provider each time get is called.
 */
package app.provider;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;
import app.survey4.SurveyCounter;

public final class SurveyCounterProvider implements Factory<SurveyCounter> {
  public final ApiServiceModule module;

  public final Provider<Context> contextProvider;

  public SurveyCounterProvider(ApiServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SurveyCounterProvider create(ApiServiceModule module,
      Provider<Context> contextProvider) {
    return new SurveyCounterProvider(module, contextProvider);
  }

  public static SurveyCounter provideSurveyCounter(ApiServiceModule instance, Context context) {
    // Dagger's null check raises a NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.getSurveyCounter(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SurveyCounter get() {
    // The locator registers its ConnectivityInfo instance under SurveyCounter.
    return provideSurveyCounter(module, contextProvider.get());
  }
}
