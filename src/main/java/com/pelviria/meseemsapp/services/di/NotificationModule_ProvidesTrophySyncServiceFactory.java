/*
 * Supplies a TrophySyncService to Dagger. It reads an UpdateTrophiesUseCase from its provider and
 * passes it to NotificationModule's providesTrophySyncService, refusing a null result.
 */
package com.pelviria.meseemsapp.services.di;

import com.pelviria.domain.services.TrophySyncService;
import com.pelviria.domain.usecases.account.UpdateTrophiesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesTrophySyncServiceFactory implements Factory<TrophySyncService> {
  private final NotificationModule module;

  private final Provider<UpdateTrophiesUseCase> updateTrophiesUseCaseProvider;

  public NotificationModule_ProvidesTrophySyncServiceFactory(NotificationModule module,
      Provider<UpdateTrophiesUseCase> updateTrophiesUseCaseProvider) {
    this.module = module;
    this.updateTrophiesUseCaseProvider = updateTrophiesUseCaseProvider;
  }

  @Override
  public TrophySyncService get() {
    // The provider is read on every call and nothing is stored, so repeated get calls run the
    // module method each time.
    return providesTrophySyncService(module, updateTrophiesUseCaseProvider.get());
  }

  public static NotificationModule_ProvidesTrophySyncServiceFactory create(NotificationModule module,
      Provider<UpdateTrophiesUseCase> updateTrophiesUseCaseProvider) {
    return new NotificationModule_ProvidesTrophySyncServiceFactory(module, updateTrophiesUseCaseProvider);
  }

  public static TrophySyncService providesTrophySyncService(NotificationModule instance,
      UpdateTrophiesUseCase updateTrophiesUseCase) {
    // A null from the module method fails here with a NullPointerException that carries this
    // message, instead of being injected.
    return Preconditions.checkNotNull(instance.providesTrophySyncService(updateTrophiesUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
