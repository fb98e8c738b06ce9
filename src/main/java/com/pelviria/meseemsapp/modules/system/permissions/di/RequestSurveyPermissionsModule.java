/*
 * Supplies the screen's objects to the component. It holds the view passed in at construction and
 * builds the use case that loads survey-required permissions from the schedulers and the survey
 * repository. It then builds the presenter from that view, the use case and the permission
 * checker, and both bindings are activity-scoped.
 */
package com.pelviria.meseemsapp.modules.system.permissions.di;

import com.pelviria.domain.repositories.survey.SurveyRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.survey.LoadSurveyRequiredPermissionsUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.system.permissions.presenter.RequestSurveyPermissionsContract;
import com.pelviria.meseemsapp.modules.system.permissions.presenter.RequestSurveyPermissionsPresenter;
import com.pelviria.meseemsapp.permissonprovider.PermissionChecker;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger Module for feature : Request Survey Permissions
 */
@Module
public class RequestSurveyPermissionsModule {

    /**
     * This view is fixed for each module instance, so every presenter built by this module gets
     * the same view.
     */
    private final RequestSurveyPermissionsContract.View view;

    public RequestSurveyPermissionsModule(RequestSurveyPermissionsContract.View view){
        this.view = view;
    }

    @Provides
    @PerActivity
    LoadSurveyRequiredPermissionsUseCase provideLoadSurveyRequiredPermissionsUseCase(ExecutionSchedulersRx2 schedulers,
                                                                                     SurveyRepositoryRx2 surveyRepositoryRx2){
        return new LoadSurveyRequiredPermissionsUseCase(schedulers, surveyRepositoryRx2);
    }

    @Provides
    @PerActivity
    RequestSurveyPermissionsPresenter provideRequestSurveyPermissionsPresenter(LoadSurveyRequiredPermissionsUseCase loadSurveyRequiredPermissionsUseCase,
                                                                               PermissionChecker permissionChecker){
        // The view comes from the module field, not from the object graph.
        return new RequestSurveyPermissionsPresenter(view, loadSurveyRequiredPermissionsUseCase,permissionChecker);
    }
}
