/*
 * Declares a component that needs an AppComponent and a SummarySearchModule and is scoped per
 * activity, so its scoped bindings live as long as one instance.
 */
package com.pelviria.meseemsapp.modules.search.summary.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchFragment;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = SummarySearchModule.class
)
public interface SummarySearchComponent {

    /**
     * Sets the fragment's presenter and analytics logger.
     */
    void inject(SummarySearchFragment summarySearchFragment);
}
