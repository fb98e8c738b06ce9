/*
 * Carries how many words an answer suggestion went over and turns that count into a message for
 * the user.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class AnswerSuggestionNumberOfWordsExceededException extends AnswerValidationException {

    public int exceededWords;

    public AnswerSuggestionNumberOfWordsExceededException(int exceededWords) {
        this.exceededWords = exceededWords;
    }

    public String getValidationMessage(){
        // A count of exactly 1 gets the singular wording, and every other count, 0 included, uses
        // the plural form.
        if(this.exceededWords == 1){
            return "Número de palavras excedido em 1 palavra";
        }else{
            return "Número de palavras excedido em " + this.exceededWords + " palavras";
        }
    }
}
