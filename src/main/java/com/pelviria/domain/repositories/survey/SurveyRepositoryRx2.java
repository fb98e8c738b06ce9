/*
 * Builds on RepositoryRx2 for Survey, adding the new-survey count and a by-id lookup, each as a
 * single-result RxJava 2 Single.
 */
package com.pelviria.domain.repositories.survey;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.RepositoryRx2;

import io.reactivex.Single;

public interface SurveyRepositoryRx2 extends RepositoryRx2<Survey> {

    Single<Integer> getNewSurveyCount();

    Single<Survey> findRx2(long id);
}
