/*
 * Response body for a summary search that groups four result lists: post summaries, post authors,
 * topic summaries and user records.
 */
package com.pelviria.domain.networking.social.responses;

import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostSummaryDto;
import com.pelviria.domain.networking.social.dtos.TopicSummaryDto;

import java.util.ArrayList;
import java.util.List;

public class SummarySearchResponse
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    //Response attributes
    public List<PostSummaryDto> Posts = new ArrayList<>();
    /**
     * Every list is created empty at construction, so a search with no matches of one kind reads
     * as an empty list rather than null.
     */
    public List<AuthorDto> PostsAuthors = new ArrayList<>();
    public List<TopicSummaryDto> Topics = new ArrayList<>();
    /**
     * AppUsers and PostsAuthors use the same author record type but are kept as separate lists.
     */
    public List<AuthorDto> AppUsers = new ArrayList<>();

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Response methods
}
