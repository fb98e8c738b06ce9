/*
 * Dagger component that injects an IdentityValidationFragment, drawing shared bindings from
 * AppComponent and screen bindings from IdentityValidationModule, and keeping one of each
 * @PerActivity object per component.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.useInvite.IdentityValidationFragment;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = {IdentityValidationModule.class}
)
public interface IdentityValidationComponent {
    void inject(IdentityValidationFragment fragment);
}
