/*
 * Contract for validating a question's answer asynchronously: the result is an RxJava Observable
 * of Void rather than a thrown exception.
 */
package com.pelviria.domain.entities.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Question;

import rx.Observable;

public interface AnswerScriptValidator {

    Observable<Void> validate(Question question, Answer answer);

}
