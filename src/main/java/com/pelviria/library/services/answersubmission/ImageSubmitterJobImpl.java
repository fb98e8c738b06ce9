/*
 * Sends an image answer to the survey API. submit wraps the file as a multipart form part with a
 * wildcard image content type. It passes that part, the token and both ids to
 * SurveyApiService.submitImage and returns that Observable unchanged. A nested listener type is
 * also declared, keeping the ids of one submission for upload progress callbacks.
 */
package com.pelviria.library.services.answersubmission;

import android.content.Context;

import com.pelviria.domain.ImageSubmitterJob;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.responses.SubmitImageResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class ImageSubmitterJobImpl implements ImageSubmitterJob
{
	private final SurveyApiService surveyApiService;
	private final Context context;

	public ImageSubmitterJobImpl(Context context, SurveyApiService surveyApiService)
	{
		this.context = context;
		this.surveyApiService = surveyApiService;
	}

	@Override
	public Observable<SubmitImageResponse> submit(String token, final long surveyContextId, final long questionId, File imageFile)
	{
		MultipartBody.Part body;

		RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);

		// The server sees this part under the form field "file" with the local file's own name,
		// e.g. "photo.jpg".
		body = MultipartBody.Part.createFormData("file", imageFile.getName(), requestFile);

		return surveyApiService.submitImage(token, surveyContextId, questionId, body);
	}

	/**
	 * Its update callback receives bytes read, total length and a done flag, but does nothing with
	 * them.
	 */
	private static class ImageSubmissionProgressListener implements OkHttpProgressClientFactory.ProgressListener
	{
		private final long surveyContextId;

		private final long questionId;

		public ImageSubmissionProgressListener(Context context, long surveyContextId, long questionId)
		{
			this.surveyContextId = surveyContextId;
			this.questionId = questionId;
		}

		@Override
		public void update(long bytesRead, long contentLength, boolean done)
		{
		}
	}
}
