/*
 * Dagger factory that asks FeatureServiceModule for the SurveyCache on every get, using a Context
 * taken from the injected provider.
 */
package app.provider;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;
import repository.SurveyCache;

public final class SurveyCacheProvider implements Factory<SurveyCache> {

  public final FeatureServiceModule module;

  public final Provider<Context> contextProvider;

  public SurveyCacheProvider(FeatureServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SurveyCacheProvider create(FeatureServiceModule module,
      Provider<Context> contextProvider) {
    return new SurveyCacheProvider(module, contextProvider);
  }

  public static SurveyCache provideSurveyCache(FeatureServiceModule instance,
      Context context) {
    // A null result is refused with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.getSurveyCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SurveyCache get() {
    // The locator's SurveyCache is the library's reservable survey repository, which the
    // nearby-survey use case also reads.
    return provideSurveyCache(module, contextProvider.get());
  }
}
