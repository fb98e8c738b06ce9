/*
 * Reports whether the product fixed at construction has form fields. Each product the repository
 * emits is mapped to a Boolean, with work subscribed on one scheduler and results observed on
 * another. createRxObservable is public, so callers can take the RxJava 2 Observable directly
 * instead of the wrapped one.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.entities.loyalty.Product;
import com.pelviria.domain.repositories.loyalty.ProductRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Observable;

import io.reactivex.functions.Function;

public class CheckFormRequirementUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final ProductRepositoryRx2 productRepository;
    private final long productId;

    public CheckFormRequirementUseCase(ExecutionSchedulersRx2 schedulers,
                                       ProductRepositoryRx2 productRepository,
                                       long productId) {
        this.schedulers = schedulers;
        this.productRepository = productRepository;
        this.productId = productId;
    }

    public Observable execute() {
        return ReactiveStreamConverter.fromRx2Observable(createRxObservable());
    }

    /**
     * Emits one Boolean for each Product that findRx2 emits, so if the repository emits the
     * product again, a new answer follows.
     */
    public io.reactivex.Observable<Boolean> createRxObservable() {
        return productRepository.findRx2(productId)
            .map(new Function<Product, Boolean>() {
                @Override
                public Boolean apply(Product product) {
                    return product.hasFormFields();
                }
            })
            .subscribeOn(schedulers.getSubscribeScheduler())
            .observeOn(schedulers.getObserveScheduler());
    }
}
