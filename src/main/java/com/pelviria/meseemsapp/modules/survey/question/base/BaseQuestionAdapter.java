/*
 * Base adapter for one question screen: it puts a header row first and a footer row of navigation
 * buttons last, and leaves the rows between and the answer format to subclasses. It owns a
 * presenter that the subclass creates and forwards footer clicks to it. The loaded answer and
 * validation errors come back through BaseQuestionPresenterListener. Callers call initialize() to
 * load the stored answer and onDestroy() to save the current one before the presenter is released.
 */
package com.pelviria.meseemsapp.modules.survey.question.base;

import android.content.Context;

import com.pelviria.domain.usecases.survey.answer.viewmodels.AnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveAnswerInput;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.lang.ref.WeakReference;
import java.util.Set;

public abstract class BaseQuestionAdapter extends DelegateManagedAdapter implements BaseQuestionPresenterListener, QuestionFooterAdapterDelegate.ButtonClickListener {

    /**
     * Stays null until a stored answer arrives through configureWithAnswer.
     */
    private Set<Long> evaluatedMediaIds;

    private DomainQuestionViewModel domainQuestionViewModel;
    private BaseQuestionPresenter presenter;

    private final QuestionFooterAdapterDelegate questionFooterAdapterDelegate;
    private WeakReference<OnValidationErrorListener> errorListenerRef;

    public BaseQuestionAdapter(DomainQuestionViewModel questionViewModel, SurveyNavigationView navigationView, Context context) {
        // The header gets the presenter only after createPresenter runs, because a video tap in
        // the header uses it to turn off the exit save.
        final QuestionHeaderAdapterDelegate headerAdapterDelegate = new QuestionHeaderAdapterDelegate(questionViewModel);

        this.questionFooterAdapterDelegate = new QuestionFooterAdapterDelegate(this, questionViewModel.enableBackButton, questionViewModel.isRow);
        addDelegate(headerAdapterDelegate);
        addDelegate(this.questionFooterAdapterDelegate);

        this.domainQuestionViewModel = questionViewModel;
        // createPresenter runs inside this constructor, before any subclass field initialisers. It
        // can rely on the question view model, which is assigned on the line above.
        this.presenter = createPresenter(context);

        getPresenter().setNavigationView(navigationView);

        headerAdapterDelegate.setPresenter(getPresenter());
    }

    public void initialize() {
        // The listener is registered before initialize, so the answer loaded there reaches
        // configureWithAnswer and not the presenter's do-nothing fallback.
        getPresenter().setListener(this);
        getPresenter().initialize();
    }

    public void onDestroy() {
        // Saves before the presenter is torn down; the presenter skips this save once the answer
        // has been submitted through the forward button.
        getPresenter().saveAnswer(createSaveAnswerInput());
        getPresenter().onDestroy();
    }

    @Override
    public void configureWithAnswer(AnswerViewModel answerViewModel) {
        this.evaluatedMediaIds = answerViewModel.getEvaluatedMediaIds();
        onConfigureWithAnswer(answerViewModel);
    }

    protected abstract void onConfigureWithAnswer(AnswerViewModel answerViewModel);

    protected abstract BaseQuestionPresenter createPresenter(Context context);

    protected abstract SaveAnswerInput createSaveAnswerInput();

    @Override
    public int getItemViewType(int position) {
        int headerPosition = 0;
        // Position 0 is the header, the last position is the footer, and every other position
        // reports view type 0. With a single item, position 0 counts as the header.
        int footerPosition = getItemCount() - 1;

        if (position == headerPosition) {
            return QuestionHeaderAdapterDelegate.VIEW_TYPE;
        }
        if (position == footerPosition) {
            return QuestionFooterAdapterDelegate.VIEW_TYPE;
        }
        return 0;
    }

    protected void setForwardButtonLabel(String text) {
        this.questionFooterAdapterDelegate.setForwardButtonText(text);
    }

    @Override
    public void onForwardPressed() {
        getPresenter().saveAndValidateAnswer(createSaveAnswerInput());
    }

    @Override
    public void onBackPressed() {
        getPresenter().navigateToPreviousQuestion();
    }

    public long getQuestionId() {
        return getDomainQuestionViewModel().questionId;
    }

    public Set<Long> getEvaluatedMediaIds() {
        return evaluatedMediaIds;
    }

    public DomainQuestionViewModel getDomainQuestionViewModel() {
        return domainQuestionViewModel;
    }

    public BaseQuestionPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showError(String errorMessage) {
        // If no listener was set, or it has been garbage-collected, the message is dropped.
        if (errorListenerRef != null && errorListenerRef.get() != null) {
            errorListenerRef.get().showError(errorMessage);
        }
    }

    public void setValidationErrorListener(OnValidationErrorListener listener) {
        errorListenerRef = new WeakReference<>(listener);
    }

    /**
     * The expected timeInSeconds of answering the question. By default is 10 seconds.
     */
    public int getAnsweringTimeInSeconds() {
        return 10;
    }
}
