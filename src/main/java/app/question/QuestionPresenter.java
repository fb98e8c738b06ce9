/*
 * Base for one question screen: a composite list adapter with the title row first and the footer
 * row last, which also acts as the QuestionView and footer listener for its AnswerController.
 * Subclasses create the controller and the answer model, and bind loaded answers. Footer clicks go
 * to the controller: next submits, previous shows loading, report files an error report.
 * Controller errors reach an ErrorListener held through a WeakReference.
 */
package app.question;

import android.content.Context;

import com.pelviria.domain.entities.survey.Question;

import java.lang.ref.WeakReference;
import java.util.Set;

import app.adapter.CompositeAdapter;
import app.survey.session.SurveySessionView;

import survey2.BaseAnswer;
import survey2.ResponseBase;
import survey.model.QuestionModel;

public abstract class QuestionPresenter extends CompositeAdapter implements QuestionView, QuestionFooterAdapter.FooterListener {

    public final QuestionModel question;
    public final AnswerController controller;
    public Set<Long> selectedIds;
    public WeakReference<ErrorListener> listenerRef;
    public final QuestionFooterAdapter footerAdapter;

    public QuestionPresenter(QuestionModel questionModel, SurveySessionView view, Context context) {
        super();
        QuestionNavigator navigator = new QuestionNavigator(questionModel);
        // The footer takes its back-button state from enableBackButton and modal mode from row,
        // and hides the report link for informative questions.
        this.footerAdapter = new QuestionFooterAdapter(
                this,
                questionModel.enableBackButton,
                questionModel.row,
                Question.QuestionType.getType(questionModel.type) == Question.QuestionType.Informative);

        this.addAdapter(navigator);
        this.addAdapter(footerAdapter);

        this.question = questionModel;

        // createController is called from this constructor, so a subclass's own field initializers
        // have not run yet when it executes.
        this.controller = this.createController(context);
        this.getController().setView(view);
        // Links the navigator so that opening a video can turn off local saving.
        navigator.setController(this.getController());
    }

    public int getDefaultLimit(){
        return 10;
    }

    public QuestionModel getQuestion(){
        return this.question;
    }

    public Set<Long> getSelectedIds(){
        return this.selectedIds;
    }

    public AnswerController getController(){
        return this.controller;
    }

    public long getQuestionId(){
        return this.getQuestion().questionId;
    }

    public void start() {
        // Attaches this presenter before loading, so the loaded answer can come back through
        // showQuestion.
        this.getController().attach(this);
        this.getController().loadQuestion();
    }

    public abstract AnswerController createController(Context context);
    public abstract ResponseBase createAnswerModel();

    public abstract void bindData(BaseAnswer answer);

    @Override
    public void showQuestion(BaseAnswer answer) {
        // Stored before bindData so subclasses can read getSelectedIds while binding.
        this.selectedIds = answer.getEvaluatedMediaIds();
        this.bindData(answer);
    }

    @Override
    public void onNextClicked() {
        this.getController().submitAnswer(this.createAnswerModel());
    }

    @Override
    public void onPreviousClicked() {
        this.getController().showLoadingState();
    }

    @Override
    public void onReportClicked() {
        this.getController().reportError(getQuestionId());
    }

    public void submitAnswer(){
        // destroy runs right after and clears the session view, so a pending submit will not open
        // the next question.
        this.getController().saveAnswerLocally(this.createAnswerModel());
        this.getController().destroy();
    }

    public void setFooterText(String footerText){
        this.footerAdapter.setFooterText(footerText);
    }

    // The first row is the question title, the last one the footer.
    @Override
    public int getItemViewType(int position) {
        // With five rows, position 0 is the title (10000), 4 is the footer (20000) and 1 to 3 are
        // 0; a single row counts as the title.
        if (position == 0) {
            return 10000;
        }

        if (position == getItemCount() - 1) {
            return 20000;
        }

        return 0;
    }

    public void setErrorListener(ErrorListener listener){
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void showError(String message) {
        if(listenerRef != null && listenerRef.get() != null){
            listenerRef.get().showError(message);
        }
    }
}
