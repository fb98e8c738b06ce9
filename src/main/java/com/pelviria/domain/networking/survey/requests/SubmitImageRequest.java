package com.pelviria.domain.networking.survey.requests;

import okhttp3.MultipartBody;

/**
 * Both ids are primitive longs and read 0 when never set.
 */
public class SubmitImageRequest
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    public String Token;

    //Request attributes
    public long SurveyContextId;
    public long QuestionId;
    /**
     * An OkHttp multipart part, so this request carries the image as a multipart part.
     */
    public MultipartBody.Part Image;

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Request methods
}
