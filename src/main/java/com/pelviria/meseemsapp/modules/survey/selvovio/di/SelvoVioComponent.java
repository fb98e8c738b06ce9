/*
 * Declares an activity-scoped graph that combines AppComponent services with SelvoVioModule
 * bindings and exposes only activity injection.
 */
package com.pelviria.meseemsapp.modules.survey.selvovio.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = SelvoVioModule.class)
public interface SelvoVioComponent {

    void inject(SelvoVioActivity surveyParticipationsActivity);
}
