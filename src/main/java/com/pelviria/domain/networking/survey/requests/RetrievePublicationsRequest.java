/*
 * Request holder: token, an int Length, and an offset date as a string.
 */
package com.pelviria.domain.networking.survey.requests;

public class RetrievePublicationsRequest {

    public String Token;
    public int Length;
    public String OffsetDate;
}
