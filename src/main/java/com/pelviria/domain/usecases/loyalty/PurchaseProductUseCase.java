/*
 * Buys one unit of a fixed product and records the outcome locally. A request is built from the
 * device token and the form fields and sent to the loyalty API. The updated point balance in the
 * response is stored in the session repository. The order returned by the server is then mapped to
 * an entity and saved. Each step starts only after the previous one emits, and any error ends the
 * chain, so points are saved before the order and a failed points update means the order is not
 * saved. The chain runs on the subscribe scheduler and reports on the observe scheduler.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.entities.loyalty.Order;
import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.networking.loyalty.mappers.OrderDtoMapper;
import com.pelviria.domain.networking.loyalty.requests.PurchaseProductRequest;
import com.pelviria.domain.networking.loyalty.responses.PurchaseProductResponse;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.Map;

public class PurchaseProductUseCase {

    private ExecutionSchedulersRx2 schedulers;
    /**
     * Fixed per instance and copied into every purchase request this instance builds.
     */
    private long productId;
    private SessionRepository2 sessionRepository;
    private LoyaltyApiService loyaltyApiService;
    private OrderRepositoryRx2 orderRepository;

    public PurchaseProductUseCase(ExecutionSchedulersRx2 executionSchedulers,
                                  long productId,
                                  SessionRepository2 sessionRepository,
                                  LoyaltyApiService loyaltyApiService,
                                  OrderRepositoryRx2 orderRepository) {
        this.schedulers = executionSchedulers;
        this.productId = productId;
        this.sessionRepository = sessionRepository;
        this.loyaltyApiService = loyaltyApiService;
        this.orderRepository = orderRepository;
    }

    public Completable execute(Map<String, String> productForm, String deviceToken) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(productForm, deviceToken));
    }

    private io.reactivex.Completable createRxCompletable(Map<String, String> productForm, String deviceToken) {
        // Points are saved before the order. Reordering these flatMaps changes what is left stored
        // when the later step fails.
        return createRequest(productForm, deviceToken)
                .flatMap(performPurchaseRequest())
                .flatMap(updateUserPoints())
                .flatMapCompletable(saveCreatedOrder())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Observable<PurchaseProductRequest> createRequest(final Map<String, String> productForm, final String deviceToken) {
        // Each just source emits once, so zip emits exactly one request. In RxJava 2, a null token
        // or form makes just throw a NullPointerException while the chain is being built, so
        // execute throws instead of returning a failing Completable.
        return Observable.zip(Observable.just(deviceToken), Observable.just(productForm),
                new BiFunction<String, Map<String, String>, PurchaseProductRequest>() {
                    @Override
                    public PurchaseProductRequest apply(String token, Map<String, String> productForm) throws Exception {
                        PurchaseProductRequest request = new PurchaseProductRequest();
                        request.Token = token;
                        request.ProductId = productId;
                        // The quantity is always one unit per purchase.
                        request.Quantity = 1L;
                        request.Form = productForm;
                        return request;
                    }
                });
    }

    private Function<PurchaseProductRequest, Observable<PurchaseProductResponse>> performPurchaseRequest() {
        return new Function<PurchaseProductRequest, Observable<PurchaseProductResponse>>() {
            @Override
            public Observable<PurchaseProductResponse> apply(PurchaseProductRequest request) throws Exception {
                return loyaltyApiService.purchaseProductRx2(request);
            }
        };
    }

    private Function<PurchaseProductResponse, Observable<PurchaseProductResponse>> updateUserPoints() {
        return new Function<PurchaseProductResponse, Observable<PurchaseProductResponse>>() {
            @Override
            public Observable<PurchaseProductResponse> apply(final PurchaseProductResponse fetchResponse) throws Exception {
                // andThen passes the response downstream only after the points update completes.
                // If that update fails, the response is not passed on and saveCreatedOrder never
                // runs.
                return sessionRepository.updateUserPoints(fetchResponse.UpdatedUserPoints)
                        .andThen(Observable.just(fetchResponse));
            }
        };
    }

    private Function<PurchaseProductResponse, io.reactivex.Completable> saveCreatedOrder() {
        return new Function<PurchaseProductResponse, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(final PurchaseProductResponse purchaseResponse) throws Exception {
                // Mapping runs inside apply, so an exception from the mapper reaches the caller as
                // an error signal rather than being thrown.
                Order order = OrderDtoMapper.mapToEntity(purchaseResponse.SubmittedOrder);
                return orderRepository.createOrUpdateRx2(order);
            }
        };
    }
}
