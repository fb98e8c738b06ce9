/*
 * Declares the activity-scoped injector for the post-submission screen, built on AppComponent's
 * exposed objects and SubmitPostModule's providers.
 */
package com.pelviria.meseemsapp.modules.social.submitpost.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.social.submitpost.SubmitPostActivity;
import com.pelviria.meseemsapp.modules.social.submitpost.fragments.ComposePostFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = SubmitPostModule.class)
public interface SubmitPostComponent {

    void inject(SubmitPostActivity activity);

    /**
     * In DaggerSubmitPostComponent this supplies only the analytics logger.
     */
    void inject(ComposePostFragment composePostFragment);

}
