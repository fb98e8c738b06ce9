/*
 * Saves an open-question answer by storing the typed text as the answer's suggestion string and
 * marking that suggestion as selected.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.viewmodels.OpenQuestionAnswerInput;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveAnswerInput;

public class SaveOpenQuestionAnswerUseCase extends SaveAnswerUseCase {

    public SaveOpenQuestionAnswerUseCase(ExecutionSchedulers schedulers,
                                         long surveyContextId,
                                         long questionId,
                                         AnswerRepository answerRepository)
    {
        super(schedulers, surveyContextId, questionId, answerRepository);
    }

    @Override
    protected void configureAnswerWithAnswerInput(Answer answer, SaveAnswerInput input) {
        // Any other input type is ignored without error, leaving only the generic fields.
        if (input instanceof OpenQuestionAnswerInput) {
            OpenQuestionAnswerInput questionInput = (OpenQuestionAnswerInput) input;
            answer.setAnswerSuggestionString(questionInput.getAnswerSuggestionString());
            // The flag is always set to true for this input, even when the text is empty or null.
            answer.setAnswerSuggestionSelected(true);
        }
    }
}
