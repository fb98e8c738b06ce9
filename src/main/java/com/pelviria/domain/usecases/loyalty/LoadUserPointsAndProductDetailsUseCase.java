/*
 * Combines the details of one product with the user's point balance into a single stream of pairs.
 * The constructor builds two inner use cases that share the schedulers. The product use case is
 * bound to one product id and repository, and the points use case reads from the session
 * repository. execute wraps the RxJava 2 stream in the project's own Observable type, and
 * createRxObservable exposes the raw stream for callers that compose it further.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.loyalty.ProductRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.ProductModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Observable;

import io.reactivex.functions.BiFunction;

public class LoadUserPointsAndProductDetailsUseCase {

    /**
     * Created once in the constructor, so every stream built by this instance loads the same
     * product id.
     */
    private LoadProductDetailsUseCase loadProductDetailsUseCase;
    private GetUserPointsFlowUseCase getUserPointsFlowUseCase;

    public LoadUserPointsAndProductDetailsUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                                  long productId,
                                                  ProductRepositoryRx2 productRepository,
                                                  SessionRepository2 sessionRepository) {
        loadProductDetailsUseCase = new LoadProductDetailsUseCase(executionSchedulers, productId, productRepository);
        getUserPointsFlowUseCase = new GetUserPointsFlowUseCase(executionSchedulers, sessionRepository);
    }

    public Observable execute() {
        return ReactiveStreamConverter.fromRx2Observable(createRxObservable());
    }

    public io.reactivex.Observable<LoadUserPointsAndProductDetailsReturn> createRxObservable() {
        // combineLatest emits nothing until both sources have emitted at least once. After that,
        // each new product or points value yields a new pair with the latest value of the other
        // source. An error from either source ends the combined stream. The points Flowable is
        // turned into an Observable because combineLatest here takes Observables.
        return io.reactivex.Observable.combineLatest(loadProductDetailsUseCase.createRxObservable(),
                getUserPointsFlowUseCase.createRx2Flowable().toObservable(),
                new BiFunction<ProductModel, Long, LoadUserPointsAndProductDetailsReturn>() {
                    @Override
                    public LoadUserPointsAndProductDetailsReturn apply(ProductModel productModel, Long userPoints) throws Exception {
                        return new LoadUserPointsAndProductDetailsReturn(productModel, userPoints);
                    }
                });
    }

    /**
     * Immutable result holder. Its constructor is package-private, so outside code can read the
     * fields but can only get instances from this use case.
     */
    public static class LoadUserPointsAndProductDetailsReturn {
        public final ProductModel productModel;
        public final Long userPoints;

        LoadUserPointsAndProductDetailsReturn(ProductModel productModel, Long userPoints) {
            this.productModel = productModel;
            this.userPoints = userPoints;
        }
    }
}
