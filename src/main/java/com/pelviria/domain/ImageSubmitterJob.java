/*
 * Takes an access token, survey and question ids and an image File, and returns an rx Observable
 * emitting SubmitImageResponse.
 */
package com.pelviria.domain;

import com.pelviria.domain.networking.survey.responses.SubmitImageResponse;

import java.io.File;

import rx.Observable;

public interface ImageSubmitterJob {
    Observable<SubmitImageResponse> submit(String accessToken, long surveyId, long questionId, File imageFile);
}
