/*
 * Declares the fragment-level injector, combining AppComponent's exposed bindings with
 * TypeAheadSearchModule under the per-activity scope.
 */
package com.pelviria.meseemsapp.modules.search.typeahead.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.search.typeahead.TypeAheadSearchFragment;

import dagger.Component;

@PerActivity
@Component(
  dependencies = AppComponent.class,
  modules = TypeAheadSearchModule.class
)
public interface TypeAheadSearchComponent {

    void inject(TypeAheadSearchFragment typeAheadSearchFragment);
}
