/*
 * Declares the survey endpoints as a Retrofit interface whose paths are "Survey/" plus an action
 * constant, for example "Survey/SubmitAnswers". Every method returns an RxJava 1 rx.Observable,
 * which is a different type from the io.reactivex streams of the social service, so the two cannot
 * be composed without an adapter. Each call emits one decoded response and then completes, or it
 * emits an error. Every call except submitImage posts a request object as its body. submitImage
 * instead sends multipart form data, with its identifiers in the query string.
 */
package com.pelviria.domain.networking.survey;

import com.pelviria.domain.networking.survey.requests.IgnoreSurveyRequest;
import com.pelviria.domain.networking.survey.requests.ReportSurveyErrorRequest;
import com.pelviria.domain.networking.survey.requests.ReserveGeolocatedSurveyRequest;
import com.pelviria.domain.networking.survey.requests.RetrieveFeedbackSurveyRequest;
import com.pelviria.domain.networking.survey.requests.RetrieveNearbySurveysRequest;
import com.pelviria.domain.networking.survey.requests.RetrievePublicationsRequest;
import com.pelviria.domain.networking.survey.requests.RetrieveScheduledSurveysRequest;
import com.pelviria.domain.networking.survey.requests.SubmitAnswersRequest;
import com.pelviria.domain.networking.survey.requests.SubmitMediaRequest;
import com.pelviria.domain.networking.survey.responses.IgnoreSurveyResponse;
import com.pelviria.domain.networking.survey.responses.ReportSurveyErrorResponse;
import com.pelviria.domain.networking.survey.responses.ReserveGeolocatedSurveyResponse;
import com.pelviria.domain.networking.survey.responses.RetrieveFeedbackSurveyResponse;
import com.pelviria.domain.networking.survey.responses.RetrieveNearbySurveysResponse;
import com.pelviria.domain.networking.survey.responses.RetrievePublicationsResponse;
import com.pelviria.domain.networking.survey.responses.RetrieveScheduledSurveysResponse;
import com.pelviria.domain.networking.survey.responses.SubmitAnswersResponse;
import com.pelviria.domain.networking.survey.responses.SubmitImageResponse;
import com.pelviria.domain.networking.survey.responses.SubmitMediaResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * SurveyApi
 */
public interface SurveyApiService {

    /**
     * The server sees only the string values and never the constant names, so RETRIVE_PUBLICATIONS
     * yields the path "Survey/RetrievePublications"; the values must stay compile-time constants
     * to be usable in annotations.
     */
    String CONTROLLER = "Survey";
    String REPORT_SURVEY_ERROR = "ReportSurveyError";
    String RESERVE_GEO_LOCATED_SURVEY = "ReserveGeolocatedSurvey";
    String RETRIEVE_FEEDBACK_SURVEY = "RetrieveFeedbackSurvey";
    String RETRIEVE_NEARBY_SURVEYS = "RetrieveNearbySurveys";
    String RETRIVE_PUBLICATIONS = "RetrievePublications";
    String RETRIVE_SCHEDULED_SURVEYS = "RetrieveScheduledSurveys";
    String SUBMIT_ANSWERS = "SubmitAnswers";
    String SUBMIT_IMAGE = "SubmitImage";
    String SUBMIT_MEDIA = "SubmitMedia";
    String IGNORE_SURVEY = "IgnoreSurvey";

    /**
     * Every survey call returns a response object, including error reports and ignore requests.
     */
    @POST(CONTROLLER + "/" + REPORT_SURVEY_ERROR)
    Observable<ReportSurveyErrorResponse> reportSurveyError(@Body ReportSurveyErrorRequest param);

    @POST(CONTROLLER + "/" + RESERVE_GEO_LOCATED_SURVEY)
    Observable<ReserveGeolocatedSurveyResponse> reserveGeolocatedSurvey(@Body ReserveGeolocatedSurveyRequest param);

    @POST(CONTROLLER + "/" + RETRIEVE_FEEDBACK_SURVEY)
    Observable<RetrieveFeedbackSurveyResponse> retrieveFeedbackSurvey(@Body RetrieveFeedbackSurveyRequest param);

    @POST(CONTROLLER + "/" + RETRIEVE_NEARBY_SURVEYS)
    Observable<RetrieveNearbySurveysResponse> retrieveNearbySurveys(@Body RetrieveNearbySurveysRequest param);

    @POST(CONTROLLER + "/" + RETRIVE_PUBLICATIONS)
    Observable<RetrievePublicationsResponse> retrievePublications(@Body RetrievePublicationsRequest param);

    @POST(CONTROLLER + "/" + RETRIVE_SCHEDULED_SURVEYS)
    Observable<RetrieveScheduledSurveysResponse> retrieveScheduledSurveys(@Body RetrieveScheduledSurveysRequest param);

    @POST(CONTROLLER + "/" + SUBMIT_ANSWERS)
    Observable<SubmitAnswersResponse> submitAnswers(@Body SubmitAnswersRequest param);

    @Multipart
    @POST(CONTROLLER + "/" + SUBMIT_IMAGE)
    Observable<SubmitImageResponse> submitImage(
        @Query("Token") String token,
        @Query("SurveyContextId") long surveyContextId,
        @Query("QuestionId") long questionId,
        @Part MultipartBody.Part body);

    /**
     * Unlike submitImage, this sends an ordinary body and no multipart parts.
     */
    @POST(CONTROLLER + "/" + SUBMIT_MEDIA)
    Observable<SubmitMediaResponse> submitMedia(@Body SubmitMediaRequest param);

    @POST(CONTROLLER + "/" + IGNORE_SURVEY)
    Observable<IgnoreSurveyResponse> ignoreSurvey(@Body IgnoreSurveyRequest param);
}
