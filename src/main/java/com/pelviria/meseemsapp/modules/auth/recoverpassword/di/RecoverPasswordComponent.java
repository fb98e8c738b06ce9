/*
 * Declares the @PerActivity component that injects a RecoverPasswordFragment, taking shared
 * bindings from AppComponent and screen bindings from RecoverPasswordModule. The static builder()
 * delegates to DaggerRecoverPasswordComponent, and build() needs both inputs set.
 */
package com.pelviria.meseemsapp.modules.auth.recoverpassword.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.auth.recoverpassword.RecoverPasswordFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = RecoverPasswordModule.class)
public interface RecoverPasswordComponent {

    void inject(RecoverPasswordFragment fragment);

    static RecoverPasswordComponentBuilder builder() {
        return DaggerRecoverPasswordComponent.builder();
    }

    @Component.Builder
    interface RecoverPasswordComponentBuilder {

        RecoverPasswordComponentBuilder appComponent(AppComponent appComponent);

        RecoverPasswordComponentBuilder module(RecoverPasswordModule module);

        RecoverPasswordComponent build();
    }
}
