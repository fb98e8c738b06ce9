/*
 * RxJava 2 product store with a bulk Completable write and delete, an Observable lookup and list,
 * and a Flowable of products.
 */
package com.pelviria.domain.repositories.loyalty;

import com.pelviria.domain.entities.loyalty.Product;
import com.pelviria.domain.repositories.Repository;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

public interface ProductRepositoryRx2 extends Repository<Product> {
    Completable createOrUpdateAllRx2(List<Product> entities);

    Observable<Product> findRx2(long id);

    Observable<List<Product>> findAllEntitiesRx2();

    /**
     * Streams each Product as its own item, whereas findAllEntitiesRx2 emits one List.
     */
    Flowable<Product> findAllRx2();

    Completable deleteAllRx2();
}
