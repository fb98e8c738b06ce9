/*
 * Receives the Boolean result of a permission check and passes it to the View; on failure the
 * exception goes to the exception logger and the View gets no call.
 */
package com.pelviria.meseemsapp.modules.system.permissions.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.meseemsapp.modules.system.permissions.presenter.RequestSurveyPermissionsContract;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class CheckNeededPermissionsSubscriber implements SingleObserver<Boolean> {

    private RequestSurveyPermissionsContract.View view;

    public CheckNeededPermissionsSubscriber(RequestSurveyPermissionsContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Boolean hasNeededPermissions) {
        view.checkNeededPermissions(hasNeededPermissions);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are logged through the shared ExceptionLogger singleton.
        ExceptionLogger.getInstance().logException(e);
    }
}
