/*
 * Loads the product chosen at construction and maps each Product the repository emits to a
 * ProductModel built from it. Repository access is subscribed on the subscribe scheduler, and
 * models are delivered on the observe scheduler.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.entities.loyalty.Product;
import com.pelviria.domain.repositories.loyalty.ProductRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.ProductModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Observable;

import io.reactivex.functions.Function;

public class LoadProductDetailsUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private long productId;
    private ProductRepositoryRx2 productRepository;

    public LoadProductDetailsUseCase(ExecutionSchedulersRx2 schedulers,
                                     long productId,
                                     ProductRepositoryRx2 productRepository) {
        this.schedulers = schedulers;
        this.productId = productId;
        this.productRepository = productRepository;
    }

    public Observable execute() {
        return ReactiveStreamConverter.fromRx2Observable(createRxObservable());
    }

    /**
     * Emits one ProductModel per Product emission, in the same order; an error from findRx2 passes
     * straight through to the subscriber.
     */
    io.reactivex.Observable<ProductModel> createRxObservable() {
        return productRepository.findRx2(productId)
            .map(mapToViewModel())
            .subscribeOn(schedulers.getSubscribeScheduler())
            .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * Returns a new stateless Function on each call; it only wraps the product in a ProductModel
     * builder.
     */
    private Function<Product, ProductModel> mapToViewModel() {
        return new Function<Product, ProductModel>() {
            @Override
            public ProductModel apply(Product product) {
                return new ProductModel.Builder().withProduct(product).build();
            }
        };
    }
}
