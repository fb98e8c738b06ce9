/*
 * Supplies a ValidateMediaSubmissionRequirementsFilter by handing a ConnectionManager to
 * StorageModule. The manager provider is read only when get runs, so this factory can be created
 * before the manager exists. A component that already holds both values can call the static method
 * directly.
 */
package com.pelviria.library.injection;

import com.pelviria.domain.networking.ConnectionManager;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesValidateMediaSubmissionRequirementsFilterFactory implements Factory<ValidateMediaSubmissionRequirementsFilter> {
  private final StorageModule module;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public StorageModule_ProvidesValidateMediaSubmissionRequirementsFilterFactory(
      StorageModule module, Provider<ConnectionManager> connectionManagerProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override 
  public ValidateMediaSubmissionRequirementsFilter get() {  
    // Every call builds through the module again with whatever the provider returns at that
    // moment.
    return providesValidateMediaSubmissionRequirementsFilter(module, connectionManagerProvider.get());
  }

  public static StorageModule_ProvidesValidateMediaSubmissionRequirementsFilterFactory create(StorageModule module, Provider<ConnectionManager> connectionManagerProvider) {
    return new StorageModule_ProvidesValidateMediaSubmissionRequirementsFilterFactory(module, connectionManagerProvider);
  }

  public static ValidateMediaSubmissionRequirementsFilter providesValidateMediaSubmissionRequirementsFilter(
      StorageModule module, ConnectionManager manager) {
    // Guards against a null filter from the module: the check throws a NullPointerException with
    // the message below instead of returning null.
    return Preconditions.checkNotNull(
        module.providesValidateMediaSubmissionRequirementsFilter(manager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
