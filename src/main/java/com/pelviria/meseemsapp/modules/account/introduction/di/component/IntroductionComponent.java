/*
 * Declares the per-activity graph that takes the logger from the application component and the
 * presenter from IntroductionModule, and that can inject an IntroductionActivity.
 */
package com.pelviria.meseemsapp.modules.account.introduction.di.component;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.introduction.IntroductionActivity;
import com.pelviria.meseemsapp.modules.account.introduction.di.IntroductionModule;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = IntroductionModule.class)
public interface IntroductionComponent {

    void inject(IntroductionActivity activity);
}
