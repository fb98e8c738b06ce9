/*
 * Declares a Retrofit endpoint that posts an image as a multipart part to Survey/SubmitImage. It
 * sends the token, survey context id and question id as query parameters and emits the parsed
 * SubmitImageResponse through an RxJava Observable.
 */
package com.pelviria.library.services.answersubmission;

import com.pelviria.domain.networking.survey.responses.SubmitImageResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import rx.Observable;

public interface AnswerSubmissionApiService
{
	@Streaming
	@Multipart
	@POST("Survey/SubmitImage")
	Observable<SubmitImageResponse> submitImage(@Query("Token") String token, @Query("SurveyContextId") long surveyContextId, @Query("QuestionId") long questionId,
			                                    @Part MultipartBody.Part image);

}
