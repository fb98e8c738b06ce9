/*
 * Holds the Application and serves it as both Application and Context. It fetches schedulers, app
 * config and the two survey controllers from ServiceLocator by type. The Context given to a lookup
 * only matters on the first call, which builds the locator.
 */
package app.provider;

import android.app.Application;
import android.content.Context;

import contracts.NearbySurveysController;
import contracts.ScheduledSurveysController;
import scheduling.AppConfig;
import scheduling.SchedulerProvider;

public class AppModule {

  public final Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  public Context getContext() {
    return application;
  }

  /**
   * Returns the QuestionModule that the locator registers as SchedulerProvider.
   */
  public SchedulerProvider provideSchedulerProvider(Context context) {
    return ServiceLocator.getOrCreate(context).get(SchedulerProvider.class);
  }

  public Application getApplication() {
    return application;
  }

  public AppConfig provideAppConfig(Context context) {
    return ServiceLocator.getOrCreate(context).get(AppConfig.class);
  }

  public NearbySurveysController provideNearbySurveysController(Context context) {
    return ServiceLocator.getOrCreate(context).get(NearbySurveysController.class);
  }

  public ScheduledSurveysController provideScheduledSurveysController(Context context) {
    return ServiceLocator.getOrCreate(context).get(ScheduledSurveysController.class);
  }
}
