/*
 * Replaces the stored product list with the full list returned by the loyalty API.
 * createRx2Completable sends the request built by getAllProducts, then passes the response to
 * updateProductList. That step deletes all stored products, maps every product DTO to a Product,
 * and saves the results in one batch call. execute only converts the resulting RxJava 2
 * Completable into the app's Completable type. The deletion starts only after the response has
 * arrived, so a failed fetch leaves the stored products untouched.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.entities.loyalty.Product;
import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.networking.loyalty.dtos.AppProductDto;
import com.pelviria.domain.networking.loyalty.mappers.ProductDtoMapper;
import com.pelviria.domain.networking.loyalty.requests.GetAllProductsRequest;
import com.pelviria.domain.networking.loyalty.responses.GetAllProductsResponse;
import com.pelviria.domain.repositories.loyalty.ProductRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class UpdateProductListUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private ProductRepositoryRx2 productRepository;
    private LoyaltyApiService loyaltyApiService;

    /**
     * The constructor is package-private, so only code in this package can create the use case.
     */
    UpdateProductListUseCase(ExecutionSchedulersRx2 schedulers,
                             ProductRepositoryRx2 productRepository,
                             LoyaltyApiService loyaltyApiService) {
        this.schedulers = schedulers;
        this.productRepository = productRepository;
        this.loyaltyApiService = loyaltyApiService;
    }

    public Completable execute(String token) {
        return ReactiveStreamConverter.fromRx2Completable(createRx2Completable(token));
    }

    /**
     * The fetch and the repository work run on the subscribe scheduler, and completion or an error
     * is delivered on the observe scheduler.
     */
    io.reactivex.Completable createRx2Completable(String token) {
        return Observable
                .just(token)
                .flatMap(getAllProducts())
                .flatMapCompletable(updateProductList())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * The request is built inside apply, so it is created only when the token passes through the
     * stream, not when the chain is assembled.
     */
    private Function<String, Observable<GetAllProductsResponse>> getAllProducts() {
        return new Function<String, Observable<GetAllProductsResponse>>() {
            @Override
            public Observable<GetAllProductsResponse> apply(String token) {
                GetAllProductsRequest request = new GetAllProductsRequest();
                request.Token = token;
                return loyaltyApiService.getAllProducts(request);
            }
        };
    }

    private Function<GetAllProductsResponse, io.reactivex.Completable> updateProductList() {
        return new Function<GetAllProductsResponse, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(final GetAllProductsResponse response) {
                // andThen(just(true)) turns the delete Completable into a one-item stream, so the
                // response's products are only emitted after the delete completes; the boolean
                // itself is ignored.
                return productRepository
                        .deleteAllRx2()
                        .andThen(Observable.just(true))
                        .flatMap(new Function<Boolean, Observable<AppProductDto>>() {
                            @Override
                            public Observable<AppProductDto> apply(Boolean aBoolean) {
                                return Observable.fromIterable(response.Products);
                            }
                        })
                        .map(new Function<AppProductDto, Product>() {
                            @Override
                            public Product apply(AppProductDto appProductDto) {
                                return ProductDtoMapper.mapDtoToEntity(appProductDto);
                            }
                        })
                        .toList()
                        .flatMapCompletable(new Function<List<Product>, io.reactivex.Completable>() {
                            // toList gathers every mapped Product into one list, which is empty if
                            // the response has none, so the repository receives a single batch
                            // write instead of one call per product.
                            @Override
                            public io.reactivex.Completable apply(List<Product> products) {
                                return productRepository.createOrUpdateAllRx2(products);
                            }
                        });
            }
        };
    }
}
