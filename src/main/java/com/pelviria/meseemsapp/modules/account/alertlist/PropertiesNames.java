/*
 * Property keys whose values the fragment parses as longs when building the details bundle; any
 * other key stays a string.
 */
package com.pelviria.meseemsapp.modules.account.alertlist;

public class PropertiesNames {
    public static final String PostId = "PostId";
    public static final String RootPostId = "RootPostId";
    public static final String SurveyContextId = "SurveyContextId";
    public static final String Points = "Points";
    public static final String TrophyId = "TrophyId";
    public static final String PublicationId = "PublicationId";
}
