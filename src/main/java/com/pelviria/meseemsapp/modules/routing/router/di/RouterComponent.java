/*
 * Declares the activity-scoped injector for the router screen, which takes its presenter from
 * RouterModule and other dependencies from AppComponent.
 */
package com.pelviria.meseemsapp.modules.routing.router.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.routing.router.RouterActivity;

import dagger.Component;

@PerActivity
@Component(modules = RouterModule.class, dependencies = AppComponent.class)
public interface RouterComponent {
    void inject(RouterActivity routerActivity);
}
