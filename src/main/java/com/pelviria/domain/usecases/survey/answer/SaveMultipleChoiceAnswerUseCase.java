/*
 * Saves a multiple-choice answer. After the common fields, it copies the selected option ids and
 * the free-text suggestion, along with its selected flag, from the input.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveAnswerInput;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveMultipleChoiceAnswerInput;

public class SaveMultipleChoiceAnswerUseCase extends SaveAnswerUseCase {

    public SaveMultipleChoiceAnswerUseCase(ExecutionSchedulers schedulers,
                                           long surveyContextId,
                                           long questionId,
                                           AnswerRepository answerRepository)
    {
        super(schedulers, surveyContextId, questionId, answerRepository);
    }

    @Override
    protected void configureAnswerWithAnswerInput(Answer answer, SaveAnswerInput input){
        // Any other input type is ignored without error, leaving only the generic fields on the
        // answer.
        if (input instanceof SaveMultipleChoiceAnswerInput) {
            SaveMultipleChoiceAnswerInput answerInput = (SaveMultipleChoiceAnswerInput) input;
            // The suggestion flag and text are stored alongside the option ids, so a saved answer
            // can hold both chosen options and a suggestion.
            answer.setSelectedOptionIds(answerInput.getSelectedOptionIds());
            answer.setAnswerSuggestionSelected(answerInput.isSuggestionSelected());
            answer.setAnswerSuggestionString(answerInput.getSuggestionString());
        }
    }

}
