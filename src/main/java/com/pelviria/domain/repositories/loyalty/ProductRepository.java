/*
 * Binds the generic Repository to Product entities and declares no extra operations.
 */
package com.pelviria.domain.repositories.loyalty;

import com.pelviria.domain.entities.loyalty.Product;
import com.pelviria.domain.repositories.Repository;

public interface ProductRepository extends Repository<Product> {
}
