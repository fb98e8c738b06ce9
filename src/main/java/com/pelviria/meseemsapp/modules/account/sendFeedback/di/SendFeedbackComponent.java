/*
 * Declares a per-activity component that depends on AppComponent, uses SendFeedbackModule, and
 * injects a SendFeedbackActivity.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.sendFeedback.SendFeedbackActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = SendFeedbackModule.class)
public interface SendFeedbackComponent {

  void inject(SendFeedbackActivity sendFeedbackActivity);
}
