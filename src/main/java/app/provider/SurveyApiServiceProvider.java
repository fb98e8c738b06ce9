/*
 * Dagger factory that returns the SurveyApiService held by ServiceLocator, reached through
 * ApiServiceModule with a Context fetched on each get.
 */
package app.provider;

import android.content.Context;

import com.pelviria.domain.networking.survey.SurveyApiService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyApiServiceProvider implements Factory<SurveyApiService> {

  public final ApiServiceModule module;

  public final Provider<Context> contextProvider;

  public SurveyApiServiceProvider(ApiServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SurveyApiServiceProvider create(ApiServiceModule module,
      Provider<Context> contextProvider) {
    return new SurveyApiServiceProvider(module, contextProvider);
  }

  public static SurveyApiService provideSurveyApiService(ApiServiceModule instance,
      Context context) {
    // A null result fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getSurveyApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SurveyApiService get() {
    // The locator passes this same service object to its survey use cases, image uploader and
    // answer submitter, so all of them share one HTTP client.
    return provideSurveyApiService(module, contextProvider.get());
  }
}
