/*
 * Declares the injection entry point for the profile search fragment, built from
 * ProfileSearchModule and AppComponent, with @PerActivity bindings kept once per component.
 */
package com.pelviria.meseemsapp.modules.search.profile.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.search.profile.ProfileSearchFragment;

import dagger.Component;

@PerActivity
@Component(modules = ProfileSearchModule.class, dependencies = AppComponent.class)
public interface ProfileSearchComponent {
    //region inject
    void inject(ProfileSearchFragment profileSearchFragment);
    //endregion
}
