/*
 * Declares the profile screen's @PerActivity component, which builds from ProfileModule plus
 * services exposed by AppComponent and injects a ProfileFragment.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.main.home.profile.ProfileFragment;

import dagger.Component;

@PerActivity
@Component(
    modules = {
        ProfileModule.class,
    },
    dependencies = {
        AppComponent.class
    }
)
public interface ProfileComponent {
    void inject(ProfileFragment profileFragment);
}
