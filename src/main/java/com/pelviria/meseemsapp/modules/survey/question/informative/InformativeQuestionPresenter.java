/*
 * Presenter for informative questions. It adds nothing to BaseQuestionPresenter and only passes on
 * the question and the three answer use cases that the router builds.
 */
package com.pelviria.meseemsapp.modules.survey.question.informative;

import com.pelviria.domain.usecases.survey.answer.LoadAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.SaveAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.ValidateAnswerUseCase;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionPresenter;

class InformativeQuestionPresenter extends BaseQuestionPresenter {

    /**
     * Package-private, so code outside this package gets the presenter through
     * InformativeQuestionRouter.
     */
    InformativeQuestionPresenter(DomainQuestionViewModel domainQuestionViewModel,
                                 LoadAnswerUseCase loadAnswerUseCase,
                                 SaveAnswerUseCase saveAnswerUseCase,
                                 ValidateAnswerUseCase validateAnswerUseCase) {
        super(domainQuestionViewModel, loadAnswerUseCase, saveAnswerUseCase, validateAnswerUseCase);
    }


}
