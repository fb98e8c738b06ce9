/*
 * Save input for an informative question, which carries no value beyond the shared fields and
 * always starts with submission state 0.
 */
package com.pelviria.domain.usecases.survey.answer.viewmodels;

import java.util.Set;

public class InformativeQuestionAnswerInput extends SaveAnswerInput {

    public InformativeQuestionAnswerInput(long questionId, Set<Long> evaluatedMediaIds, int answeringTimeInSeconds) {
        super(questionId, evaluatedMediaIds, answeringTimeInSeconds, 0);
    }
}
