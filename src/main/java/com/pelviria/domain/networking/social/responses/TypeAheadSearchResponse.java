/*
 * Response body for type-ahead search, holding post summaries, topic summaries and user records,
 * plus an integer list named ResultsOrdering.
 */
package com.pelviria.domain.networking.social.responses;

import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostSummaryDto;
import com.pelviria.domain.networking.social.dtos.TopicSummaryDto;

import java.util.List;

public class TypeAheadSearchResponse
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    //Response attributes
    public List<Integer> ResultsOrdering;
    /**
     * Unlike the summary search response, none of these lists is initialised, so each reads as
     * null until assigned.
     */
    public List<PostSummaryDto> Posts;
    public List<TopicSummaryDto> Topics;
    public List<AuthorDto> AppUsers;

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Response methods
}
