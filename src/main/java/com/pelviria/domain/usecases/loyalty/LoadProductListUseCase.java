/*
 * Lists all products as ProductModel objects in one sorted list. Each Product the repository
 * Flowable emits is mapped to a model. toSortedList collects them and emits a single list, ordered
 * by ProductModel's natural ordering, once findAllRx2 completes.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.entities.loyalty.Product;
import com.pelviria.domain.repositories.loyalty.ProductRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.ProductModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Flowable;

import io.reactivex.functions.Function;

import java.util.List;

public class LoadProductListUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private ProductRepositoryRx2 productRepository;

    /**
     * The constructor is package-private, so only code in this package can create this use case.
     */
    LoadProductListUseCase(ExecutionSchedulersRx2 schedulers, ProductRepositoryRx2 productRepository) {
        this.schedulers = schedulers;
        this.productRepository = productRepository;
    }

    public Flowable execute() {
        return ReactiveStreamConverter.fromRx2Flowable(createRx2Flowable());
    }

    /**
     * If findAllRx2 never completes, the sorted list is never emitted; an empty source still
     * yields one empty list.
     */
    io.reactivex.Flowable<List<ProductModel>> createRx2Flowable() {
        return productRepository.findAllRx2()
            .map(new Function<Product, ProductModel>() {
                @Override
                public ProductModel apply(Product product) {
                    return new ProductModel.Builder().withProduct(product).build();
                }
            })
            .toSortedList()
            .toFlowable()
            .subscribeOn(this.schedulers.getSubscribeScheduler())
            .observeOn(this.schedulers.getObserveScheduler());
    }
}
