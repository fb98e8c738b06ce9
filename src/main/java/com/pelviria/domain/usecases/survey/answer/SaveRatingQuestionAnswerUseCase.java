/*
 * Saves a rating-question answer by copying the selected option ids from the input onto the
 * answer, after the common fields.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.viewmodels.RatingQuestionAnswerInput;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveAnswerInput;

public class SaveRatingQuestionAnswerUseCase extends SaveAnswerUseCase {

    public SaveRatingQuestionAnswerUseCase(ExecutionSchedulers schedulers,
                                           long surveyContextId,
                                           long questionId,
                                           AnswerRepository answerRepository)
    {
        super(schedulers, surveyContextId, questionId, answerRepository);
    }

    @Override
    protected void configureAnswerWithAnswerInput(Answer answer, SaveAnswerInput input) {
        // Any other input type is ignored without error, so no option ids are set.
        if (input instanceof RatingQuestionAnswerInput) {
            RatingQuestionAnswerInput questionInput = (RatingQuestionAnswerInput) input;
            answer.setSelectedOptionIds(questionInput.getSelectedOptionIds());
        }
    }

}
