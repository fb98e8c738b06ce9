/*
 * Sets evaluateSyncService on a SyncEvaluateDataNotification that has already been constructed,
 * using a provider-supplied EvaluateSyncService. injectMembers fetches the value, and the static
 * helper performs the assignment.
 */
package com.pelviria.meseemsapp.services.messaging.notification.data;

import com.pelviria.domain.services.EvaluateSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncEvaluateDataNotification_MembersInjector implements MembersInjector<SyncEvaluateDataNotification> {
  private final Provider<EvaluateSyncService> evaluateSyncServiceProvider;

  public SyncEvaluateDataNotification_MembersInjector(
      Provider<EvaluateSyncService> evaluateSyncServiceProvider) {
    this.evaluateSyncServiceProvider = evaluateSyncServiceProvider;
  }

  public static MembersInjector<SyncEvaluateDataNotification> create(
      Provider<EvaluateSyncService> evaluateSyncServiceProvider) {
    return new SyncEvaluateDataNotification_MembersInjector(evaluateSyncServiceProvider);
  }

  @Override
  public void injectMembers(SyncEvaluateDataNotification instance) {
    // Each injectMembers call reads the provider again; this class keeps no copy of the service.
    injectEvaluateSyncService(instance, evaluateSyncServiceProvider.get());
  }

  public static void injectEvaluateSyncService(SyncEvaluateDataNotification instance,
      EvaluateSyncService evaluateSyncService) {
    // A direct assignment, so the field's declared type must accept EvaluateSyncService and the
    // field must stay non-private and non-final.
    instance.evaluateSyncService = evaluateSyncService;
  }
}
