/*
 * RxJava 2 session store where writes mostly return Completable so callers can chain or await
 * them. One-shot reads return Single, user reads return Observable, and the points value is a
 * Flowable. It also persists an Android Bundle, the profile, the push device id, the feedback time
 * as a String, the settings switches and the calls for an app-evaluation prompt. Clearing comes
 * from ClearableInterfaceRx2.
 */
package com.pelviria.domain.repositories.account;

import android.os.Bundle;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.interfaces.ClearableInterfaceRx2;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface SessionRepository2 extends ClearableInterfaceRx2 {
    // region Map / bundle
    Observable<Bundle> retrieveBundle();

    Completable saveBundle(Bundle bundle);
    // endregion Map / bundle

    // region user
    Observable<String> getUserToken();

    /**
     * Flowable lets point updates be consumed with backpressure, and updateUserPoints is the
     * matching write.
     */
    Flowable<Long> getUserPointsFlow();

    Completable updateUserPoints(long points);

    Observable<Long> getUserId();

    Observable<Profile> getUserProfile();

    // endregion user
    // Inscription
    Completable setProfile(Profile profile);

    Single<Profile> getProfile();

    /**
     * The only void write here, so unlike every other setter it gives callers no completion
     * signal.
     */
    void setNextValidateProfileDate(String nextValidateProfileDate);

    Completable setFacebookId(String token);
    Single<String> getFacebookId();

    // region PUSH TOKEN
    Completable setDeviceId(String token);

    Single<String> getDeviceId();

    Single<String> getDeviceOS();
    // endregion

    // region UserToken
    Single<String> getToken();
    // endregion
    // region Notifications
    Single<String> getNextFeedbackTime();
    // endregion

    Single<Boolean> isSoundEnabled();

    Single<Boolean> isPushEnabled();

    Single<Boolean> isWifiVideoUploadEnabled();

    //Profil
    Single<Integer> getApiVersion();

    /**
     * Distance is read as an Integer Single, while the RxJava 1 session interface reads it as an
     * Observable max distance.
     */
    Single<Integer> getGeoDistance();

    Single<String> getUserFirstName();
    Single<String> getUsedInvitationCode();

    Single<String> getNextValidateProfileDate();

    /**
     * Read before prompting; setUserHasAlreadyEvaluated and promptUser are the Completable writes
     * for the same prompt.
     */
    Single<Boolean> hasToPromptToEvaluate();

    Completable setUserHasAlreadyEvaluated();

    Completable promptUser(boolean useThisApp);
}
