/*
 * Refreshes the product list from the server and then streams the locally stored products. The
 * constructor builds an update use case that writes through the API into the product repository
 * and a load use case that reads that repository. execute wraps the combined stream in the
 * project's own Flowable type.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.loyalty.ProductRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.ProductModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Flowable;

import java.util.List;

public class UpdateAndLoadProductListUseCase {

    private final UpdateProductListUseCase updateProductListUseCase;
    private final LoadProductListUseCase loadProductListUseCase;

    public UpdateAndLoadProductListUseCase(ExecutionSchedulersRx2 schedulers,
                                           ProductRepositoryRx2 productRepositoryRx2,
                                           LoyaltyApiService loyaltyApiService) {
        updateProductListUseCase = new UpdateProductListUseCase(schedulers, productRepositoryRx2, loyaltyApiService);
        loadProductListUseCase = new LoadProductListUseCase(schedulers, productRepositoryRx2);
    }

    public Flowable<List<ProductModel>> execute(String deviceToken) {
        return ReactiveStreamConverter.fromRx2Flowable(createRx2Flowable(deviceToken));
    }

    private io.reactivex.Flowable<List<ProductModel>> createRx2Flowable(String deviceToken) {
        // andThen subscribes to the local load only after the update completes, so the first list
        // read already reflects the refresh. If the update fails, the load never starts and the
        // returned Flowable ends with that error.
        return updateProductListUseCase.createRx2Completable(deviceToken)
                .andThen(loadProductListUseCase.createRx2Flowable());
    }
}
