/*
 * Runs the end of a survey. submitSurvey chains three steps: marking answers for submission,
 * finishing the session and checking for pending answers. It then reports the check's result to
 * the finish listener. goBack asks the view set by attachView to show loading, so attachView must
 * run before it.
 */
package survey;

import app.survey.sync.PendingAnswerChecker;
import logging.ErrorLogger;
import app.mvp.BasePresenter;
import scoring.Score;
import app.survey.session.SurveySessionView;
import usecase.SessionUseCase;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SurveyFinishPresenter extends BasePresenter<FinishListener> {

    public final Score markForSubmissionUseCase;
    public final PendingAnswerChecker pendingAnswerChecker;
    public final SessionUseCase sessionUseCase;
    public SurveySessionView view;

    public SurveyFinishPresenter(Score markForSubmissionUseCase,
                          PendingAnswerChecker pendingAnswerChecker,
                          SessionUseCase sessionUseCase) {
        this.markForSubmissionUseCase = markForSubmissionUseCase;
        this.pendingAnswerChecker = pendingAnswerChecker;
        this.sessionUseCase = sessionUseCase;
    }

    // Falls back to a no-op listener when none is set.
    public FinishListener getFinishListener() {

        // The no-op is stored in the inherited listener field, so later calls reuse it until
        // something else assigns the field.
        if (listener == null) {
            listener = new FinishListener() {
                @Override
                public void onFinished(boolean needsUpload) {

                }
            };
        }
        return super.getListener();
    }

    public SurveySessionView getView() {
        return view;
    }

    public void submitSurvey() {

        // Each flatMap runs once per value the previous step emits. If submit() or finishSession()
        // completes without emitting, the later steps and onFinished do not run.
        markForSubmissionUseCase
            .submit()
            .flatMap(new Func1<Void, Observable<Void>>() {
                @Override
                public Observable<Void> call(Void status) {
                    return sessionUseCase.finishSession();
                }
            })
            .flatMap(new Func1<Void, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(Void aVoid) {
                     return pendingAnswerChecker.hasPendingAnswers();
                }
            })
            .subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                }

                // A failure in any step is only logged. onFinished is called from onNext() alone, so
                // the listener is not notified on error.
                @Override
                public void onError(Throwable throwable) {
                    ErrorLogger.getInstance().logException(throwable);
                }

                @Override
                public void onNext(Boolean hasPendingAnswers) {
                    // Called once per Boolean that hasPendingAnswers emits. A true value makes
                    // SurveyFinishFragment open SelvoVioActivity before finishing.
                    getFinishListener().onFinished(hasPendingAnswers);
                }
            });
    }

    public void goBack() {
        // view is null until attachView runs, and before that this call throws
        // NullPointerException.
        getView().showLoading();
    }

    public void attachView(SurveySessionView view) {
        this.view = view;
    }
}
