/*
 * Delivers the list of permission rows built by the presenter to the View's updatePermission
 * method once the Single succeeds.
 */
package com.pelviria.meseemsapp.modules.system.permissions.subscribers;

import com.pelviria.domain.usecases.models.SurveyRequiredPermissionsViewModel;
import com.pelviria.meseemsapp.modules.system.permissions.presenter.RequestSurveyPermissionsContract;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LoadNeededPermissionsInformationSubscriber implements SingleObserver<List<SurveyRequiredPermissionsViewModel>> {

    private RequestSurveyPermissionsContract.View view;

    public LoadNeededPermissionsInformationSubscriber(RequestSurveyPermissionsContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(List<SurveyRequiredPermissionsViewModel> neededPermissionsInformation) {
        // The list arrives as the presenter built it, and is empty when the survey needs no
        // permissions.
        view.updatePermission(neededPermissionsInformation);
    }

    @Override
    public void onError(Throwable e) {

    }
}
