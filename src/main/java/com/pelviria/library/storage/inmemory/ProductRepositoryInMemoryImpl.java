/*
 * Binds the generic in-memory repository to Product entities for the ProductRepository contract.
 * It adds no members, so its storage and lookups come from AbstractRepositoryInMemory.
 */
package com.pelviria.library.storage.inmemory;

import android.content.Context;

import com.pelviria.domain.entities.loyalty.Product;
import com.pelviria.domain.repositories.loyalty.ProductRepository;
import com.pelviria.library.storage.abstracts.AbstractRepositoryInMemory;

public class ProductRepositoryInMemoryImpl extends AbstractRepositoryInMemory<Product>
        implements ProductRepository {

    public ProductRepositoryInMemoryImpl(Context context) {
        super(context);
    }
}
