/*
 * Declares an activity-scoped component that draws on AppComponent and TermsOfUseModule and offers
 * a single method to inject a TermsOfUseActivity.
 */
package com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.TermsOfUseActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = TermsOfUseModule.class)
public interface TermsOfUseComponent {

    void inject(TermsOfUseActivity activity);
}
