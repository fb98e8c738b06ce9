/*
 * Declares the activity-scoped component that combines InviteFriendsModule with services exported
 * by AppComponent and injects InviteFriendsActivity.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.sendInvite.InviteFriendsActivity;

import dagger.Component;

@PerActivity
@Component(modules = InviteFriendsModule.class , dependencies = AppComponent.class)
public interface InviteFriendsComponent {
    void inject(InviteFriendsActivity inviteFriendsActivity);
}
