/*
 * Converts survey publication DTOs into domain entities. mapPublication copies the scalar fields,
 * hands the embedded question to QuestionMapper and the result list to mapQuestionResults, then
 * attaches both to the Publication.
 */
package com.pelviria.library.networking.mappers.survey;

import com.pelviria.domain.entities.survey.AppFilter;
import com.pelviria.domain.entities.survey.Publication;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.QuestionResult;
import com.pelviria.domain.networking.survey.dtos.AppPublicationDto;
import com.pelviria.domain.networking.survey.dtos.AppQuestionResultsDto;

import java.util.ArrayList;
import java.util.List;

public class PublicationMapper {
    public static Publication mapPublication(AppPublicationDto publicationDto) {
        Publication publication = new Publication(publicationDto.PublicationId,
                publicationDto.Title,
                publicationDto.Date,
                publicationDto.Subtitle,
                publicationDto.Picture,
                publicationDto.Description);
        // The question is mapped with surveyContextId -1 and its back button enabled; these fixed
        // values go straight to QuestionMapper.mapToEntity.
        Question question = QuestionMapper.mapToEntity(publicationDto.Question, -1, true);
        publication.setQuestion(question);
        publication.setResults(mapQuestionResults(publicationDto.Results));
        return publication;
    }

    /**
     * Produces one QuestionResult per DTO in input order. An empty list gives an empty result, and
     * resultsDto must be non-null for the loop.
     */
    public static List<QuestionResult> mapQuestionResults(List<AppQuestionResultsDto> resultsDto) {
        List<QuestionResult> results = new ArrayList<>();
        for (AppQuestionResultsDto resultDto : resultsDto) {
            // Only results with a filter get an AppFilter built from the filter's six fields; the
            // rest use the filterless constructor.
            if(resultDto.Filter != null) {
                results.add(new QuestionResult(new AppFilter(resultDto.Filter.FilterId, resultDto.Filter.PublicationId, resultDto.Filter.Start, resultDto.Filter.End, resultDto.Filter.Value, resultDto.Filter.FilterClass), resultDto.Quantities, resultDto.Percentages, resultDto.Respondents));
            }else{
                results.add(new QuestionResult(resultDto.Quantities, resultDto.Percentages, resultDto.Respondents));
            }
        }

        return results;
    }
}
