/*
 * Validation failure for an answer whose format does not match the expected one.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class InvalidAnswerFormatException extends AnswerValidationException {

    public String getValidationMessage(){
        return "O formato da sua resposta não corresponde ao esperado.";
    }
}
