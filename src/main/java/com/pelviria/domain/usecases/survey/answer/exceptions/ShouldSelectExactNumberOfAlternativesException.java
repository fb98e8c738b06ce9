/*
 * Validation failure when the answer must select a set number of options; it holds that number for
 * the message.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class ShouldSelectExactNumberOfAlternativesException extends AnswerValidationException {

    public int selectionLimit;

    public ShouldSelectExactNumberOfAlternativesException(int selectionLimit) {

        this.selectionLimit = selectionLimit;
    }

    @Override
    public String getValidationMessage(){

        // A limit of 1 gets the singular wording, and any other value is inserted into the plural
        // text.
        if(this.selectionLimit == 1) {
            return "Selecione exatamente 1 opção para continuar";
        }
        else {
            return "Selecione exatamente " + this.selectionLimit + " opções para continuar";
        }
    }
}
