/*
 * Declares the invitation-code injector, scoped per activity and built from
 * EnterInvitationCodeModule plus the services AppComponent exposes, which fills an
 * EnterInvitationCodeFragment.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.useInvite.EnterInvitationCodeFragment;

import dagger.Component;

@PerActivity
@Component(
    modules = {
      EnterInvitationCodeModule.class,
    },
    dependencies = AppComponent.class)
public interface EnterInvitationCodeComponent {
  void inject(EnterInvitationCodeFragment signInFragment);
}
