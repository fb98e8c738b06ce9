/*
 * Response holder carrying a single error-platform URL string.
 */
package com.pelviria.domain.networking.survey.responses;

public class ReportSurveyErrorResponse {

    public String ReportErrorPlatformUrl;
}
