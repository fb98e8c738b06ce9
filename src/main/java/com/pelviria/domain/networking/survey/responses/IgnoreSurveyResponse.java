package com.pelviria.domain.networking.survey.responses;

/**
 * Declares no fields, so nothing in the response body is bound to it. Only whether the call
 * succeeded or failed matters.
 */
public class IgnoreSurveyResponse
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
