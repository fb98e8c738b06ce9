/*
 * Activity-scoped injector for the change-password screen that depends on AppComponent and
 * ChangePasswordModule; inject fills a ChangePasswordActivity's fields from them.
 */
package com.pelviria.meseemsapp.modules.account.preferences.changePassword.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.preferences.changePassword.ChangePasswordActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ChangePasswordModule.class)
public interface ChangePasswordComponent {
    void inject(ChangePasswordActivity changePasswordActivity);
}
