/*
 * Deletes every survey whose isUnused() is true and, after each such deletion, deletes all answers
 * stored for that survey. createObservable loads all surveys, keeps the unused ones, and for each
 * one chains the survey deletion and then the answer lookup and deletions, all on the injected
 * schedulers. The stream carries no data (Void); defaultIfEmpty(null) makes stages emit a single
 * null when nothing was deleted, so downstream still sees an emission.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class DeleteUnusedSurveysUseCase {
    private ExecutionSchedulers schedulers;
    private SurveyRepository surveyRepository;
    private AnswerRepository answerRepository;

    public DeleteUnusedSurveysUseCase(ExecutionSchedulers schedulers, SurveyRepository surveyRepository, AnswerRepository answerRepository) {
        this.schedulers = schedulers;
        this.surveyRepository = surveyRepository;
        this.answerRepository = answerRepository;
    }

    public Observable<Void> createObservable() {
        return removeUnusedSurveysAndAnswers()
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Observable<Void> removeUnusedSurveysAndAnswers() {

        // Each list emitted by findAllEntities is processed on its own, so a repository that emits
        // more than once triggers another deletion pass.
        return surveyRepository.findAllEntities()
                .flatMap(filterUnusedSurveysAndDelete());
    }

    private Func1<List<Survey>, Observable<Void>> filterUnusedSurveysAndDelete() {
        return new Func1<List<Survey>, Observable<Void>>() {
            @Override
            public Observable<Void> call(List<Survey> surveys) {
                return Observable.from(surveys)
                        .filter(new Func1<Survey, Boolean>() {
                            @Override
                            public Boolean call(Survey survey) {
                                return survey.isUnused();
                            }
                        })
                        .flatMap(new Func1<Survey, Observable<Void>>() {
                            @Override
                            public Observable<Void> call(final Survey survey) {
                                return surveyRepository.delete(survey.getId())
                                        .flatMap(new Func1<Void, Observable<Void>>() {
                                            @Override
                                            public Observable<Void> call(Void aVoid) {
                                                return removeUnusedAnswers(survey.getId());
                                            }
                                        });
                            }
                        })
                        .defaultIfEmpty(null);
            }
        };
    }

    private Observable<Void> removeUnusedAnswers(long surveyId) {
        // Each AnswerMap found for the survey is iterated as a source of Answer items, and every
        // answer is deleted by its id.
        return answerRepository.findAll(surveyId)
                .flatMap(new Func1<AnswerMap, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(AnswerMap answerMap) {
                        return Observable.from(answerMap)
                                .flatMap(new Func1<Answer, Observable<Void>>() {
                                    @Override
                                    public Observable<Void> call(Answer answer) {
                                        return answerRepository.delete(answer.getId());
                                    }
                                }).defaultIfEmpty(null);
                    }
                });
    }
}
