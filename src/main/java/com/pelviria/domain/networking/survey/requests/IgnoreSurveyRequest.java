package com.pelviria.domain.networking.survey.requests;

/**
 * SurveyContextId is a primitive long, so it reads 0 when never set, never null.
 */
public class IgnoreSurveyRequest
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    public String Token;

    //Request attributes
    public long SurveyContextId;

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Request methods
}
