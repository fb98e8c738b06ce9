/*
 * Response body returned after submitting a post, pairing one post record with one author record.
 */
package com.pelviria.domain.networking.social.responses;

import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;

public class SubmitPostResponse
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    //Response attributes
    public PostDto Post;
    /**
     * Both fields are single objects rather than lists and start null until assigned.
     */
    public AuthorDto Author;

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Response methods
}
