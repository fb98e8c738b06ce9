/*
 * Declares the activity-scoped component that depends on AppComponent and lists
 * ProfileRouterModule. Its inject method is the sole entry point for filling a ProfileActivity.
 */
package com.pelviria.meseemsapp.modules.account.profile.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.profile.ProfileActivity;

import dagger.Component;

/**
 * This component injects dependencies into ProfileActivity.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ProfileRouterModule.class})
public interface ProfileRouterComponent {
    void inject(ProfileActivity profileActivity);
}
