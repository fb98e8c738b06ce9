/*
 * Response holder: a boxed Long media id, so the value may be null.
 */
package com.pelviria.domain.networking.survey.responses;

public class SubmitMediaResponse {

    public Long MediaId;
}
