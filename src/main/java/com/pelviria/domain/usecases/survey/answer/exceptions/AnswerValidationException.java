/*
 * Base type for answer validation failures: subclasses override getValidationMessage, and any that
 * don't show this generic support message.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class AnswerValidationException extends Exception {

    public String getValidationMessage(){
        return "Ocorreu um erro inesperado na validação. Case o erro persista, entre em contato com suporte@app.example.";
    }
}
