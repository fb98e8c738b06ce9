/*
 * Produces the form fields of the product fixed at construction as a sorted list of
 * FormFieldModel. Each Product the repository emits is expanded into its field list, and each
 * field is converted to a model. The models are then sorted by FormFieldModel's natural ordering.
 * One sorted list is emitted per product, with the injected schedulers wrapping the chain.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.entities.loyalty.FormField;
import com.pelviria.domain.entities.loyalty.Product;
import com.pelviria.domain.repositories.loyalty.ProductRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.FormFieldModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Observable;

import io.reactivex.functions.Function;

import java.util.List;

public class LoadProductFormFieldsUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private long productId;
    private ProductRepositoryRx2 productRepository;

    public LoadProductFormFieldsUseCase(ExecutionSchedulersRx2 schedulers,
                                        long productId,
                                        ProductRepositoryRx2 productRepository) {
        this.schedulers = schedulers;
        this.productId = productId;
        this.productRepository = productRepository;
    }

    public Observable<List<FormFieldModel>> execute() {
        return ReactiveStreamConverter.fromRx2Observable(createRx2Observable());
    }

    private io.reactivex.Observable<List<FormFieldModel>> createRx2Observable() {
        return productRepository.findRx2(productId)
            .flatMap(mapToViewModel())
            .subscribeOn(this.schedulers.getSubscribeScheduler())
            .observeOn(this.schedulers.getObserveScheduler());
    }

    /**
     * The inner Observable comes from a finite list, so toSortedList completes for each product. A
     * later product emission gives a new list rather than adding to the old one. A product with no
     * fields gives an empty list. A null field list makes fromIterable throw, and flatMap turns
     * that into a stream error.
     */
    private Function<Product, io.reactivex.Observable<List<FormFieldModel>>> mapToViewModel() {
        return new Function<Product, io.reactivex.Observable<List<FormFieldModel>>>() {
            @Override
            public io.reactivex.Observable<List<FormFieldModel>> apply(Product product) {
                return io.reactivex.Observable.fromIterable(product.getFormFieldList())
                    .map(new Function<FormField, FormFieldModel>() {
                        @Override
                        public FormFieldModel apply(FormField formField) {
                            return new FormFieldModel.Builder().buildWithFormField(formField).build();
                        }
                    })
                    .toSortedList()
                    .toObservable();
            }
        };
    }
}
