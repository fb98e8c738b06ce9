package com.pelviria.domain.networking.social.responses;

import com.pelviria.domain.networking.social.dtos.SocialProfileDto;

/**
 * Followers is a plain array, not a List as in the other responses, and is null until assigned.
 */
public class RetrieveFollowersResponse
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    //Response attributes
    public SocialProfileDto[] Followers;

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Response methods
}
