/*
 * Declares the component that fills a ProfilePreferencesFragment from ProfilePreferencesModule
 * objects and AppComponent services, with both required and objects scoped per activity.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.ProfilePreferencesFragment;

import dagger.Component;

@PerActivity
@Component(modules = {ProfilePreferencesModule.class}, dependencies = {AppComponent.class})
public interface ProfilePreferencesComponent {
    void inject(ProfilePreferencesFragment fragment);
}
