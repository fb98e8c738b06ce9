/*
 * Places a RetrieveScheduledSurveysService into the syncSurvey field of a
 * NewAppUserSurveyNotification. injectMembers fetches one value from the stored provider and
 * passes it to the static setter, which callers can also use directly to supply their own service.
 */
package com.pelviria.meseemsapp.services.messaging.notification.survey;

import com.pelviria.domain.services.RetrieveScheduledSurveysService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAppUserSurveyNotification_MembersInjector implements MembersInjector<NewAppUserSurveyNotification> {
  private final Provider<RetrieveScheduledSurveysService> syncSurveyProvider;

  public NewAppUserSurveyNotification_MembersInjector(
      Provider<RetrieveScheduledSurveysService> syncSurveyProvider) {
    this.syncSurveyProvider = syncSurveyProvider;
  }

  public static MembersInjector<NewAppUserSurveyNotification> create(
      Provider<RetrieveScheduledSurveysService> syncSurveyProvider) {
    return new NewAppUserSurveyNotification_MembersInjector(syncSurveyProvider);
  }

  @Override
  public void injectMembers(NewAppUserSurveyNotification instance) {
    // The provider is asked for a value on every call, so notifications injected separately each
    // trigger their own get().
    injectSyncSurvey(instance, syncSurveyProvider.get());
  }

  public static void injectSyncSurvey(
      NewAppUserSurveyNotification instance, RetrieveScheduledSurveysService syncSurvey) {
    // A plain field write: a null instance throws NullPointerException, and a later call
    // overwrites the earlier value.
    instance.syncSurvey = syncSurvey;
  }
}
