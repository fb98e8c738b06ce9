package com.pelviria.domain.networking.social.responses;

/**
 * Declares no fields, so nothing in the response body is bound to it. Only whether the call
 * succeeded or failed matters.
 */
public class DeletePostResponse
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    //Response attributes

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Response methods
}
