/*
 * Marks a survey and all of its stored answers for submission, saves both and logs an analytics
 * event for the survey. createObservable runs the answer chain and the survey chain side by side
 * through combineLatest and finishes after their first joint emission; neither chain waits for the
 * other.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.analytics.events.SurveyAnswerSurveyAnalyticsEvent;
import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class MarkSurveyForSubmissionUseCase {

    private ExecutionSchedulers schedulers;
    private long surveyContextId;
    private SurveyRepository surveyRepository;
    private AnswerRepository answerRepository;
    private AnalyticsEventLogger analyticsEventLogger;

    public MarkSurveyForSubmissionUseCase(ExecutionSchedulers schedulers,
                                          long surveyContextId,
                                          SurveyRepository surveyRepository,
                                          AnswerRepository answerRepository,
                                          AnalyticsEventLogger analyticsEventLogger) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.surveyRepository = surveyRepository;
        this.answerRepository = answerRepository;
        this.analyticsEventLogger = analyticsEventLogger;
    }

    public Observable<Void> createObservable() {
        // combineLatest emits only after each source has emitted at least once, and first() then
        // unsubscribes; if either save completes without emitting, first() ends with
        // NoSuchElementException instead of a value.
        return Observable.combineLatest(markAnswersAsSubmitted(), markSurveyAsSubmitted(), new Func2<Void, Void, Void>() {
            @Override
            public Void call(Void aVoid, Void aVoid2) {
                // Both inputs are Void, so the combined value carries nothing; only its arrival
                // matters.
                return null;
            }
        }).first()
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Observable<Void> markSurveyAsSubmitted() {
        // The event is logged when createObservable builds the chain, before anything is
        // subscribed or saved.
        analyticsLogSurveyAnswerSurveyEvent(surveyContextId);
        return surveyRepository.find(surveyContextId).flatMap(new Func1<Survey, Observable<Void>>() {
            @Override
            public Observable<Void> call(Survey survey) {
                survey.markForSubmission();
                return surveyRepository.createOrUpdate(survey);
            }
        });
    }

    private Observable<Void> markAnswersAsSubmitted() {
        // Runs once for each AnswerMap that findAll emits for this survey.
        return answerRepository.findAll(surveyContextId).flatMap(new Func1<AnswerMap, Observable<Void>>() {
            @Override
            public Observable<Void> call(AnswerMap answerMap) {
                List<Answer> answers = new ArrayList<>();
                // Each answer in the map is changed in place and collected, so one
                // createOrUpdateAll call saves them together; an empty map passes an empty list.
                for (Answer answer : answerMap) {
                    answer.markForSubmission();
                    answers.add(answer);
                }
                return answerRepository.createOrUpdateAll(answers);
            }
        });
    }

    private void analyticsLogSurveyAnswerSurveyEvent(long surveyId) {
        analyticsEventLogger.log(new SurveyAnswerSurveyAnalyticsEvent(surveyId));
    }
}
