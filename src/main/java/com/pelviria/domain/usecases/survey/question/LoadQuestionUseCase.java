/*
 * Contract for use cases producing a question-loading result as an RxJava Observable.
 */
package com.pelviria.domain.usecases.survey.question;

import com.pelviria.domain.usecases.survey.question.viewmodels.QuestionLoadingResultViewModel;

import rx.Observable;

public interface LoadQuestionUseCase {
    Observable<QuestionLoadingResultViewModel> createObservable();
}
