/*
 * Response body returned after submitting a reply, where the reply is typed as a post record and
 * comes with one author record.
 */
package com.pelviria.domain.networking.social.responses;

import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;

public class SubmitReplyResponse
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    //Response attributes
    public PostDto Reply;
    /**
     * The shape matches the post submission response except that the post field is named Reply.
     */
    public AuthorDto Author;

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Response methods
}
