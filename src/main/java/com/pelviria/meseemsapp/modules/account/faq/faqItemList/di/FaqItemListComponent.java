/*
 * Declares the FAQ item list graph: FaqItemListModule plus AppComponent exports, PerActivity
 * scoped, with one entry point that fills a FaqItemListFragment.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.FaqItemListFragment;

import dagger.Component;

@Component(
    modules = {FaqItemListModule.class},
    dependencies = {AppComponent.class})
@PerActivity
public interface FaqItemListComponent {
  void inject(FaqItemListFragment fragment);
}
