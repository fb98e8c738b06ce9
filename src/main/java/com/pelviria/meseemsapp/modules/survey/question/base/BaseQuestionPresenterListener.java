/*
 * Callbacks through which the presenter hands the loaded answer and validation messages to its
 * view.
 */
package com.pelviria.meseemsapp.modules.survey.question.base;

import com.pelviria.domain.usecases.survey.answer.viewmodels.AnswerViewModel;

public interface BaseQuestionPresenterListener {
    void configureWithAnswer(AnswerViewModel answerViewModel);

    void showError(String errorMessage);
}
