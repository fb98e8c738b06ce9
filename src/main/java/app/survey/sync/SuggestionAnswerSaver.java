/*
 * For a FileNameResponse, stores its file name as the answer's suggestion text and marks the
 * suggestion as selected. Other response types leave those fields untouched before the save.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;

import repository.AnswerRepository;
import scheduling.SchedulerProvider;
import survey2.FileNameResponse;
import survey2.ResponseBase;

public class SuggestionAnswerSaver extends AnswerSaveUseCase {

    public SuggestionAnswerSaver(SchedulerProvider schedulers, long surveyContextId, long questionId, AnswerRepository answerRepository) {
        super(schedulers, surveyContextId, questionId, answerRepository);
    }

    @Override
    protected void applyResult(Answer answer, ResponseBase response) {
        if (response instanceof FileNameResponse) {
            answer.setAnswerSuggestionString(((FileNameResponse) response).getFileName());
            answer.setAnswerSuggestionSelected(true);
        }

    }
}
