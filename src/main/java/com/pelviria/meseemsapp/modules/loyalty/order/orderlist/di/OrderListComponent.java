/*
 * Declares the per-activity Dagger component that injects OrderListFragment, using OrderListModule
 * and the dependencies AppComponent exposes.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.OrderListFragment;

import dagger.Component;

@PerActivity
@Component(modules = OrderListModule.class, dependencies = AppComponent.class)
public interface OrderListComponent {

    void inject(OrderListFragment orderListFragment);
}
