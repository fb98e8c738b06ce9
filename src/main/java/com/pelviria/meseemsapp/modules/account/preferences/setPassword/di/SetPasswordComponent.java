/*
 * Declares a per-activity component that takes its bindings from SetPasswordModule and its shared
 * services from AppComponent, and only injects SetPasswordActivity.
 */
package com.pelviria.meseemsapp.modules.account.preferences.setPassword.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.preferences.setPassword.SetPasswordActivity;

import dagger.Component;

@PerActivity
@Component(
    modules = {SetPasswordModule.class},
    dependencies = {AppComponent.class}
)
public interface SetPasswordComponent {
    void inject(SetPasswordActivity setPasswordActivity);
}
