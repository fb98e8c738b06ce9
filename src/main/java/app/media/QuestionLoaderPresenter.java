/*
 * Loads one question selection from a ResultSource and routes it. A selection with a question goes
 * to the attached view, while one without asks the session view to finish the screen. When no view
 * is attached, a placeholder view that does nothing is stored in the inherited listener field, so
 * late callbacks are dropped. destroy cancels the current load and releases the session view.
 */
package app.media;

import app.survey.navigation.ResultSource;
import app.survey.session.SurveySessionView;
import app.mvp.BasePresenter;
import rx.Subscriber;
import rx.Subscription;
import survey.model.QuestionModel;
import survey.model.QuestionSelection;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class QuestionLoaderPresenter extends BasePresenter<QuestionLoaderView> {

    public final ResultSource interactor;
    public SurveySessionView sessionView;
    /**
     * Holds the most recent load, which destroy cancels.
     */
    private Subscription subscription;

    public QuestionLoaderPresenter(ResultSource interactor) {
        this.interactor = interactor;
    }

    @Override
    public void destroy() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.destroy();
        // Cleared after super.destroy, so a selection that arrives later without a question no
        // longer reaches finishScreen.
        sessionView = null;
    }

    public QuestionLoaderView viewOrPlaceholder() {
        QuestionLoaderView view = super.getListener();
        return view == null
                ? (listener = new QuestionLoaderView() {
            @Override
            public void displayQuestion(QuestionModel questionModel, SurveySessionView sessionView) {
            }

            @Override
            public void showError(String errorMessage) {
            }
        })
                : view;
    }

    public SurveySessionView currentView() {
        return sessionView;
    }

    public void loadQuestion() {

        // Errors are passed to FirebaseCrashlytics.getInstance().recordException and shown by the view.
        subscription = interactor.fetch()
                .subscribe(new Subscriber<QuestionSelection>() {
                    @Override
                    public void onError(Throwable throwable) {
                        FirebaseCrashlytics.getInstance().recordException(throwable);
                        viewOrPlaceholder().showError(throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(QuestionSelection questionSelection) {

                        // A selection with no question means there is nothing left to show. The
                        // screen is finished only if setView has provided a session view.
                        if (questionSelection.question != null) {
                            // sessionView is passed as it is and is null when the host activity is
                            // not a SurveySessionView.
                            viewOrPlaceholder().displayQuestion(questionSelection.question, sessionView);
                        }
                        else if (currentView() != null) {
                            currentView().finishScreen();
                        }
                    }
                });
    }

    public void setView(SurveySessionView sessionView) {
        this.sessionView = sessionView;
    }
}
