/*
 * Declares the account endpoints of a remote API as a Retrofit interface, which Retrofit turns
 * into a working client at runtime. Every method is a POST to a path of the form
 * "Account/<Action>" relative to the base URL. The request object is sent as the body and the
 * reply comes back through an RxJava type. Return types mix RxJava 1 (rx.Observable) with RxJava 2
 * (Single, Completable, io.reactivex.Observable), so the Retrofit instance needs a call adapter
 * for each library, or it cannot create those methods. With the standard Rx adapters a request is
 * sent on subscription, once per subscriber. Methods hold no state and may be called in any order.
 */
package com.pelviria.domain.networking.account;

import com.pelviria.domain.networking.account.requests.AuthenticateFirebaseRequest;
import com.pelviria.domain.networking.account.requests.AuthenticateWithFacebookRequest;
import com.pelviria.domain.networking.account.requests.AuthenticateWithPasswordRequest;
import com.pelviria.domain.networking.account.requests.BlockUserAccountRequest;
import com.pelviria.domain.networking.account.requests.ChangePasswordRequest;
import com.pelviria.domain.networking.account.requests.CreateUserRequest;
import com.pelviria.domain.networking.account.requests.DesynchronizeWithFacebookRequest;
import com.pelviria.domain.networking.account.requests.EnterInvitationCodeRequest;
import com.pelviria.domain.networking.account.requests.GetUserTrophiesRequest;
import com.pelviria.domain.networking.account.requests.MarkAllNotificationsAsReadRequest;
import com.pelviria.domain.networking.account.requests.MarkNotificationsAsReadRequest;
import com.pelviria.domain.networking.account.requests.MarkTrophiesAsReceivedRequest;
import com.pelviria.domain.networking.account.requests.RecoverPasswordRequest;
import com.pelviria.domain.networking.account.requests.RetrieveAlertsRequest;
import com.pelviria.domain.networking.account.requests.RetrieveNotificationsRequest;
import com.pelviria.domain.networking.account.requests.RetrieveUsedInvitationCodeRequest;
import com.pelviria.domain.networking.account.requests.RetrieveUserRequest;
import com.pelviria.domain.networking.account.requests.SendFeedbackRequest;
import com.pelviria.domain.networking.account.requests.SynchronizeWithFacebookRequest;
import com.pelviria.domain.networking.account.requests.UpdateMobilePhoneRequest;
import com.pelviria.domain.networking.account.requests.UpdateUserRequest;
import com.pelviria.domain.networking.account.requests.ValidateMobilePhoneRequest;
import com.pelviria.domain.networking.account.requests.ValidateProfileRequest;
import com.pelviria.domain.networking.account.responses.AuthenticateFirebaseResponse;
import com.pelviria.domain.networking.account.responses.AuthenticateWithFacebookResponse;
import com.pelviria.domain.networking.account.responses.AuthenticateWithPasswordResponse;
import com.pelviria.domain.networking.account.responses.CreateUserResponse;
import com.pelviria.domain.networking.account.responses.EnterInvitationCodeResponse;
import com.pelviria.domain.networking.account.responses.GetUserTrophiesResponse;
import com.pelviria.domain.networking.account.responses.InformationResponse;
import com.pelviria.domain.networking.account.responses.MarkNotificationsAsReadResponse;
import com.pelviria.domain.networking.account.responses.RetrieveAlertsResponse;
import com.pelviria.domain.networking.account.responses.RetrieveNotificationsResponse;
import com.pelviria.domain.networking.account.responses.RetrieveUsedInvitationCodeResponse;
import com.pelviria.domain.networking.account.responses.RetrieveUserResponse;
import com.pelviria.domain.networking.account.responses.SendFeedbackResponse;
import com.pelviria.domain.networking.account.responses.UpdateMobilePhoneResponse;
import com.pelviria.domain.networking.account.responses.UpdateUserResponse;
import com.pelviria.domain.networking.account.responses.ValidateMobilePhoneResponse;
import com.pelviria.domain.networking.account.responses.ValidateProfileResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountApiService {

    /**
     * The path pieces are constants because annotation values must be compile-time constants, so
     * CONTROLLER + "/" + GET_USER_TROPHIES folds to "Account/GetUserTrophies". Changing a
     * constant's value changes the URL the server sees, and every method that uses that constant
     * moves with it.
     */
    String CONTROLLER = "Account";
    String GET_USER_TROPHIES = "GetUserTrophies";
    String MARK_TROPHIES_AS_RECEIVED = "MarkTrophiesAsReceived";
    String RETRIEVE_ALERTS = "RetrieveAlerts";
    String UPDATE_MOBILE_PHONE = "UpdateMobilePhone";
    String AUTHENTICATE_FIREBASE = "AuthenticateFirebase";
    String AUTHENTICATE_WITH_PASSWORD = "AuthenticateWithPassword";
    String AUTHENTICATE_WITH_FACEBOOK = "AuthenticateWithFacebook";
    String BLOCK_USER_ACCOUNT = "BlockUserAccount";
    String CHANGE_PASSWORD = "ChangePassword";
    String CREATE_USER = "CreateUser";
    String DESYNCHRONIZE_WITH_FACEBOOK = "DesynchronizeWithFacebook";
    String SYNCHRONIZE_WITH_FACEBOOK = "SynchronizeWithFacebook";
    String ENTER_INVITATION_CODE = "EnterInvitationCode";
    String RETRIEVE_USED_INVITATION_CODE = "RetrieveUsedInvitationCode";
    String MARK_ALERTS_AS_READ = "MarkAlertsAsRead";
    String MARK_ALL_ALERTS_AS_READ = "MarkAllAlertsAsRead";
    String MARK_NOTIFICATIONS_AS_READ = "MarkNotificationsAsRead";
    String MARK_ALL_NOTIFICATIONS_AS_READ = "MarkAllNotificationsAsRead";
    String MARK_ORDER_NOTIFICATIONS_AS_READ = "MarkOrderNotificationsAsRead";
    String RECOVER_PASSWORD = "RecoverPassword";
    String RETRIEVE_NOTIFICATIONS = "RetrieveNotifications";
    String RETRIEVE_PRIVACY_POLICY = "RetrievePrivacyPolicy";
    String RETRIEVE_TERMS_OF_USE = "RetrieveTermsOfUse";
    String RETRIEVE_USER = "RetrieveUser";
    String SEND_FEEDBACK = "SendFeedback";
    String UPDATE_USER = "UpdateUser";
    String VALIDATE_MOBILE_PHONE = "ValidateMobilePhone";
    String VALIDATE_PROFILE = "ValidateProfile";

    /**
     * A Single emits exactly one parsed response or one error, so subscribers handle either a
     * value or a failure, never completion without a value.
     */
    @POST(CONTROLLER + "/" + GET_USER_TROPHIES)
    Single<GetUserTrophiesResponse> getUserTrophies(@Body GetUserTrophiesRequest request);

    /**
     * Completable reports only success or failure, and no response body reaches the caller, so it
     * fits calls whose reply carries no data the client needs.
     */
    @POST(CONTROLLER + "/" + MARK_TROPHIES_AS_RECEIVED)
    Completable markTrophiesAsReceived(@Body MarkTrophiesAsReceivedRequest request);

    @POST(CONTROLLER + "/" + RETRIEVE_ALERTS)
    Single<RetrieveAlertsResponse> retrieveAlerts(@Body RetrieveAlertsRequest request);

    /**
     * The Rx2 suffix marks an RxJava 2 return type; it does not change the path or the request.
     */
    @POST(CONTROLLER + "/" + AUTHENTICATE_FIREBASE)
    Single<AuthenticateFirebaseResponse> authenticateFirebaseRx2(@Body AuthenticateFirebaseRequest request);

    @POST(CONTROLLER + "/" + AUTHENTICATE_WITH_PASSWORD)
    Single<AuthenticateWithPasswordResponse> authenticateWithPasswordRx2(@Body AuthenticateWithPasswordRequest request);

    @POST(CONTROLLER + "/" + AUTHENTICATE_WITH_FACEBOOK)
    Single<AuthenticateWithFacebookResponse> authenticateWithFacebook(@Body AuthenticateWithFacebookRequest request);

    @POST(CONTROLLER + "/" + CREATE_USER)
    Single<CreateUserResponse> createUser(@Body CreateUserRequest request);

    @POST(CONTROLLER + "/" + RECOVER_PASSWORD)
    Completable recoverPassword(@Body RecoverPasswordRequest request);

    @POST(CONTROLLER + "/" + CHANGE_PASSWORD)
    Completable changePassword(@Body ChangePasswordRequest request);

    @POST(CONTROLLER + "/" + BLOCK_USER_ACCOUNT)
    Completable blockUser(@Body BlockUserAccountRequest request);

    /**
     * RetrieveUser is declared twice, once per RxJava version, with the same path and request
     * type, so both send the same request. A change to the path or body of one must be mirrored in
     * the other. The RxJava 1 Observable emits one response and then completes.
     */
    @POST(CONTROLLER + "/" + RETRIEVE_USER)
    rx.Observable<RetrieveUserResponse> retrieveUser(@Body RetrieveUserRequest request);

    @POST(CONTROLLER + "/" + RETRIEVE_USER)
    Single<RetrieveUserResponse> retrieveUserRx2(@Body RetrieveUserRequest request);

    /**
     * Same pairing as retrieveUser: UpdateUser has an RxJava 1 form and an RxJava 2 form that must
     * stay in step.
     */
    @POST(CONTROLLER + "/" + UPDATE_USER)
    rx.Observable<UpdateUserResponse> updateUser(@Body UpdateUserRequest request);

    @POST(CONTROLLER + "/" + UPDATE_USER)
    Single<UpdateUserResponse> updateUserRx2(@Body UpdateUserRequest request);

    /**
     * Phone update and phone validation are declared only with RxJava 1 Observables, so RxJava 2
     * callers must bridge between the two libraries.
     */
    @POST(CONTROLLER + "/" + UPDATE_MOBILE_PHONE)
    rx.Observable<UpdateMobilePhoneResponse> updateMobilePhone(@Body UpdateMobilePhoneRequest request);

    @POST(CONTROLLER + "/" + VALIDATE_MOBILE_PHONE)
    rx.Observable<ValidateMobilePhoneResponse> validateMobilePhone(@Body ValidateMobilePhoneRequest request);

    /**
     * The trailing 2 is only part of the method name; the path is plain ValidateProfile.
     */
    @POST(CONTROLLER + "/" + VALIDATE_PROFILE)
    Single<ValidateProfileResponse> validateProfile2(@Body ValidateProfileRequest request);

    @POST(CONTROLLER + "/" + ENTER_INVITATION_CODE)
    Single<EnterInvitationCodeResponse> enterInvitationCode(@Body EnterInvitationCodeRequest request);

    @POST(CONTROLLER + "/" + RETRIEVE_USED_INVITATION_CODE)
    Single<RetrieveUsedInvitationCodeResponse> getUsedInvitationCode(@Body RetrieveUsedInvitationCodeRequest request);

    @POST(CONTROLLER + "/" + SYNCHRONIZE_WITH_FACEBOOK)
    Completable synchronizeWithFacebook(@Body SynchronizeWithFacebookRequest request);

    @POST(CONTROLLER + "/" + DESYNCHRONIZE_WITH_FACEBOOK)
    Completable desynchronizeWithFacebook(@Body DesynchronizeWithFacebookRequest request);

    /**
     * Unlike the other RxJava 2 reads, this returns an Observable, which for one HTTP call emits
     * one response and then completes.
     */
    @POST(CONTROLLER + "/" + RETRIEVE_NOTIFICATIONS)
    Observable<RetrieveNotificationsResponse> retrieveNotificationsRx2(@Body RetrieveNotificationsRequest request);

    @POST(CONTROLLER + "/" + MARK_NOTIFICATIONS_AS_READ)
    Completable markNotificationsAsReadRx2(@Body MarkNotificationsAsReadRequest request);

    @POST(CONTROLLER + "/" + MARK_ALL_NOTIFICATIONS_AS_READ)
    Completable markAllNotificationsAsRead(@Body MarkAllNotificationsAsReadRequest request);

    /**
     * Takes the same request type as markNotificationsAsReadRx2 but posts to a different path and,
     * unlike it, returns a parsed response body.
     */
    @POST(CONTROLLER + "/" + MARK_ORDER_NOTIFICATIONS_AS_READ)
    Single<MarkNotificationsAsReadResponse> markOrderNotificationsAsReadRx2(@Body MarkNotificationsAsReadRequest request);

    /**
     * Alerts take the notification request and response: the body carries the alert ids.
     */
    @POST(CONTROLLER + "/" + MARK_ALERTS_AS_READ)
    Observable<MarkNotificationsAsReadResponse> markAlertsAsReadRx2(@Body MarkNotificationsAsReadRequest request);

    /**
     * Reuses the mark-all request type from notifications for alerts, in the same way that
     * markAlertsAsReadRx2 reuses the notification request and response types.
     */
    @POST(CONTROLLER + "/" + MARK_ALL_ALERTS_AS_READ)
    Completable markAllAlertsAsRead(@Body MarkAllNotificationsAsReadRequest request);

    @POST(CONTROLLER + "/" + SEND_FEEDBACK)
    Single<SendFeedbackResponse> sendFeedback(@Body SendFeedbackRequest request);

    @POST(CONTROLLER + "/" + RETRIEVE_PRIVACY_POLICY)
    Single<InformationResponse> retrievePrivacyPolicy();

    @POST(CONTROLLER + "/" + RETRIEVE_TERMS_OF_USE)
    Single<InformationResponse> retrieveTermsOfUse();

}
