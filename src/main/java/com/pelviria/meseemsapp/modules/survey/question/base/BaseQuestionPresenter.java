/*
 * Loads, times, saves and validates the answer to one survey question, and moves the survey
 * forward or back through SurveyNavigationView. initialize() loads the stored answer and its
 * stored answering time, and each later save adds to it the seconds elapsed since this presenter
 * was built. A forward press saves, validates, saves again marked as submitted, then navigates on.
 * Other exits save through saveAnswer unless a submitted save or setShouldSaveAnswer(false) has
 * turned that off. Results reach the view through the listener, which falls back to a do-nothing
 * one when none is set.
 */
package com.pelviria.meseemsapp.modules.survey.question.base;

import android.util.Log;

import com.pelviria.domain.usecases.survey.answer.LoadAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.SaveAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.ValidateAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.exceptions.AnswerValidationException;
import com.pelviria.domain.usecases.survey.answer.viewmodels.AnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveAnswerInput;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.analytics.CrashlyticsExceptionLogger;
import com.pelviria.meseemsapp.modules._cleanarchitecture.CleanListenablePresenter;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;

public class BaseQuestionPresenter extends CleanListenablePresenter<BaseQuestionPresenterListener> {

    protected DomainQuestionViewModel questionViewModel;
    private LoadAnswerUseCase loadAnswerUseCase;
    private SaveAnswerUseCase saveAnswerUseCase;
    private ValidateAnswerUseCase validateAnswerUseCase;
    private SurveyNavigationView navigationView;
    /**
     * Turns true once validation passes, and from then on gives submission state 1.
     */
    private boolean shouldMarkAsAnswered = false;
    /**
     * Cleared after a successful validation or by setShouldSaveAnswer(false), so the exit save
     * does not overwrite a submitted answer.
     */
    private boolean shouldSaveAnswer = true;

    /**
     * Seconds stored with the loaded answer; 0 until initialize() delivers one.
     */
    private int answeringTimeInSeconds = 0;
    private Date timingReferenceDate;
    public BaseQuestionPresenter(DomainQuestionViewModel questionViewModel,
                                 LoadAnswerUseCase loadAnswerUseCase,
                                 SaveAnswerUseCase saveAnswerUseCase,
                                 ValidateAnswerUseCase validateAnswerUseCase) {
        this.questionViewModel = questionViewModel;
        this.loadAnswerUseCase = loadAnswerUseCase;
        this.saveAnswerUseCase = saveAnswerUseCase;
        this.validateAnswerUseCase = validateAnswerUseCase;

        //Reference point for measuring the elapsed answering time
        this.timingReferenceDate = Calendar.getInstance().getTime();
    }

    public void initialize() {
        // On error the failure is only logged and configureWithAnswer is never called, so the view
        // stays unconfigured and the stored time stays 0.
        loadAnswerUseCase.createObservable(questionViewModel.questionId, questionViewModel.surveyContextId)
                .subscribe(new Subscriber<AnswerViewModel>() {
                    @Override
                    public void onCompleted() {
                        //Do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashlyticsExceptionLogger.getInstance().logException(e);
                    }

                    @Override
                    public void onNext(AnswerViewModel answerViewModel) {
                        //Loading the answering time we had saved previously
                        BaseQuestionPresenter.this.answeringTimeInSeconds = answerViewModel.getAnsweringTimeInSeconds();
                        getListener().configureWithAnswer(answerViewModel);
                    }
                });

    }

    protected SurveyNavigationView getNavigationView() {
        return navigationView;
    }

    public void setNavigationView(SurveyNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.navigationView = null;
    }

    private void navigateToNextQuestion() {
        navigationView.showNextQuestion(questionViewModel.questionId);
    }

    public void navigateToPreviousQuestion(){
        navigationView.showPreviousQuestion();
    }

