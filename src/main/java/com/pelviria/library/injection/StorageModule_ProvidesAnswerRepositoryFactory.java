/*
 * Turns StorageModule's AnswerRepository method into a Factory: each get() obtains a Context, then
 * the static helper calls the module and rejects null.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.survey.AnswerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesAnswerRepositoryFactory implements Factory<AnswerRepository> {
  /**
   * Module kept for the factory's lifetime and invoked afresh on every get().
   */
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesAnswerRepositoryFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnswerRepository get() {
    return providesAnswerRepository(module, contextProvider.get());
  }

  public static StorageModule_ProvidesAnswerRepositoryFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidesAnswerRepositoryFactory(module, contextProvider);
  }

  public static AnswerRepository providesAnswerRepository(StorageModule instance, Context context) {
    // Usable without a Provider when a module and Context are already at hand; null still ends in
    // NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.providesAnswerRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
