/*
 * Validation failure for an empty suggestion text box, with its own user message.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class EmptyAnswerSuggestionException extends AnswerValidationException {

    @Override
    public String getValidationMessage(){
        return "Insira uma resposta na caixa de texto";
    }
}
