/*
 * Asks a use case to evaluate a media item and, for each result it emits, tells the listener to
 * close the video screen with success set to true. Errors go only to the crash logger, so the
 * listener hears nothing when evaluation fails.
 */
package com.pelviria.meseemsapp.modules.survey.videoplayer;

import com.pelviria.domain.usecases.survey.answer.EvaluateAnswerMediaUseCase;
import com.pelviria.meseemsapp.analytics.CrashlyticsExceptionLogger;
import com.pelviria.meseemsapp.modules._cleanarchitecture.CleanListenablePresenter;

import rx.Subscriber;

public class QuestionVideoPresenter extends CleanListenablePresenter<QuestionVideoPresenterListener> {

    private EvaluateAnswerMediaUseCase evaluateMediaUseCase;

    public QuestionVideoPresenter(EvaluateAnswerMediaUseCase evaluateMediaUseCase) {
        this.evaluateMediaUseCase = evaluateMediaUseCase;
    }

    public void evaluateMediaWithId(long mediaId) {
        evaluateMediaUseCase.createObservable(mediaId).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                CrashlyticsExceptionLogger.getInstance().logException(e);
            }

            @Override
            public void onNext(Void aVoid) {
                getListener().closeVideoWatchingScreen(true);

            }
        });

    }

    /**
     * Sets mListener to a no-op listener when it is null before delegating, so a result that
     * arrives with no listener attached calls an empty method.
     */
    @Override
    protected QuestionVideoPresenterListener getListener() {
        if(mListener == null) {
            mListener = new QuestionVideoPresenterListener() {
                @Override
                public void closeVideoWatchingScreen(boolean success) {

                }
            };
        }
        return super.getListener();
    }
}
