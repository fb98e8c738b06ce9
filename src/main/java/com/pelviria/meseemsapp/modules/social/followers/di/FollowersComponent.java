/*
 * Declares a per-activity graph built from AppComponent and FollowersModule, whose only entry
 * point fills the dependencies of a ProfilesListFragment.
 */
package com.pelviria.meseemsapp.modules.social.followers.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListFragment;

import dagger.Component;

/**
 * Component for the Followers Screen.
 */

@PerActivity
@Component(dependencies = AppComponent.class, modules = FollowersModule.class)
public interface FollowersComponent {

    void inject(ProfilesListFragment fragment);
}
