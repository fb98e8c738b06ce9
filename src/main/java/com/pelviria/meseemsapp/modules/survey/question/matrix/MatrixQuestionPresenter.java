/*
 * Presenter for matrix questions. It keeps the base question behaviour and adds one step that
 * sends the user, through the navigation view, to the question of a single row.
 */
package com.pelviria.meseemsapp.modules.survey.question.matrix;

import com.pelviria.domain.usecases.survey.answer.LoadAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.SaveAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.ValidateAnswerUseCase;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionPresenter;

public class MatrixQuestionPresenter extends BaseQuestionPresenter {

    public MatrixQuestionPresenter(DomainQuestionViewModel domainQuestionViewModel,
                                   LoadAnswerUseCase loadAnswerUseCase,
                                   SaveAnswerUseCase saveAnswerUseCase,
                                   ValidateAnswerUseCase validateAnswerUseCase) {
        super(domainQuestionViewModel, loadAnswerUseCase, saveAnswerUseCase, validateAnswerUseCase);
    }

    /**
     * Called by the adapter when a row is tapped; the question id and row id pass unchanged to
     * showRowQuestion.
     */
    public void navigateToRowQuestion(long questionId, long rowId){
        getNavigationView().showRowQuestion(questionId, rowId);
    }

}
