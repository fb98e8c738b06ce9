package com.pelviria.domain.networking.system.requests;

/**
 * Declares no fields, so an instance carries no data.
 */
public class RetrieveAndroidAppVersionRequest
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    //Request attributes

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Request methods
}
