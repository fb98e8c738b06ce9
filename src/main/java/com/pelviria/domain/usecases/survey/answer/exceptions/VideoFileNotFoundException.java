/*
 * Validation failure shown when no video has been chosen for the answer.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class VideoFileNotFoundException extends AnswerValidationException {

    @Override
    public String getValidationMessage(){
        return "Selecione um vídeo antes de continuar";
    }
}
