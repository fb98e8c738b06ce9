/*
 * Adds no behaviour to `BaseQuestionPresenter`; the open-question specifics come from the use
 * cases `OpenQuestionRouter` passes in.
 */
package com.pelviria.meseemsapp.modules.survey.question.open;

import com.pelviria.domain.usecases.survey.answer.LoadAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.SaveAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.ValidateAnswerUseCase;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionPresenter;

public class OpenQuestionPresenter extends BaseQuestionPresenter {
    /**
     * `OpenQuestionRouter` supplies the open-question load and save variants here, along with a
     * `ValidateAnswerUseCase` bound to the survey context.
     */
    public OpenQuestionPresenter(DomainQuestionViewModel questionViewModel,
                                 LoadAnswerUseCase loadAnswerUseCase,
                                 SaveAnswerUseCase saveAnswerUseCase,
                                 ValidateAnswerUseCase validateAnswerUseCase) {
        super(questionViewModel, loadAnswerUseCase, saveAnswerUseCase, validateAnswerUseCase);
    }
}
