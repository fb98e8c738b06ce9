/*
 * Session and settings store for the signed-in user over RxJava 1, where setters are plain void
 * calls and reads return Observable or Single. It groups the profile, the social-login id, the
 * push device id and OS, the auth token, the feedback time, the sound, push and Wi-Fi upload
 * switches, distance, the invitation code, the API version and a survey marker. Clearing comes
 * from ClearableInterface.
 */
package com.pelviria.domain.repositories.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.interfaces.ClearableInterface;

import java.util.Date;

import rx.Observable;
import rx.Single;

public interface SessionRepository extends ClearableInterface {
    //Inscription
    void setProfile(Profile profile);
    void setFacebookId(String token);
    Observable<String> getFacebookUserId();
    // region PUSH TOKEN
    void setDeviceId(String token);
    Observable<String> getDeviceId();
    Observable<String> getDeviceOS();
    // endregion
    // region UserToken
    Observable<String> getToken();

    /**
     * Sits beside getToken with the same Observable<String> type, so the caller chooses by name
     * which of the two to subscribe to.
     */
    Observable<String> observeToken();

    /**
     * Void and synchronous from the caller's side, unlike the token reads, so it gives no
     * completion signal.
     */
    void invalidateToken();
    // endregion
    // region Notifications
    Observable<Date> getNextFeedbackTime();
    // endregion

    Observable<Boolean> isSoundEnabled();
    void updatePushNotifications(boolean enable);
    void updateSoundEnable(boolean enable);
    /**
     * The only read in this interface that returns a Single; every other read returns an
     * Observable.
     */
    Single<Boolean> isWifiVideoUploadEnabled();
    void updateWifiOnlyVideoUploadEnable(boolean enable);
    // region Distance
    void setDistance(int distance);
    Observable<Integer> getMaxDistance();
    Observable<String> getUsedInvitationCode();
    //Profil
    Observable<Profile> getProfile();

    Observable<Integer> getApiVersion();


    Observable<Long> getAppUserId();

    Observable<Long> getPoints();

    Observable<String> getFullUsername();

    void setOldestPublicationDate(String publicationTime);

    Observable<String> getSurveyLastUpdate();

    void setSurveyLastUpdate(String surveyToken);
    /**
     * Pairs with setSurveyLastUpdate, and getSurveyLastUpdate reads the same value back.
     */
    void resetSurveyLastUpdate();
}
