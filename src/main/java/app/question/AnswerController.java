/*
 * Drives one survey question: it loads the stored answer, times how long the user spends on it,
 * and saves the answer either locally or as a full submission. loadQuestion passes the converted
 * answer to the attached QuestionView and seeds savedSeconds, so later saves add new time to
 * earlier time. submitAnswer saves, validates, marks the answer as answered, saves again and then
 * opens the next question through the SurveySessionView. The answered and canSave flags are shared
 * by both save paths: after a successful save step, saveAnswerLocally does nothing until a
 * non-validation failure or setCanSave turns saving back on.
 */
package app.question;

import android.content.Context;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import logging.ErrorLogger;
import app.mvp.BasePresenter;
import app.survey.session.SurveySessionView;
import app.survey.sync.AnswerConverter;
import app.survey.sync.AnswerSaveUseCase;
import app.survey.sync.AnswerValidationStep;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.library.analytics.AnalyticsEventLoggerFirebaseImpl;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;

import survey2.BaseAnswer;
import survey2.ResponseBase;
import survey.errors.ValidationException;
import survey.model.QuestionModel;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

import rx.functions.Func1;

public class AnswerController extends BasePresenter<QuestionView> {

    public QuestionModel question;
    public final AnswerConverter answerConverter;
    public final AnswerSaveUseCase answerService;
    /**
     * Set once in the constructor, so elapsed time counts from when this controller is built, not
     * from when the question is shown.
     */
    public final Date startTime;
    /**
     * Session-level view used for navigation and loading. It is set through setView and cleared by
     * destroy.
     */
    public SurveySessionView view;

    public AnalyticsEventLogger tracker;
    public final AnswerValidationStep validationStep;
    /**
     * Sent as the rank value, 1 or 0, through getAnsweredFlagValue.
     */
    public boolean answered = false;
    /**
     * When false, saveAnswerLocally returns without saving.
     */
    public boolean canSave = true;
    /**
     * Seconds already recorded for this answer when it was loaded. They are added to the time
     * measured since startTime.
     */
    public int savedSeconds = 0;


    public AnswerController(
            QuestionModel question,
            AnswerConverter answerConverter,
            AnswerSaveUseCase answerService,
            AnswerValidationStep validationStep,
            Context context) {

        this.question = question;
        this.answerConverter = answerConverter;
        this.answerService = answerService;
        this.validationStep = validationStep;

        this.startTime = Calendar.getInstance().getTime();
        this.tracker = new AnalyticsEventLoggerFirebaseImpl(context);
    }

    @Override
    public void destroy() {
        super.destroy();
        this.view = null;
    }

    public final int getAnsweredFlagValue(){
        return this.answered ? 1 : 0;
    }

    /**
     * Truncates to whole seconds: 65,400 ms since startTime gives 65.
     */
    public int getElapsedSeconds(){
        Date currentDate = Calendar.getInstance().getTime();
        long diff = currentDate.getTime() - this.startTime.getTime();
        return (int) TimeUnit.MILLISECONDS.toSeconds(diff);
    }

    // Falls back to a no-op view so callbacks are safe before a view is attached.
    public QuestionView getSafeListener() {
        // The no-op view stays in the inherited listener field until something replaces it; the
        // method then returns whatever the base class's getListener gives.
        if (listener == null) {
            listener = new QuestionView() {
                @Override
                public void showQuestion(BaseAnswer answer) {

                }

                @Override
                public void showError(String message) {

                }
            };
        }
        return super.getListener();
    }

    public SurveySessionView getView(){
        return this.view;
    }

