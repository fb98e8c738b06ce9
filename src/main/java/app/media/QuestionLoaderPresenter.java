package app.media;

import app.survey.navigation.ResultSource;
import app.survey.session.SurveySessionView;
import app.mvp.BasePresenter;
import no.k_2;
import survey.model.QuestionModel;
import survey.model.QuestionSelection;
import td.a_2;

public class QuestionLoaderPresenter extends BasePresenter<QuestionLoaderView> {

    public final ResultSource interactor;
    public SurveySessionView questionView;

    public QuestionLoaderPresenter(ResultSource interactor) {
        this.interactor = interactor;
    }

    @Override
    public void destroy() {
        super.destroy();
        questionView = null;
    }

    /**
     * When no listener is attached, a no-op listener is installed and kept, so a question arriving
     * after detach is dropped instead of throwing.
     */
    public QuestionLoaderView viewOrPlaceholder() {
        QuestionLoaderView view = super.getListener();
        return view == null
                ? (listener = new QuestionLoaderView() {
            @Override
            public void displayQuestion(QuestionModel questionModel, SurveySessionView questionView) {
            }
        })
                : view;
    }

    public SurveySessionView currentView() {
        return questionView;
    }

    public void loadQuestion() {

        // Errors are only passed to a_2.a().c. The view is not told.
        interactor.fetch()
                .Y(new k_2<QuestionSelection>() {
                    @Override
                    public void a(Throwable throwable) {
                        a_2.a().c(throwable);
                    }

                    @Override
                    public void b() {

                    }

                    @Override
                    public void c(QuestionSelection questionSelection) {

                        // A null question finishes the session screen, so setView must have been
                        // called by then.
                        if (questionSelection.question != null) {
                            viewOrPlaceholder().displayQuestion(questionSelection.question, questionView);
                        }
                        else {
                            currentView().finishScreen();
                        }
                    }
                });
    }

    public void setView(SurveySessionView questionView) {
        this.questionView = questionView;
    }
}
