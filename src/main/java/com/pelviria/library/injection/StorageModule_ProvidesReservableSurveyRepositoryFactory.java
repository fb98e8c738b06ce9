/*
 * Adapts StorageModule's ReservableSurveyRepository provider method to Dagger's Factory interface:
 * get() takes a Context from contextProvider and passes it with the module to the static method,
 * which returns the module's result after rejecting null.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains ReservableSurveyRepository from StorageModule with the Context from contextProvider. It stores
 * nothing, so every get() calls the module unless caching wraps this factory.
 */
public final class StorageModule_ProvidesReservableSurveyRepositoryFactory implements Factory<ReservableSurveyRepository> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesReservableSurveyRepositoryFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReservableSurveyRepository get() {
    // The Context is requested again on every call, so each repository is built with whatever
    // contextProvider yields at that moment.
    return providesReservableSurveyRepository(module, contextProvider.get());
  }

  public static StorageModule_ProvidesReservableSurveyRepositoryFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidesReservableSurveyRepositoryFactory(module, contextProvider);
  }

  public static ReservableSurveyRepository providesReservableSurveyRepository(StorageModule instance, Context context) {
    // A null from the module throws NullPointerException carrying this message instead of reaching
    // the caller, so callers never receive null.
    return Preconditions.checkNotNull(instance.providesReservableSurveyRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
