/*
 * Declares a singleton-scoped Dagger component, built from AppConfigModule, whose only job is to
 * inject dependencies into a CameraVideoObtainerDispatcher.
 */
package com.pelviria.meseemsapp.modules.survey.questionloader.di;

import com.pelviria.meseemsapp.di.AppConfigModule;
import com.pelviria.meseemsapp.modules.survey.questionloader.CameraVideoObtainerDispatcher;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = { AppConfigModule.class })
public interface CameraVideoObtainerDispatcherComponent {
    void inject(CameraVideoObtainerDispatcher cameraVideoObtainerDispatcher);
}
