/*
 * Loads the current survey question through LoadQuestionUseCase and forwards each result to a
 * listener, normally the question fragment. A question is handed to showQuestion together with the
 * navigation view. A null question asks the navigation view to show the back cover. The fragment
 * supplies both the listener and the navigation view, and onDestroy ends the subscription and
 * drops the navigation view.
 */
package com.pelviria.meseemsapp.modules.survey.questionloader;

import com.pelviria.domain.usecases.survey.question.LoadQuestionUseCase;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.domain.usecases.survey.question.viewmodels.QuestionLoadingResultViewModel;
import com.pelviria.meseemsapp.analytics.CrashlyticsExceptionLogger;
import com.pelviria.meseemsapp.modules._cleanarchitecture.CleanListenablePresenter;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;

import rx.Subscriber;
import rx.Subscription;

public class QuestionLoaderPresenter
        extends CleanListenablePresenter<QuestionLoaderPresenterListener> {

    private LoadQuestionUseCase loadQuestionUseCase;
    private SurveyNavigationView navigationView;
    private Subscription subscription;

    public QuestionLoaderPresenter(LoadQuestionUseCase loadQuestionUseCase) {

        super();
        this.loadQuestionUseCase = loadQuestionUseCase;
    }

    /**
     * Each call subscribes again and keeps the subscription, which onDestroy ends; the fragment
     * calls this on every resume.
     */
    public void initialize() {

        this.subscription = this.loadQuestionUseCase.
                createObservable().
                subscribe(new Subscriber<QuestionLoadingResultViewModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // Load errors are logged and shown by the listener.
                CrashlyticsExceptionLogger.getInstance().logException(e);
                // The exception's message is passed on as is, so a throwable without a message
                // passes null.
                getListener().showError(e.getMessage());
            }

            @Override
            public void onNext(QuestionLoadingResultViewModel questionLoadingResultViewModel) {

                // A non-null question goes to the listener with the stored navigation view, which
                // may be null. A null question reaches the back cover only if a navigation view is
                // set and is otherwise dropped.
                if(questionLoadingResultViewModel.question != null) {

                    getListener().showQuestion(questionLoadingResultViewModel.question, navigationView);
                }
                else if (getNavigationView() != null) {

                    // A null question means no question is left to show.
                    getNavigationView().showBackCover();
                }
            }
        });
    }

    @Override
    protected QuestionLoaderPresenterListener getListener() {

        // Never returns null. When no listener is set, a no-op listener is stored in mListener and
        // reused, so callbacks do nothing instead of throwing.
        QuestionLoaderPresenterListener listener = super.getListener();
        if(listener == null) {

            this.mListener = new QuestionLoaderPresenterListener() {
                @Override
                public void showQuestion(DomainQuestionViewModel question, SurveyNavigationView navigationView) {

                }

                @Override
                public void showError(String errorMessage) {

                }
            };
            listener = mListener;
        }
        return listener;
    }

    public void setNavigationView(SurveyNavigationView value) {

        this.navigationView = value;
    }
    public SurveyNavigationView getNavigationView() {

        return this.navigationView;
    }

    @Override
    public void onDestroy() {
        // Unsubscribing first stops an in-flight load from calling the listener during or after
        // the base teardown.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
        super.onDestroy();

        // Dropping the navigation view releases the reference to the host activity passed in by
        // the fragment.
        this.navigationView = null;
    }
}
