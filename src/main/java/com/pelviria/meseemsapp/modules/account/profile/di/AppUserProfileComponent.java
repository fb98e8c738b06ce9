/*
 * Dagger component, scoped @PerActivity, that injects a ProfileFragment using bindings from
 * AppUserProfileModule plus those AppComponent exposes.
 */
package com.pelviria.meseemsapp.modules.account.profile.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.profile.ProfileFragment;

import dagger.Component;

@PerActivity
@Component(modules = AppUserProfileModule.class, dependencies = AppComponent.class)
public interface AppUserProfileComponent {

    void inject(ProfileFragment appUserFragment);
}
