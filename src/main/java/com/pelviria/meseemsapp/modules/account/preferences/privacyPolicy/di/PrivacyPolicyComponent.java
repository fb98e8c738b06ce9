/*
 * Declares the activity-scoped Dagger component for the privacy-policy screen, built from
 * PrivacyPolicyModule plus services exported by AppComponent, with a single entry point that
 * injects a PrivacyPolicyActivity.
 */
package com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.PrivacyPolicyActivity;

import dagger.Component;

@PerActivity
@Component(modules=PrivacyPolicyModule.class,dependencies = AppComponent.class)
public interface PrivacyPolicyComponent {

    void inject(PrivacyPolicyActivity activity);
}
