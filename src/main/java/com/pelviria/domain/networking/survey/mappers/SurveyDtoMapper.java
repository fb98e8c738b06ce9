/*
 * Converts a survey DTO, with its questions and optional place, into a Survey entity. mapSurvey
 * converts each question with QuestionDtoMapper.mapToEntity and gives it the survey's context id
 * and back-button flag, so every question carries the same values as its survey. It then builds
 * the Survey and attaches the place last.
 */
package com.pelviria.domain.networking.survey.mappers;

import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.entities.survey.SurveyPlace;
import com.pelviria.domain.networking.survey.dtos.AppQuestionDto;
import com.pelviria.domain.networking.survey.dtos.AppSurveyDto;
import com.pelviria.domain.networking.survey.dtos.SurveyPlaceDto;

import java.util.ArrayList;
import java.util.List;

public class SurveyDtoMapper {

    public static Survey mapSurvey(final AppSurveyDto appSurveyDto) {
        List<Question> questions = new ArrayList<>();
        for (AppQuestionDto questionDto : appSurveyDto.Questions) {
            // Questions keep DTO order. A null Questions list throws when the loop reads it.
            questions.add(QuestionDtoMapper.mapToEntity(questionDto, appSurveyDto.SurveyContextId, appSurveyDto.EnableBackButton));
        }

        // Besides DTO fields, the constructor gets the constants true, 0 and false at fixed
        // positions for every survey mapped here.
        Survey survey = new Survey(appSurveyDto.SurveyContextId,
                appSurveyDto.StartDate,
                appSurveyDto.EndDate,
                appSurveyDto.SurveyTitle,
                appSurveyDto.SurveyType,
                appSurveyDto.Points,
                appSurveyDto.Length,
                appSurveyDto.Description,
                appSurveyDto.Contents,
                appSurveyDto.EnableBackButton,
                true,
                questions,
                0,
                false,
                appSurveyDto.InternalSurvey);
        SurveyPlaceDto placeDto = appSurveyDto.Place;
        // With no place in the DTO, setPlace is skipped.
        if (placeDto != null) {
            survey.setPlace(SurveyDtoMapper.mapSurveyPlace(placeDto));
        }
        return survey;
    }

    /**
     * Copies coordinates, address parts, title and id one setter at a time.
     */
    private static SurveyPlace mapSurveyPlace(final SurveyPlaceDto placeDto) {
        SurveyPlace place = new SurveyPlace();
        place.setLatitude(placeDto.Latitude);
        place.setLongitude(placeDto.Longitude);
        place.setState(placeDto.State);
        place.setTitle(placeDto.Title);
        place.setAddress(placeDto.Address);
        place.setId(placeDto.PlaceId);
        place.setCity(placeDto.City);
        place.setZipCode(placeDto.ZipCode);
        return place;
    }
}
