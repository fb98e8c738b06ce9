/*
 * Declares the activity-scoped component that builds on AppComponent with MainActivityModule and
 * fills a MainActivity's injected members.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.main.main.MainActivity;

import dagger.Component;

@PerActivity
@Component(modules = { MainActivityModule.class }, dependencies = { AppComponent.class })
public interface MainActivityComponent {
  void inject(MainActivity mainActivity);
}
