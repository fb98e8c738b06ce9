/*
 * Holds the fields every answer view model shares, copied once from an Answer entity in the
 * constructor. The question-specific view models extend it and add their own fields on top.
 */
package com.pelviria.domain.usecases.survey.answer.viewmodels;

import com.pelviria.domain.entities.survey.Answer;

import java.util.HashSet;
import java.util.Set;

public abstract class AnswerViewModel {

    private long questionId;
    private long surveyContextId;
    private Set<Long> evaluatedMediaIds;
    private int answeringTimeInSeconds;

    public AnswerViewModel(Answer answer) {
        this.questionId = answer.getQuestionId();
        this.surveyContextId = answer.getSurveyContextId();
        this.evaluatedMediaIds = answer.getEvaluatedMediaIds();
        this.answeringTimeInSeconds = answer.getAnsweringTimeInSeconds();
    }


    public long getQuestionId() {
        return questionId;
    }

    public long getSurveyContextId() {
        return surveyContextId;
    }

    /**
     * A null media-id set is replaced by a new empty HashSet and stored back in the field. Callers
     * therefore never get null, and every later call returns that same set.
     */
    public Set<Long> getEvaluatedMediaIds() {

        if (evaluatedMediaIds == null) {
            evaluatedMediaIds = new HashSet<>();
        }

        return evaluatedMediaIds;
    }

    public int getAnsweringTimeInSeconds() {
        return answeringTimeInSeconds;
    }
}
