/*
 * Turns a flat product list into one mixed list for the product list view, then clears the
 * refreshing indicator. In that list each category object comes just before the first product that
 * belongs to it. An error only clears the indicator and leaves the list unchanged.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist.subscribers;

import com.pelviria.domain.usecases.models.ProductModel;
import com.pelviria.meseemsapp.modules.loyalty.productlist.ProductListContract;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.util.ArrayList;
import java.util.List;

public class LoadProductListSubscriber implements Subscriber<List<ProductModel>> {

    private final ProductListContract.View view;

    public LoadProductListSubscriber(ProductListContract.View view) {
        this.view = view;
    }

    @Override
    public void onNext(List<ProductModel> items) {
        // A category is added only the first time it is seen, through contains. For products A
        // (category X), B (Y) and C (X) the result is [X, A, Y, B, C]: C follows B and X is not
        // repeated.
        List<Object> categoriesListAndItems = new ArrayList<>();
        for (ProductModel item : items) {
            if (!categoriesListAndItems.contains(item.getCategory())) {
                categoriesListAndItems.add(item.getCategory());
            }
            categoriesListAndItems.add(item);
        }
        view.updateProductsList(categoriesListAndItems);
        view.showRefreshingStatus(false);
    }

    @Override
    public void onError(Throwable t) {
        view.showRefreshingStatus(false);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onSubscribe(Subscription subscription) {

    }
}
