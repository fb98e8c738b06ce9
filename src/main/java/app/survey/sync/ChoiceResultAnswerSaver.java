/*
 * For a FullResponse, adds its selected ids, its suggestion-selected flag and its suggestion text
 * to the answer before the save.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;

import repository.AnswerRepository;
import scheduling.SchedulerProvider;
import survey2.FullResponse;
import survey2.ResponseBase;

public class ChoiceResultAnswerSaver extends AnswerSaveUseCase {

    public ChoiceResultAnswerSaver(SchedulerProvider schedulers, long surveyContextId, long questionId, AnswerRepository answerRepository) {
        super(schedulers, surveyContextId, questionId, answerRepository);
    }

    @Override
    protected void applyResult(Answer answer, ResponseBase response) {
        // Any other response type leaves the answer with only the fields that buildAnswer set.
        if (response instanceof FullResponse) {
            FullResponse typedResponse = (FullResponse) response;
            answer.setSelectedOptionIds(typedResponse.getSelectedIds());
            answer.setAnswerSuggestionSelected(typedResponse.isSuggestionSelected());
            answer.setAnswerSuggestionString(typedResponse.getSuggestion());
        }

    }
}