    public void loadQuestion() {
        // Load errors are only logged, so the view is not told when loading fails.
        answerConverter.fetchAndConvert(question.questionId, question.surveyId)
                .subscribe(new Subscriber<BaseAnswer>() {
                    @Override
                    public void onError(Throwable e) {
                        ErrorLogger.getInstance().log(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseAnswer data) {
                        // Seeds savedSeconds with time already spent on this answer: 30 stored
                        // seconds plus 65 measured later are saved as 95.
                        savedSeconds = data.getAnsweringTimeInSeconds();
                        getSafeListener().showQuestion(data);
                    }
                });
    }

    public final void openNextQuestion() {
        // After destroy the view is null, so a save that finishes late opens nothing.
        if (view != null) {
            view.showQuestion(question.questionId);
        }
    }
    /**
     * Needs a view set through setView before it is called; the same holds for reportError.
     */
    public void showLoadingState(){
        this.view.showLoading();
    }

    public void reportError(long questionId){
        if(this.tracker != null) {
            this.tracker.log(
                    UserActionAnalyticsEvent.createEvent("srvy_error_rprt_bttn_tppd", "DisplayAnswerSurvey")
            );
        }
        this.view.navigateToResult(questionId);
    }

    public void submitAnswer(ResponseBase response){
        // The first save already carries the total time; the save handler recomputes it just
        // before the second save.
        int elapsedSeconds = this.savedSeconds + this.getElapsedSeconds();
        response.setAnsweringTimeInSeconds(elapsedSeconds);

        AnswerController controller = AnswerController.this;
        // Order is save as is, validate, then mark as answered and save again. A failure at any
        // step skips the rest and goes to onError.
        answerService.saveAnswer(response)
                .flatMap(createValidation())
                .flatMap(createSaveHandler(response))
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        if(tracker != null) {
                            tracker.log(
                                    UserActionAnalyticsEvent.createEvent("error_survey_answer", "DisplayAnswerSurvey")
                            );
                        }
                        AnswerController controller = AnswerController.this;
                        // Validation errors show their user message; any other error is printed,
                        // shown and local saving is allowed again.
                        if (e instanceof ValidationException) {
                            ValidationException error = (ValidationException) e;
                            controller.getSafeListener().showError(error.getUserMessage());
                        } else {
                            e.printStackTrace();
                            // answered goes back to false, so a later local save writes rank 0.
                            AnswerController.setAnswered(controller, false);
                            AnswerController.updateCanSave(controller, true);
                            controller.getSafeListener().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Void data) {
                        // Runs for each item the final save emits, moving the session on to the
                        // next question.
                        onAnswerSaved(controller);
                    }
                });
    }

    public void saveAnswerLocally(ResponseBase response){
        // Skipped after the submit's save step has run, or once a video has been opened from the
        // question, since both clear canSave.
        if(!this.canSave){
            return;
        }
        response.setRank(this.getAnsweredFlagValue());
        response.setAnsweringTimeInSeconds(this.savedSeconds + this.getElapsedSeconds());
        // Failures here are only logged and are not reported to the view.
        this.answerService.saveAnswer(response).subscribe(new Subscriber<Void>() {
            @Override
            public void onError(Throwable e) {
                ErrorLogger.getInstance().log(e);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Void data) {

            }
        });
    }

    public final Func1<Void, Observable<Void>> createValidation() {
        return new Func1<Void, Observable<Void>>() {
            @Override
            public Observable<Void> call(Void d) {
                // Validation runs once for each item the first save emits and checks by question
                // id only.
                return getValidationStep(AnswerController.this).validate(question.questionId);
            }
        };
    }

    /**
     * Static accessors used from the anonymous classes; each reads or writes a field directly.
     */
    public static AnswerValidationStep getValidationStep(AnswerController controller) {
        return controller.validationStep;
    }

    public final Func1<Void, Observable<Void>> createSaveHandler(
            final ResponseBase response
    ) {
        return new Func1<Void, Observable<Void>>() {
            @Override
            public Observable<Void> call(Void d) {
                // Flags change before the second save, so a local save triggered while this save
                // runs is skipped.
                AnswerController.setAnswered(AnswerController.this, true);
                AnswerController.updateCanSave(AnswerController.this, false);

                // Time is measured again after validation, so the value sent includes any time
                // validation took.
                int elapsedSeconds = AnswerController.getSavedSeconds(AnswerController.this) + getElapsedSeconds();
                response.setAnsweringTimeInSeconds(elapsedSeconds);
                // Rank is 1 here, since answered was just set to true.
                response.setRank(AnswerController.getAnsweredFlag(AnswerController.this));

                String timeValue = String.valueOf(response.getAnsweringTimeInSeconds());
                Log.d("TIME", timeValue + "");

                if(tracker != null){
                    UserActionAnalyticsEvent event = UserActionAnalyticsEvent.createEvent("time_each_answer", "DisplayAnswerSurvey")
                            .addAttribute("TIME_ANSWER", timeValue)
                            .addAttribute("QuestionId", question.questionId)
                            .addAttribute("SurveyContextId", question.surveyId);
                    tracker.log(event);
                }
                return AnswerController.getAnswerService(AnswerController.this).saveAnswer(response);
            }
        };
    }

    public static void onAnswerSaved(AnswerController controller) {
        controller.openNextQuestion();
    }

    public static int getAnsweredFlag(AnswerController controller) {
        return controller.getAnsweredFlagValue();
    }

    public static AnswerSaveUseCase getAnswerService(AnswerController controller) {
        return controller.answerService;
    }

    public void setView(SurveySessionView view) {
        this.view = view;
    }
    public void setCanSave(boolean canSave) {
        this.canSave = canSave;
    }

    /**
     * Returns the value just assigned; updateCanSave and setSavedSeconds work the same way.
     */
    public static boolean setAnswered(AnswerController controller, boolean value) {
        return controller.answered = value;
    }

    public static boolean updateCanSave(AnswerController controller, boolean value) {
        return controller.canSave = value;
    }
    public static int setSavedSeconds(AnswerController controller, int value) {
        return controller.savedSeconds = value;
    }
    public static int getSavedSeconds(AnswerController controller) {
        return controller.savedSeconds;
    }
}
