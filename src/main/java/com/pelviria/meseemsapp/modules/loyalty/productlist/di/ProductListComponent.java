/*
 * Declares the @PerActivity Dagger component for the product list fragment, taking app-level
 * bindings from AppComponent and screen bindings from ProductListModule.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.loyalty.productlist.ProductListFragment;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = ProductListModule.class
)
public interface ProductListComponent {

    void inject(ProductListFragment productListFragment);
}
