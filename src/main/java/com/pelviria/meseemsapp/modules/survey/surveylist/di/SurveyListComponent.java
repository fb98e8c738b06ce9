/*
 * Declares the Dagger component for the survey list screen, combining two modules with bindings
 * exposed by AppComponent.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.survey.surveylist.SurveyListFragment;
import com.pelviria.meseemsapp.modules.survey.selvovio.di.SelvoVioModule;

import dagger.Component;

/**
 * The graph for the SurveyList screen
 * */
@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = {SurveyListModule.class, SelvoVioModule.class}
)
public interface SurveyListComponent {
    // The only entry point: it fills the fragment's injected presenter.
    void inject(SurveyListFragment fragment);
}
