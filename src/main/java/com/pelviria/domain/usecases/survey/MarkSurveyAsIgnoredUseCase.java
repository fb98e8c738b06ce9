/*
 * Loads the survey stored under surveyContextId, marks it ignored and saves it back through the
 * survey repository. execute applies the instance's schedulers to that chain and returns it. The
 * save happens only for a survey that find emits, so if find emits none, nothing is written.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class MarkSurveyAsIgnoredUseCase {

    private ExecutionSchedulers schedulers;
    /**
     * Set once at construction, so one instance always targets the same survey.
     */
    private long surveyContextId;
    private SurveyRepository surveyRepository;
    private AnswerRepository answerRepository;

    public MarkSurveyAsIgnoredUseCase(ExecutionSchedulers schedulers,
                                      long surveyContextId,
                                      SurveyRepository surveyRepository,
                                      AnswerRepository answerRepository) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.surveyRepository = surveyRepository;
        this.answerRepository = answerRepository;
    }

    public Observable<Void> execute() {
        return markSurveyAsIgnored()
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Observable<Void> markSurveyAsIgnored() {
        return surveyRepository.find(surveyContextId).flatMap(new Func1<Survey, Observable<Void>>() {
            @Override
            public Observable<Void> call(Survey survey) {
                // The flag changes only the loaded object; createOrUpdate persists it, and its
                // Observable becomes execute's result.
                survey.markAsIgnored();
                return surveyRepository.createOrUpdate(survey);
            }
        });
    }
}
