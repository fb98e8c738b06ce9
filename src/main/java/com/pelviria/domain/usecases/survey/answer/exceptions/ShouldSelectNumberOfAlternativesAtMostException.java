/*
 * Validation failure when too many options are selected; it holds the allowed maximum for the
 * message.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class ShouldSelectNumberOfAlternativesAtMostException extends AnswerValidationException {

    public int selectionLimit;

    public ShouldSelectNumberOfAlternativesAtMostException(int selectionLimit) {

        this.selectionLimit = selectionLimit;
    }

    @Override
    public String getValidationMessage(){

        // A limit of 1 gets the singular wording, and any other value is inserted into the plural
        // text.
        if(this.selectionLimit == 1) {
            return "Selecione no máximo 1 opção para continuar";
        }
        else {
            return "Selecione no máximo " + this.selectionLimit + " opções para continuar";
        }
    }
}
