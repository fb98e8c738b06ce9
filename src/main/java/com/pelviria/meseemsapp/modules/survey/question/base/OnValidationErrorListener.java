/*
 * Receives a validation message, forwarded by the question adapter, for display.
 */
package com.pelviria.meseemsapp.modules.survey.question.base;

public interface OnValidationErrorListener {
    void showError(String errorMessage);
}
