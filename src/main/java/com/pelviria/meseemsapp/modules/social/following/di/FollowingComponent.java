/*
 * Declares a PerActivity-scoped component that depends on AppComponent and uses FollowingModule,
 * with one inject method for ProfilesListFragment.
 */
package com.pelviria.meseemsapp.modules.social.following.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = FollowingModule.class)
public interface FollowingComponent {
    void inject(ProfilesListFragment fragment);
}
