/*
 * Adapts StorageModule's SurveyRepository provider method to Dagger's Factory interface: get()
 * takes a Context from contextProvider and passes it with the module to the static method, which
 * returns the module's result after rejecting null.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.survey.SurveyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains SurveyRepository from StorageModule with the Context from contextProvider. It stores
 * nothing, so every get() calls the module unless caching wraps this factory.
 */
public final class StorageModule_ProvidesSurveyRepositoryFactory implements Factory<SurveyRepository> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesSurveyRepositoryFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SurveyRepository get() {
    // The Context is requested again on every call, so each repository is built with what
    // contextProvider yields then.
    return providesSurveyRepository(module, contextProvider.get());
  }

  public static StorageModule_ProvidesSurveyRepositoryFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidesSurveyRepositoryFactory(module, contextProvider);
  }

  public static SurveyRepository providesSurveyRepository(StorageModule instance, Context context) {
    // A null from the module throws NullPointerException carrying this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.providesSurveyRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
