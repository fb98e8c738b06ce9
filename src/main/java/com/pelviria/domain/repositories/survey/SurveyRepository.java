/*
 * Extends the shared Repository for Survey with RxJava 1 queries. It offers a count of new surveys
 * and separate streams of synchronized, scheduled and submission-waiting surveys. It can also find
 * a question inside one survey, either the initial question or a specific one by id.
 */
package com.pelviria.domain.repositories.survey;

import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.Repository;

import rx.Observable;

public interface SurveyRepository extends Repository<Survey> {

    Observable<Integer> getNewSurveyCount();

    Observable<Survey> findSynchronizedSurveys();

    Observable<Survey> findScheduledSurveys();

    Observable<Survey> findSurveysWaitingForSubmission();

    Observable<Question> findInitialQuestion(long surveyId);

    Observable<Question> findQuestion(long surveyId, long questionId);

}
