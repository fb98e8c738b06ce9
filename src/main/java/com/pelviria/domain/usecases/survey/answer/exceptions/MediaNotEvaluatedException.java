/*
 * Validation failure raised while an image on the current page has not been loaded.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class MediaNotEvaluatedException extends AnswerValidationException {

    @Override
    public String getValidationMessage(){
        return "Para avançar é necessário carregar a imagem desta página";
    }
}
