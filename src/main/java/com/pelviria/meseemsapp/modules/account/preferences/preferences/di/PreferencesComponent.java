package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.PreferencesActivity;

import dagger.Component;

/**
 * Component that permits injection to the account preferences
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = PreferencesModule.class)
public interface PreferencesComponent {
    /**
     * injects into the instance of the preferences screen
     *
     * @param activity the instance of the activity that will be injected
     */
    void inject(PreferencesActivity activity);
}
