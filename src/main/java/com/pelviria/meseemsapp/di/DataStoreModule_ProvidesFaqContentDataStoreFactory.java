/*
 * Supplies the FAQ content data store. get() resolves the content repository and then the API
 * service from their providers, and passes both, with the module, to the static helper. The helper
 * calls the module method and fails with a fixed message if it returns null. Nothing is cached, so
 * each get() yields a new data store unless the factory is wrapped in a scoping provider.
 */
package com.pelviria.meseemsapp.di;

import com.pelviria.domain.datastores.faq.FaqContentDataStore;
import com.pelviria.domain.networking.faq.FaqApiService;
import com.pelviria.domain.repositories.faq.FaqContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvidesFaqContentDataStoreFactory implements Factory<FaqContentDataStore> {
  private final DataStoreModule module;

  /**
   * These are held as providers rather than instances, so the repository and the service are
   * resolved only when get() runs.
   */
  private final Provider<FaqContentRepository> faqContentRepositoryProvider;

  private final Provider<FaqApiService> faqApiServiceProvider;

  public DataStoreModule_ProvidesFaqContentDataStoreFactory(DataStoreModule module,
      Provider<FaqContentRepository> faqContentRepositoryProvider,
      Provider<FaqApiService> faqApiServiceProvider) {
    this.module = module;
    this.faqContentRepositoryProvider = faqContentRepositoryProvider;
    this.faqApiServiceProvider = faqApiServiceProvider;
  }

  @Override
  public FaqContentDataStore get() {
    return providesFaqContentDataStore(module, faqContentRepositoryProvider.get(), faqApiServiceProvider.get());
  }

  public static DataStoreModule_ProvidesFaqContentDataStoreFactory create(DataStoreModule module,
      Provider<FaqContentRepository> faqContentRepositoryProvider,
      Provider<FaqApiService> faqApiServiceProvider) {
    return new DataStoreModule_ProvidesFaqContentDataStoreFactory(module, faqContentRepositoryProvider, faqApiServiceProvider);
  }

  public static FaqContentDataStore providesFaqContentDataStore(DataStoreModule instance,
      FaqContentRepository repository, FaqApiService apiService) {
    // The static form lets a caller that already holds both dependencies build the store without a
    // factory instance.
    return Preconditions.checkNotNull(instance.providesFaqContentDataStore(repository, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
