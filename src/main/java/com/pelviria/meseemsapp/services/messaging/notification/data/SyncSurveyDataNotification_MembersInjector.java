/*
 * Puts a RetrieveScheduledSurveysService into the syncSurvey field of an existing
 * SyncSurveyDataNotification. injectMembers reads the provider, and the static helper writes the
 * field.
 */
package com.pelviria.meseemsapp.services.messaging.notification.data;

import com.pelviria.domain.services.RetrieveScheduledSurveysService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncSurveyDataNotification_MembersInjector implements MembersInjector<SyncSurveyDataNotification> {
  private final Provider<RetrieveScheduledSurveysService> syncSurveyProvider;

  public SyncSurveyDataNotification_MembersInjector(
      Provider<RetrieveScheduledSurveysService> syncSurveyProvider) {
    this.syncSurveyProvider = syncSurveyProvider;
  }

  public static MembersInjector<SyncSurveyDataNotification> create(
      Provider<RetrieveScheduledSurveysService> syncSurveyProvider) {
    return new SyncSurveyDataNotification_MembersInjector(syncSurveyProvider);
  }

  @Override
  public void injectMembers(SyncSurveyDataNotification instance) {
    // The provider is read on each call; repeated injections get whatever the provider returns
    // then.
    injectSyncSurvey(instance, syncSurveyProvider.get());
  }

  public static void injectSyncSurvey(SyncSurveyDataNotification instance,
      RetrieveScheduledSurveysService syncSurvey) {
    // A direct write, so syncSurvey must accept RetrieveScheduledSurveysService and must stay
    // non-private and non-final.
    instance.syncSurvey = syncSurvey;
  }
}
