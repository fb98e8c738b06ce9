/*
 * Response holder carrying one link string.
 */
package com.pelviria.domain.networking.survey.responses;

public class SubmitImageResponse {

    public String Link;
}
