/*
 * Validation failure shown when no image has been chosen for the answer.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class ImageFileNotFoundException extends AnswerValidationException {

    public String getValidationMessage(){
        return "Selecione uma imagem antes de continuar";
    }
}
