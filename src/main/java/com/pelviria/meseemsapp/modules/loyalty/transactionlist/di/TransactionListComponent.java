/*
 * Declares the per-activity component that takes shared bindings from AppComponent and the
 * screen's presenter and use cases from TransactionListModule.
 */
package com.pelviria.meseemsapp.modules.loyalty.transactionlist.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.TransactionListActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = TransactionListModule.class)
public interface TransactionListComponent {

  void inject(TransactionListActivity activity);
}
