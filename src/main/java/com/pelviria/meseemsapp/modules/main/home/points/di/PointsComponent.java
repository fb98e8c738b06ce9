/*
 * Activity-scoped component that takes shared services from AppComponent and screen bindings from
 * PointsModule; its one method fills PointsFragment's injected fields.
 */
package com.pelviria.meseemsapp.modules.main.home.points.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.main.home.points.PointsFragment;

import dagger.Component;

@PerActivity
@Component(
    dependencies = {
            AppComponent.class
    },
    modules = {
            PointsModule.class
    }
)
public interface PointsComponent {
    void inject(PointsFragment fragment);
}
