/*
 * For a SelectedIdsResponse, sets the answer's selected option ids from the response before the
 * save. Any other response is saved with only the shared fields from buildAnswer.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;

import repository.AnswerRepository;
import scheduling.SchedulerProvider;
import survey2.ResponseBase;
import survey2.SelectedIdsResponse;

public class SelectionAnswerSaver extends AnswerSaveUseCase {

    public SelectionAnswerSaver(SchedulerProvider schedulers, long surveyContextId, long questionId, AnswerRepository answerRepository) {
        super(schedulers, surveyContextId, questionId, answerRepository);
    }

    @Override
    protected void applyResult(Answer answer, ResponseBase response) {
        if (response instanceof SelectedIdsResponse) {
            answer.setSelectedOptionIds(((SelectedIdsResponse) response).getSelectedIds());
        }

    }
}
