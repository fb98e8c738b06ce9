/*
 * Request holder sending a list of AppAnswerDto, the type AnswerDtoMapper produces, with a token.
 */
package com.pelviria.domain.networking.survey.requests;

import com.pelviria.domain.networking.survey.dtos.AppAnswerDto;

import java.util.List;

public class SubmitAnswersRequest {

    public List<AppAnswerDto> Answers;
    public String Token;
}
