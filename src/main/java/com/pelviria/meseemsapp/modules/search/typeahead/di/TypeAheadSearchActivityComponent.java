/*
 * Declares the activity-level injector. It depends on AppComponent and has no modules, so
 * everything it injects must come from AppComponent.
 */
package com.pelviria.meseemsapp.modules.search.typeahead.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.search.typeahead.TypeAheadSearchActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = AppComponent.class
)
public interface TypeAheadSearchActivityComponent {

    void inject(TypeAheadSearchActivity typeAheadSearchActivity);
}
