/*
 * Validation failure raised until every video of the question has been watched from start to end.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class VideoNotEvaluatedException extends AnswerValidationException {

    @Override
    public String getValidationMessage(){
        return "Para avançar você deve assistir aos vídeos desta pergunta do começo ao fim";
    }
}
