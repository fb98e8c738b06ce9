/*
 * Response body for fetching several posts, holding posts, votes and authors as three parallel
 * lists with nothing in the class linking entries across them.
 */
package com.pelviria.domain.networking.social.responses;

import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;
import com.pelviria.domain.networking.social.dtos.VoteDto;

import java.util.List;

public class RetrievePostsResponse
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    //Response attributes
    public List<PostDto> Posts;
    /**
     * None of the three lists is initialised, so each is null until assigned.
     */
    public List<VoteDto> Votes;
    public List<AuthorDto> Authors;

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Response methods
}
