/*
 * Serves Product entities from the inherited in-memory map through RxJava 2 types. Reads either
 * copy the values, stream them on subscription, or look up one id. Writes change the map on
 * subscription and then publish matching actions on the inherited action subject: one per product
 * for batches, and a single DeleteAll when the map is cleared.
 */
package com.pelviria.library.storage.inmemory;

import android.content.Context;

import com.pelviria.domain.entities.loyalty.Product;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.loyalty.ProductRepositoryRx2;
import com.pelviria.library.storage.abstracts.AbstractRepositoryInMemory;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ProductRepositoryInMemoryImplRx2 extends AbstractRepositoryInMemory<Product>
        implements ProductRepositoryRx2 {

    public ProductRepositoryInMemoryImplRx2(Context context) {
        super(context);
    }

    @Override
    public Observable<List<Product>> findAllEntitiesRx2() {
        // Copies the values when the method is called, so the list reflects the map at that moment
        // rather than at subscription.
        return Observable.just((List<Product>) new ArrayList(getEntities().values()));
    }

    @Override
    public Flowable<Product> findAllRx2() {
        // defer reads the map anew for each subscriber, and onBackpressureBuffer holds items that
        // a slow subscriber has not yet requested.
        return Flowable.defer(new Callable<Flowable<Product>>() {
            @Override
            public Flowable<Product> call() {
                return Flowable.fromIterable(getEntities().values());
            }
        }).onBackpressureBuffer();
    }

    @Override
    public Completable deleteAllRx2() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                getEntities().clear();
                // Completes before the DeleteAll action is published, so listeners hear of it
                // after the subscriber has finished.
                emitter.onComplete();

                actionPublishSubject.onNext(new RepositoryAction.DeleteAll());
            }
        });
    }

    @Override
    public Completable createOrUpdateAllRx2(final List<Product> entities) {
        // Checked up front because RxJava 2's just refuses null. A null list becomes an error
        // Completable.
        if (entities == null) {
            return Completable.error(new IllegalArgumentException("Entity cannot be null"));
        }
        return Observable.just(entities).flatMapCompletable(new Function<List<Product>, Completable>() {
            @Override
            public Completable apply(List<Product> entities) {
                if (entities == null) {
                    return Completable.error(new IllegalArgumentException("Entity cannot be null"));
                }
                for (Product product : entities) {
                    // Decided before the put, because once the product is stored every id would
                    // look existing.
                    RepositoryAction repositoryAction = exists(product)
                            ? new RepositoryAction.Update<>(product)
                            : new RepositoryAction.Add<>(product);

                    getEntities().put(product.getId(), product);
                    // One action per product, in list order. An empty list publishes none and
                    // completes.
                    actionPublishSubject.onNext(repositoryAction);
                }
                return Completable.complete();
            }
        });
    }

    @Override
    public Observable<Product> findRx2(final long primaryKey) {
        return Observable.fromCallable(new Callable<Product>() {
            @Override
            public Product call() {
                // An absent id returns null, which fromCallable turns into an error.
                return getEntities().get(primaryKey);
            }
        });
    }

    private boolean exists(Product product) {
        return getEntities().get(product.getId()) != null;
    }
}
