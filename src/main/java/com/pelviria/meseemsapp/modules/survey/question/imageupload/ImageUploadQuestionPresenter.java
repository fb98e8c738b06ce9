/*
 * Presenter for upload questions that passes its load, save and validate use cases and the
 * question view model to the base presenter without changing any behaviour.
 */
package com.pelviria.meseemsapp.modules.survey.question.imageupload;

import com.pelviria.domain.usecases.survey.answer.LoadAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.SaveAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.ValidateAnswerUseCase;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionPresenter;

public class ImageUploadQuestionPresenter extends BaseQuestionPresenter {

    public ImageUploadQuestionPresenter(DomainQuestionViewModel domainQuestionViewModel, LoadAnswerUseCase loadAnswerUseCase, SaveAnswerUseCase saveAnswerUseCase, ValidateAnswerUseCase validateAnswerUseCase) {
        super(domainQuestionViewModel, loadAnswerUseCase, saveAnswerUseCase, validateAnswerUseCase);
    }
}
