/*
 * Response body for fetching one post, bundling the post record with lists of vote and author
 * records.
 */
package com.pelviria.domain.networking.social.responses;

import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;
import com.pelviria.domain.networking.social.dtos.VoteDto;

import java.util.List;

public class RetrievePostResponse
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    //Response attributes
    public PostDto Post;
    /**
     * The vote and author lists have no initializer, so each stays null until something assigns
     * it.
     */
    public List<VoteDto> Votes;
    public List<AuthorDto> Authors;

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Response methods
}
