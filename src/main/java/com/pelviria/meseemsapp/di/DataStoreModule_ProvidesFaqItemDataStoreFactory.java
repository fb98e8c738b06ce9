/*
 * Supplies the FAQ item data store in the same way as the content store, but with
 * FaqItemRepository. get() pulls the item repository and then the API service, and hands both to
 * the static helper. That helper runs the module's provider method and turns a null result into an
 * immediate failure with a fixed message.
 */
package com.pelviria.meseemsapp.di;

import com.pelviria.domain.datastores.faq.FaqItemDataStore;
import com.pelviria.domain.networking.faq.FaqApiService;
import com.pelviria.domain.repositories.faq.FaqItemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvidesFaqItemDataStoreFactory implements Factory<FaqItemDataStore> {
  private final DataStoreModule module;

  /**
   * Held as a Provider, so the repository is looked up at each get() rather than fixed at
   * construction.
   */
  private final Provider<FaqItemRepository> faqItemRepositoryProvider;

  private final Provider<FaqApiService> faqApiServiceProvider;

  public DataStoreModule_ProvidesFaqItemDataStoreFactory(DataStoreModule module,
      Provider<FaqItemRepository> faqItemRepositoryProvider,
      Provider<FaqApiService> faqApiServiceProvider) {
    this.module = module;
    this.faqItemRepositoryProvider = faqItemRepositoryProvider;
    this.faqApiServiceProvider = faqApiServiceProvider;
  }

  @Override
  public FaqItemDataStore get() {
    return providesFaqItemDataStore(module, faqItemRepositoryProvider.get(), faqApiServiceProvider.get());
  }

  public static DataStoreModule_ProvidesFaqItemDataStoreFactory create(DataStoreModule module,
      Provider<FaqItemRepository> faqItemRepositoryProvider,
      Provider<FaqApiService> faqApiServiceProvider) {
    return new DataStoreModule_ProvidesFaqItemDataStoreFactory(module, faqItemRepositoryProvider, faqApiServiceProvider);
  }

  public static FaqItemDataStore providesFaqItemDataStore(DataStoreModule instance,
      FaqItemRepository repository, FaqApiService apiService) {
    // The static form lets a caller that already holds both dependencies build the store without a
    // factory instance.
    return Preconditions.checkNotNull(instance.providesFaqItemDataStore(repository, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
