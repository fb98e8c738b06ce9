/*
 * Response body for a post search, holding a list of post summaries next to a separate list of
 * author records.
 */
package com.pelviria.domain.networking.social.responses;

import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostSummaryDto;

import java.util.List;

public class PostSearchResponse
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    //Response attributes
    public List<PostSummaryDto> Posts;
    /**
     * Author records sit in their own list apart from the summaries; both public lists have no
     * initializer and start null until assigned.
     */
    public List<AuthorDto> PostsAuthors;

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Response methods
}
