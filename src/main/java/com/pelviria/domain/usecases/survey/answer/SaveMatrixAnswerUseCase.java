/*
 * Saves a matrix question's answer with only the fields shared by all question types, because the
 * type-specific hook is empty.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveAnswerInput;

public class SaveMatrixAnswerUseCase extends SaveAnswerUseCase {

    public SaveMatrixAnswerUseCase(ExecutionSchedulers schedulers, long surveyContextId, long questionId, AnswerRepository answerRepository) {
        super(schedulers, surveyContextId, questionId, answerRepository);
    }

    /**
     * Adds nothing; row selections are not taken from the input here.
     */
    @Override
    protected void configureAnswerWithAnswerInput(Answer answer, SaveAnswerInput input) {}
}
