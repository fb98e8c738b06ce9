/*
 * Sends an image file to the survey API as a multipart form part for one question of a survey
 * context, and returns the API's response stream.
 */
package app.upload;

import android.content.Context;

import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.responses.SubmitImageResponse;

import java.io.File;

import com.pelviria.domain.ImageSubmitterJob;

import rx.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploader implements ImageSubmitterJob {

    public final Context context;
    public final SurveyApiService surveyApi;

    public ImageUploader(Context context, SurveyApiService surveyApi) {
        this.context = context;
        this.surveyApi = surveyApi;
    }

    @Override
    public Observable<SubmitImageResponse> submit(
            String token,
            long surveyContextId,
            long questionId,
            File imageFile) {

        final RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", imageFile.getName(), requestFile);

        return surveyApi.submitImage(token, surveyContextId, questionId, body);
    }

}
