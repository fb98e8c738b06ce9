/*
 * Validation failure when an option's text box is empty; the message asks the user to fill it in
 * or unselect the option.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class EmptyAnswerSuggestionInOptionException extends AnswerValidationException {

    @Override
    public String getValidationMessage(){
        return "Insira uma resposta na caixa de texto ou desmarque a opção";
    }
}
