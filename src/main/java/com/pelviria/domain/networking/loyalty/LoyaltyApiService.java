/*
 * Retrofit interface for the loyalty endpoints; each method POSTs its request object as the body
 * to Loyalty/<action>. Methods ending in Rx2 return an RxJava 2 io.reactivex.Observable, and most
 * actions also have an unsuffixed twin on the same path that returns an RxJava 1 rx.Observable, so
 * callers on either Rx version share one endpoint definition. getAllProducts breaks this pattern:
 * it has no suffix, yet returns the RxJava 2 type and has no RxJava 1 variant.
 */
package com.pelviria.domain.networking.loyalty;

import com.pelviria.domain.networking.loyalty.requests.GetAllProductsRequest;
import com.pelviria.domain.networking.loyalty.requests.GetAvailableProductsRequest;
import com.pelviria.domain.networking.loyalty.requests.GetOrdersRequest;
import com.pelviria.domain.networking.loyalty.requests.GetTransactionsRequest;
import com.pelviria.domain.networking.loyalty.requests.PurchaseProductRequest;
import com.pelviria.domain.networking.loyalty.responses.GetAllProductsResponse;
import com.pelviria.domain.networking.loyalty.responses.GetAvailableProductsResponse;
import com.pelviria.domain.networking.loyalty.responses.GetOrdersResponse;
import com.pelviria.domain.networking.loyalty.responses.GetTransactionsResponse;
import com.pelviria.domain.networking.loyalty.responses.PurchaseProductResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoyaltyApiService
{
    /**
     * Route prefix joined with a slash to each action name below to form the relative path, e.g.
     * Loyalty/GetOrders.
     */
    String CONTROLLER = "Loyalty";

    String GET_ALL_PRODUCTS = "GetAllProducts";
    String GET_AVAILABLE_PRODUCTS = "GetAvailableProducts";
    String GET_ORDERS = "GetOrders";
    String PURCHASE_PRODUCT = "PurchaseProduct";
    String GET_TRANSACTIONS = "GetTransactions";

    /**
     * The Rx2 and plain variants of an action use the same constant, so renaming one action
     * constant moves both methods to the new path.
     */
    @POST(CONTROLLER + "/" + GET_AVAILABLE_PRODUCTS)
    Observable<GetAvailableProductsResponse> getAvailableProductsRx2(@Body GetAvailableProductsRequest request);

    @POST(CONTROLLER + "/" + GET_ORDERS)
    rx.Observable<GetOrdersResponse> getOrders(@Body GetOrdersRequest request);

    @POST(CONTROLLER + "/" + GET_ORDERS)
    Observable<GetOrdersResponse> getOrdersRx2(@Body GetOrdersRequest request);

    @POST(CONTROLLER + "/" + GET_AVAILABLE_PRODUCTS)
    rx.Observable<GetAvailableProductsResponse> getAvailableProducts(@Body GetAvailableProductsRequest request);

    /**
     * Despite the missing Rx2 suffix this returns io.reactivex.Observable, not rx.Observable.
     */
    @POST(CONTROLLER + "/" + GET_ALL_PRODUCTS)
    Observable<GetAllProductsResponse> getAllProducts(@Body GetAllProductsRequest request);

    @POST(CONTROLLER + "/" + GET_TRANSACTIONS)
    Observable<GetTransactionsResponse> getTransactionsRx2(@Body GetTransactionsRequest request);

    @POST(CONTROLLER + "/" + GET_TRANSACTIONS)
    rx.Observable<GetTransactionsResponse> getTransactions(@Body GetTransactionsRequest request);

    /**
     * The body carries the product id, quantity and a string map of form answers alongside the
     * Token.
     */
    @POST(CONTROLLER + "/" + PURCHASE_PRODUCT)
    Observable<PurchaseProductResponse> purchaseProductRx2(@Body PurchaseProductRequest request);

    @POST(CONTROLLER + "/" + PURCHASE_PRODUCT)
    rx.Observable<PurchaseProductResponse> purchaseProduct(@Body PurchaseProductRequest request);
}
