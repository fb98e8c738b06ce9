/*
 * Validation failure when no answer option is selected; the message asks for at least one.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class NoOptionSelectedException extends AnswerValidationException {

    @Override
    public String getValidationMessage(){
        return "Selecione ao menos uma opção de resposta para continuar";
    }
}
