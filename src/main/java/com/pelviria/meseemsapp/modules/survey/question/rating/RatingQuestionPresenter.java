/*
 * Presenter for rating questions that adds no behaviour of its own. It forwards the question and
 * its load, save and validate use cases unchanged, so answer loading, saving and validation all
 * come from BaseQuestionPresenter.
 */
package com.pelviria.meseemsapp.modules.survey.question.rating;

import com.pelviria.domain.usecases.survey.answer.LoadAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.SaveAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.ValidateAnswerUseCase;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionPresenter;

public class RatingQuestionPresenter extends BaseQuestionPresenter {
    public RatingQuestionPresenter(DomainQuestionViewModel question,
                                   LoadAnswerUseCase LoadAnswerUseCase,
                                   SaveAnswerUseCase saveAnswerUseCase,
                                   ValidateAnswerUseCase validateAnswerUseCase) {
        // The rating-specific use cases built by the router arrive here typed as the base use
        // cases.
        super(question, LoadAnswerUseCase, saveAnswerUseCase, validateAnswerUseCase);
    }
}
