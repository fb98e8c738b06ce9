/*
 * Carries the id of a survey whose answer media is not uploaded; it extends Exception directly, so
 * it has no validation message.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class AnswerWithMediaNotUploadedException extends Exception {

    private long surveyId;

    public AnswerWithMediaNotUploadedException(long surveyId) {

        this.surveyId = surveyId;
    }

    public long getSurveyId() {
        return surveyId;
    }
}