    public void saveAnswer(SaveAnswerInput saveAnswerInput) {
        if(shouldSaveAnswer){
            // Gives 1 only if the answer was validated and shouldSaveAnswer was later set true
            // again; otherwise 0.
            saveAnswerInput.setSubmissionState(getCurrentSubmissionState());
            //Setting the answering time adding the answering time we had loaded plus the elapsed answering time
            int answeringTimeSeconds = this.answeringTimeInSeconds + getElapsedTimeInSeconds();
            saveAnswerInput.setAnsweringTimeInSeconds(answeringTimeSeconds);

            // Failures are only logged, and the caller is never told whether the save worked.
            saveAnswerUseCase.createObservable(saveAnswerInput).subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                    //Do nothing
                }

                @Override
                public void onError(Throwable e) {
                    CrashlyticsExceptionLogger.getInstance().logException(e);
                }

                @Override
                public void onNext(Void aVoid) {
                    //Do nothing
                }
            });
        }
    }

    /**
     * Validation receives only the question id, so the input is saved before validation runs.
     */
    public void saveAndValidateAnswer(final SaveAnswerInput input) {
        //Setting the answering time adding the answering time we had loaded plus the elapsed answering time
        int answeringTimeSeconds = this.answeringTimeInSeconds + getElapsedTimeInSeconds();
        input.setAnsweringTimeInSeconds(answeringTimeSeconds);
        // Each step runs only after the previous one emits an item; an error at any step skips the
        // rest and goes to onError.
        saveAnswerUseCase.createObservable(input)
        .flatMap(validateAnswerFunction())
        .flatMap(markAsAnsweredAndSaveAnswerFunction(input))
        .subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {
                //do nothing
            }

            @Override
            public void onError(Throwable e) {
                // A validation failure shows its message through the listener; other errors are
                // only printed. In neither case does navigation happen.
                if (e instanceof AnswerValidationException) {
                    AnswerValidationException validationException = (AnswerValidationException) e;
                    getListener().showError(validationException.getValidationMessage());
                } else {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(Void aVoid) {
                BaseQuestionPresenter.this.navigateToNextQuestion();
            }
        });
    }

    private Func1<Void, Observable<Void>> markAsAnsweredAndSaveAnswerFunction(final SaveAnswerInput saveAnswerInput) {
        return new Func1<Void, Observable<Void>>() {
            @Override
            public Observable<Void> call(Void aVoid) {
                // Set before the second save so that submission state below is 1, and so that
                // later exits skip saving. Both flags stay set even if this save fails.
                shouldMarkAsAnswered = true;
                shouldSaveAnswer = false;//Avoid saving the answer on exitting the activity
                //Setting the answering time adding the answering time we had loaded plus the elapsed answering time
                int answeringTimeSeconds = BaseQuestionPresenter.this.answeringTimeInSeconds + getElapsedTimeInSeconds();
                saveAnswerInput.setAnsweringTimeInSeconds(answeringTimeSeconds);
                saveAnswerInput.setSubmissionState(getCurrentSubmissionState());
                Log.d("TIME", "" + saveAnswerInput.getAnsweringTimeInSeconds());
                return saveAnswerUseCase.createObservable(saveAnswerInput);
            }
        };
    }

    private Func1<Void, Observable<Void>> validateAnswerFunction() {
        return new Func1<Void, Observable<Void>>() {
            @Override
            public Observable<Void> call(Void aVoid) {
                return validateAnswerUseCase.createObservable(questionViewModel.questionId);
            }
        };
    }

    private int getCurrentSubmissionState() {
        // 1 once a forward press has passed validation, otherwise 0.
        return shouldMarkAsAnswered ? 1 : 0;
    }

    @Override
    protected BaseQuestionPresenterListener getListener() {
        // Installs a do-nothing listener when none is set, so callbacks can be made without null
        // checks. It is stored in mListener, so super.getListener() returns it.
        if (mListener == null) {
            mListener = new BaseQuestionPresenterListener() {
                @Override
                public void configureWithAnswer(AnswerViewModel answerViewModel) {

                }

                @Override
                public void showError(String errorMessage) {

                }
            };
        }

        return super.getListener();
    }

    public int getElapsedTimeInSeconds() {
        Date now = Calendar.getInstance().getTime();
        // Milliseconds since construction, truncated to whole seconds; for example, 59999 ms gives
        // 59. This is never reset, so each save reports the loaded time plus the full span since
        // construction, not a running sum.
        long elapsedTimeInMilis = now.getTime()-this.timingReferenceDate.getTime();
        int elapsedTimeSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(elapsedTimeInMilis);
        return elapsedTimeSeconds;
    }

    public void setShouldSaveAnswer(boolean shouldSaveAnswer) {
        this.shouldSaveAnswer = shouldSaveAnswer;
    }
}
