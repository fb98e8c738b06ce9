package com.pelviria.domain.usecases.survey.exceptions;

/**
 * Exception signaling the absence of media yet to submit when performing an answer submission
 */
public class AnswerHasNoMediaForSubmissionException extends Throwable {
}
