/*
 * Presenter for multiple-choice questions that adds no behaviour of its own: it passes the
 * question and the load, save and validate use cases to the base presenter unchanged.
 * MultipleChoiceRouter builds it.
 */
package com.pelviria.meseemsapp.modules.survey.question.multiplechoice;

import com.pelviria.domain.usecases.survey.answer.LoadAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.SaveAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.ValidateAnswerUseCase;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionPresenter;

public class MultipleChoicePresenter extends BaseQuestionPresenter {

    public MultipleChoicePresenter(DomainQuestionViewModel domainQuestionViewModel, LoadAnswerUseCase loadAnswerUseCase, SaveAnswerUseCase saveAnswerUseCase, ValidateAnswerUseCase validateAnswerUseCase) {
        super(domainQuestionViewModel, loadAnswerUseCase, saveAnswerUseCase, validateAnswerUseCase);
    }

}
