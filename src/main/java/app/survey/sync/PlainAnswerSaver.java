/*
 * Saves a response with only the fields that buildAnswer copies from it, since applyResult adds
 * nothing here.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;

import repository.AnswerRepository;
import scheduling.SchedulerProvider;
import survey2.ResponseBase;

public class PlainAnswerSaver extends AnswerSaveUseCase {


    public PlainAnswerSaver(SchedulerProvider schedulers, long surveyContextId, long questionId, AnswerRepository answerRepository) {
        super(schedulers, surveyContextId, questionId, answerRepository);
    }

    @Override
    protected void applyResult(Answer answer, ResponseBase response) {

    }

}
