/*
 * Copies one answer entity into a new outbound AppAnswerDto, field by field, with no shared state.
 */
package com.pelviria.domain.networking.survey.mappers;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.networking.survey.dtos.AppAnswerDto;

import java.util.ArrayList;

public class AnswerDtoMapper {

    public static AppAnswerDto mapToDto(final Answer answer) {
        AppAnswerDto answerDto = new AppAnswerDto();
        answerDto.SurveyContextId = answer.getSurveyContextId();
        answerDto.QuestionId = answer.getQuestionId();
        // The option ids are copied into a new list, so later changes to the entity's list do not
        // reach the DTO.
        answerDto.OptionIds = new ArrayList<>(answer.getSelectedOptionIds());
        // Text stays unset unless the answer suggestion was selected.
        if (answer.isAnswerSuggestionSelected()) {
            answerDto.Text = answer.getAnswerSuggestionString();
        }
        answerDto.Link = answer.getLinkToSubmittedMedia();
        answerDto.AnsweringTime = answer.getAnsweringTimeInSeconds();
        answerDto.MediaId = answer.getMediaId();
        return answerDto;
    }
}
