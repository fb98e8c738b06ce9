/*
 * Binds the two FAQ data stores as app-wide singletons, each combining its own FAQ repository with
 * the FAQ API service. Both providers receive the same FaqApiService binding.
 */
package com.pelviria.meseemsapp.di;

import com.pelviria.domain.datastores.faq.FaqContentDataStore;
import com.pelviria.domain.datastores.faq.FaqItemDataStore;
import com.pelviria.domain.datastores.faq.impl.FaqContentDataStoreImpl;
import com.pelviria.domain.datastores.faq.impl.FaqItemDataStoreImpl;
import com.pelviria.domain.networking.faq.FaqApiService;
import com.pelviria.domain.repositories.faq.FaqContentRepository;
import com.pelviria.domain.repositories.faq.FaqItemRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger2 configuration DataStoreModule token class
 */
@Module
public class DataStoreModule {

    @Provides
    @Singleton
    FaqItemDataStore providesFaqItemDataStore(FaqItemRepository repository, FaqApiService apiService)
    {
        // Returns the implementation as the interface type, so callers depend only on
        // FaqItemDataStore.
        return new FaqItemDataStoreImpl(repository, apiService);
    }

    @Provides
    @Singleton
    FaqContentDataStore providesFaqContentDataStore(FaqContentRepository repository, FaqApiService apiService)
    {
        // Same construction as the item store, but over the content repository.
        return new FaqContentDataStoreImpl(repository, apiService);
    }

}
