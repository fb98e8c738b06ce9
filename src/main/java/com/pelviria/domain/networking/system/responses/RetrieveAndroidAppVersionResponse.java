package com.pelviria.domain.networking.system.responses;

/**
 * VersionCode is a primitive int and reads 0 when never set. VersionName is null in that case.
 */
public class RetrieveAndroidAppVersionResponse
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    //Response attributes
    public int VersionCode;
    public String VersionName;

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Response methods
}
