package com.pelviria.domain.networking.social.responses;

import com.pelviria.domain.networking.social.dtos.SocialProfileDto;

/**
 * Following is a plain array, not a List as in the other responses, and is null until assigned.
 */
public class RetrieveFollowingResponse
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    //Response attributes
    public SocialProfileDto[] Following;

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Response methods
}
