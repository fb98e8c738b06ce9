/*
 * Forwards survey permission requirements from the project's reactive Subscriber stream to the
 * View's requestPermissions; only onNext reaches the View.
 */
package com.pelviria.meseemsapp.modules.system.permissions.subscribers;

import com.pelviria.domain.usecases.survey.viewmodels.SurveyRequiredPermissionsModel;
import com.pelviria.meseemsapp.modules.system.permissions.presenter.RequestSurveyPermissionsContract;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class RequestPermissionsSubscriber implements Subscriber<SurveyRequiredPermissionsModel> {

    private RequestSurveyPermissionsContract.View view;

    public RequestPermissionsSubscriber(RequestSurveyPermissionsContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {

    }

    @Override
    public void onNext(SurveyRequiredPermissionsModel surveyRequiredPermissionsModel) {
        // Each emitted model triggers its own call, so a stream that emits twice asks the View
        // twice.
        view.requestPermissions(surveyRequiredPermissionsModel);
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onCompleted() {

    }
}
