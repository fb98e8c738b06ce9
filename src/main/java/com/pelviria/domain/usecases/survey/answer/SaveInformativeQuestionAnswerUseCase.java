/*
 * Saves an answer to an informative question. Only the fields shared by all question types are
 * set, because the hook adds nothing.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveAnswerInput;

public class SaveInformativeQuestionAnswerUseCase extends SaveAnswerUseCase {

    public SaveInformativeQuestionAnswerUseCase(ExecutionSchedulers schedulers,
                                                long surveyContextId,
                                                long questionId,
                                                AnswerRepository answerRepository)
    {
        super(schedulers, surveyContextId, questionId, answerRepository);
    }

    /**
     * The saved answer carries only the question id, survey context, evaluated media ids,
     * answering time and submission state set by the base class.
     */
    @Override
    protected void configureAnswerWithAnswerInput(Answer answer, SaveAnswerInput input) {
        // Do nothing
    }
}
