/*
 * Declares the activity-scoped injector for the permissions screen, which draws on the app
 * component and on RequestSurveyPermissionsModule.
 */
package com.pelviria.meseemsapp.modules.system.permissions.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.system.permissions.RequestSurveyPermissionsActivity;

import dagger.Component;

/**
 * Dagger Component for feature : Request Survey Permissions
 */
@PerActivity
@Component(dependencies = {
        AppComponent.class
},
        modules = {
                RequestSurveyPermissionsModule.class
        })
public interface RequestSurveyPermissionsComponent {
    // Sets the activity's injectable fields, here its presenter, from this component's bindings.
    void inject(RequestSurveyPermissionsActivity requestSurveyActivity);
}
