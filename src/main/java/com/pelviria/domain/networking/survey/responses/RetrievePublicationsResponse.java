/*
 * Response holder: publication DTOs plus the oldest publication date as a string.
 */
package com.pelviria.domain.networking.survey.responses;

import com.pelviria.domain.networking.survey.dtos.AppPublicationDto;

import java.util.List;

public class RetrievePublicationsResponse {

    public List<AppPublicationDto> Publications;
    public String OldestPublicationDate;
}
