/*
 * Produces the MediaUploadApi by resolving a Context and a SurveyApiService and handing them to
 * the module's provideRepository. In the component it sits under DoubleCheck, so one upload
 * repository is built per component and shared with the interactor.
 */
package app.selvovio.di;

import android.content.Context;

import com.pelviria.domain.networking.survey.SurveyApiService;

import app.media.MediaUploadApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Provider<MediaUploadApi> {
  private final SelvoVioModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SurveyApiService> surveyApiServiceProvider;

  public RepositoryFactory(SelvoVioModule module, Provider<Context> contextProvider,
      Provider<SurveyApiService> surveyApiServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.surveyApiServiceProvider = surveyApiServiceProvider;
  }

  @Override
  public MediaUploadApi get() {
    // Context is resolved before the service; the module swaps them when constructing
    // MediaUploader.
    return provideRepository(module, contextProvider.get(), surveyApiServiceProvider.get());
  }

  public static RepositoryFactory create(SelvoVioModule module,
      Provider<Context> contextProvider, Provider<SurveyApiService> surveyApiServiceProvider) {
    return new RepositoryFactory(module, contextProvider, surveyApiServiceProvider);
  }

  public static MediaUploadApi provideRepository(SelvoVioModule instance, Context context,
      SurveyApiService surveyApiService) {
    // Turns a null module result into NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRepository(context, surveyApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
