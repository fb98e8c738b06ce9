/*
 * Handles the survey's closing screen. Send first marks the survey for submission, then asks
 * whether a video answer is still pending, and passes that answer to the listener's closeModule.
 * Back delegates to the navigation view supplied by the fragment. getListener never returns null,
 * because it falls back to a no-op listener.
 */
package com.pelviria.meseemsapp.modules.survey.surveybackcover;

import com.pelviria.domain.usecases.survey.MarkSurveyForSubmissionUseCase;
import com.pelviria.domain.usecases.survey.answer.HasVideoPendingSubmissionUseCase;
import com.pelviria.meseemsapp.analytics.CrashlyticsExceptionLogger;
import com.pelviria.meseemsapp.modules._cleanarchitecture.CleanListenablePresenter;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SurveyBackCoverPresenter extends CleanListenablePresenter<SurveyBackCoverPresenterListener> {

    private MarkSurveyForSubmissionUseCase submissionUseCase;
    private HasVideoPendingSubmissionUseCase videoSubmitUseCase;

    private SurveyNavigationView navigationView;


    public SurveyBackCoverPresenter(MarkSurveyForSubmissionUseCase useCase, HasVideoPendingSubmissionUseCase videoSubmitUseCase)
    {
        submissionUseCase = useCase;
        this.videoSubmitUseCase = videoSubmitUseCase;
    }

    public void onNextAction() {
        // The video check runs only for each item the submission observable emits. If submission
        // fails, the check is skipped, the error is logged and closeModule is never called, so the
        // screen stays open.
        submissionUseCase.createObservable()
                .flatMap(new Func1<Void, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Void aVoid) {
                        return videoSubmitUseCase.createObservable();
                    }
                })
                .subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors from either use case end up here; they are logged and the listener is not
                // told to close.
                CrashlyticsExceptionLogger.getInstance().logException(e);
            }

            @Override
            public void onNext(Boolean hasVideoPendingSubmit) {
                // The listener is looked up when the result arrives, so a fragment paused at that
                // moment gets the no-op fallback instead.
                getListener().closeModule(hasVideoPendingSubmit);
            }
        });

    }

    public SurveyNavigationView getNavigationView() {return navigationView;}

    public void setNavigationView(SurveyNavigationView navigationView) {this.navigationView = navigationView;}

    public void onPreviousAction()
    {
        // setNavigationView must have been called first; the fragment does this in
        // onActivityCreated. A null navigation view throws here.
        getNavigationView().showPreviousQuestion();
    }

    @Override
    protected SurveyBackCoverPresenterListener getListener() {
        // Installs an empty listener when none is set, so callers can call closeModule without a
        // null check.
        if(mListener == null)
        {
            mListener = new SurveyBackCoverPresenterListener() {
                @Override
                public void closeModule(boolean hasVideoPendingSubmit) { }
            };
        }
        return super.getListener();
    }

}
