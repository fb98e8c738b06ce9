package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.OrderDetailFragment;

import dagger.Component;

@PerActivity
@Component(
  dependencies = AppComponent.class,
  modules = OrderDetailModule.class
)
public interface OrderDetailComponent {
  void inject(OrderDetailFragment orderDetailFragment);
}
