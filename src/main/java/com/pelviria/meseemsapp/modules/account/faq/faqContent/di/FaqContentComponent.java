/*
 * Declares the FAQ content screen's @PerActivity injector, combining FaqContentModule bindings
 * with AppComponent dependencies.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.faq.faqContent.FaqContentFragment;

import dagger.Component;

@PerActivity
@Component(
    modules = { FaqContentModule.class },
    dependencies = { AppComponent.class }
)
public interface FaqContentComponent {

  // Fills the fragment's injected fields.
  void inject(FaqContentFragment faqContentFragment);

}
