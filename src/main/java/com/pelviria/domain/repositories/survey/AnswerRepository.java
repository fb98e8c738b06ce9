/*
 * Extends the shared Repository for Answer with an RxJava 1 query that returns AnswerMap values
 * for the survey whose id is given.
 */
package com.pelviria.domain.repositories.survey;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.repositories.Repository;

import rx.Observable;

public interface AnswerRepository extends Repository<Answer> {
    Observable<AnswerMap> findAll(long surveyId);
}
