package com.pelviria.domain.networking.social.responses;

import com.pelviria.domain.networking.social.dtos.TopicSearchResultDto;

/**
 * Result starts as an empty TopicSearchResultDto, so an instance built here holds no null.
 */
public class TopicSearchResponse
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    //Response attributes
    public TopicSearchResultDto Result = new TopicSearchResultDto();

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Response methods
}
