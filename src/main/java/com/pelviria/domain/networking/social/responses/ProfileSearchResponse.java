/*
 * Response body for a profile search, holding a single list of author records.
 */
package com.pelviria.domain.networking.social.responses;

import com.pelviria.domain.networking.social.dtos.AuthorDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The list is created empty at construction, so reading it yields an empty list rather than null
 * unless it is reassigned.
 */
public class ProfileSearchResponse
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    //Response attributes
    public List<AuthorDto> Profiles = new ArrayList<>();

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Response methods
}
