/*
 * Produces the video submitter job from the application context and survey API service by
 * delegating to SelvoVioModule, rejecting a null result. Reuse within a component comes from the
 * DoubleCheck wrapper in the component, not from this class.
 */
package com.pelviria.meseemsapp.modules.survey.selvovio.di;

import android.content.Context;

import com.pelviria.domain.medias.VideoSubmitterJob;
import com.pelviria.domain.networking.survey.SurveyApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelvoVioModule_ProvidesVideoSubmitterJobFactory
    implements Factory<VideoSubmitterJob> {
  private final SelvoVioModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SurveyApiService> surveyApiServiceProvider;

  public SelvoVioModule_ProvidesVideoSubmitterJobFactory(
      SelvoVioModule module,
      Provider<Context> contextProvider,
      Provider<SurveyApiService> surveyApiServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.surveyApiServiceProvider = surveyApiServiceProvider;
  }

  @Override
  public VideoSubmitterJob get() {
    // Resolves the context, then the API service, on every call; in the component both come
    // straight from AppComponent adapters.
    return providesVideoSubmitterJob(
        module, contextProvider.get(), surveyApiServiceProvider.get());
  }

  public static SelvoVioModule_ProvidesVideoSubmitterJobFactory create(
      SelvoVioModule module,
      Provider<Context> contextProvider,
      Provider<SurveyApiService> surveyApiServiceProvider) {
    return new SelvoVioModule_ProvidesVideoSubmitterJobFactory(
        module, contextProvider, surveyApiServiceProvider);
  }

  /**
   * Proxies {@link SelvoVioModule#providesVideoSubmitterJob(Context, SurveyApiService)}.
   */
  public static VideoSubmitterJob providesVideoSubmitterJob(
      SelvoVioModule instance,
      Context ctx,
      SurveyApiService surveyApiService) {
    // A null job from the module fails here with a NullPointerException rather than later inside
    // the submit use case.
    return Preconditions.checkNotNull(
        instance.providesVideoSubmitterJob(ctx, surveyApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
