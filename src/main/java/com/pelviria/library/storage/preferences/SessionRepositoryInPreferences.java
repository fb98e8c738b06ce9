/*
 * Serves the account session and app settings to the domain layer as RxJava 1 streams, mostly by
 * wrapping a SyncSessionRepositoryInPreferences, and writes settings straight into the
 * "FlutterSharedPreferences" store under "flutter."-prefixed keys. Reads wrapped in
 * Observable.just take their value when the method is called, not when a subscriber arrives, so a
 * stream that is kept around does not follow later changes. observeToken is the live stream here,
 * built on StringFlowableSharedPreferences. Changes to the profile are read-modify-write: fetch
 * the Profile, change one field, store it back.
 */
package com.pelviria.library.storage.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.account.exceptions.FacebookAccountNotSynchronizedException;
import com.pelviria.library.storage.preferences.flowables.rx1.StringFlowableSharedPreferences;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsaccountsdk.SyncSessionRepositoryInPreferences;

import java.util.Date;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public class SessionRepositoryInPreferences implements SessionRepository{

    private static final String OLDEST_PUBLICATION_DATE = "OldestPublicationDate";
    private static final String SURVEY_LAST_UPDATE = "survey_lastUpdate";
    /**
     * Opened in private mode; the setters and the survey and publication-date accessors use it
     * directly rather than going through syncSessionRepository.
     */
    private final SharedPreferences preferences;
    private final SyncSessionRepositoryInPreferences syncSessionRepository;

    public SessionRepositoryInPreferences(Context context) {
        preferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        syncSessionRepository = new SyncSessionRepositoryInPreferences(context);
    }

    @Override
    public Observable<Void> clear() {
        // fromCallable defers the clear until subscription, so calling clear() without subscribing
        // leaves the session intact; the null becomes the single Void item.
        return Observable.fromCallable(() -> {
            syncSessionRepository.clear();
            return null;
        });
    }

    @Override
    public Observable<Profile> getProfile() {
        return Observable.just(syncSessionRepository.getProfile());
    }

    @Override
    public void setProfile(Profile profile) {
        syncSessionRepository.setProfile(profile);
    }

    @Override
    public Observable<String> getToken() {
        return Observable.just(syncSessionRepository.getUserToken());
    }

    @Override
    public Observable<String> observeToken() {
        // Unlike getToken, emits the current token on subscription and again on each write to this
        // key; a missing key yields "" rather than no item.
        return StringFlowableSharedPreferences.Create(preferences, "flutter.Account.UserToken", "");
    }

    @Override
    public Observable<Integer> getMaxDistance() {
        return Observable.just(syncSessionRepository.getGeoDistance());
    }

    @Override
    public Observable<Long> getPoints() {
        return Observable.just(syncSessionRepository.getUserPoints());
    }

    @Override
    public Observable<Date> getNextFeedbackTime() {
        return Observable.just(syncSessionRepository.getNextFeedbackTime())
                .map(mapToDate());
    }

    @Override
    public Observable<Long> getAppUserId() {
        // Built on getProfile, so it carries the same snapshot taken when this method is called.
        return getProfile()
                .map(Profile::getId);
    }

    @Override
    public Observable<String> getFullUsername() {
        return getProfile()
                .map(profile -> Utility.cropName(profile.getFirstName(), profile.getLastName()));
    }

    @Override
    public void setDistance(int newDistance) {
        // apply() updates memory at once and writes to disk asynchronously, so a read right after
        // sees the new value while the disk write may not have finished.
        preferences.edit().putInt("flutter.Settings.DiscoveryDistance", newDistance).apply();
    }

    @Override
    public void updatePushNotifications(boolean checked) {
        preferences.edit().putBoolean("flutter.Settings.PushEnabled", checked).apply();
    }

    @Override
    public Observable<Boolean> isSoundEnabled() {
        return Observable.just(syncSessionRepository.isSoundEnabled());
    }

    @Override
    public void updateSoundEnable(boolean checked) {
        preferences.edit().putBoolean("flutter.Settings.SoundEnabled", checked).apply();
    }

    @Override
    public Single<Boolean> isWifiVideoUploadEnabled() {
        return Single.just(syncSessionRepository.isWifiOnlyVideoUploadEnabled());
    }

    @Override
    public void updateWifiOnlyVideoUploadEnable(boolean checked) {
        preferences.edit().putBoolean("flutter.Settings.WifiVideoUploadOnlyEnabled", checked).apply();
    }

    @Override
    public void invalidateToken() {
        syncSessionRepository.invalidateToken();
    }

    @Override
    public Observable<String> getDeviceOS() {
        return Observable.just(Utility.getSystemVersion());
    }

    @Override
    public Observable<Integer> getApiVersion() {
        return Observable.just(getApiVersionSync());
    }

    @Override
    public Observable<String> getUsedInvitationCode() {
        return Observable.just(syncSessionRepository.getUsedInvitationCode());
    }

    private Func1<String, Date> mapToDate() {
        return new Func1<String, Date>() {
            @Override
            public Date call(String nextFeedbackAsDate) {
                return Utility.parseStringAsDate(nextFeedbackAsDate);
            };
        };
    }

    @Override
    public Observable<String> getDeviceId() {
        // The device id is stored inside the Profile rather than under its own key, and is read
        // when this method is called.
        return Observable.just(syncSessionRepository.getProfile().getDeviceId());
    }

    @Override
    public void setDeviceId(String deviceId) {
        // Load, modify and store back the whole profile; a profile write made by other code
        // between these steps would be overwritten.
        final Profile profile = syncSessionRepository.getProfile();
        profile.setDeviceId(deviceId);
        syncSessionRepository.setProfile(profile);
    }

    @Override
    public Observable<String> getSurveyLastUpdate() {
        // Before any setSurveyLastUpdate, or after resetSurveyLastUpdate, this yields the
        // placeholder "0000-00-00T00:00:00".
        return Observable.just(preferences.getString(SURVEY_LAST_UPDATE, "0000-00-00T00:00:00"));
    }

    @Override
    public void setSurveyLastUpdate(String lastUpdate) {
        preferences.edit().putString(SURVEY_LAST_UPDATE, lastUpdate).apply();
    }

    @Override
    public void resetSurveyLastUpdate() {
        preferences.edit().remove(SURVEY_LAST_UPDATE).apply();
    }

    @Override
    public void setOldestPublicationDate(String utcDate) {
        preferences.edit().putString(OLDEST_PUBLICATION_DATE, utcDate).apply();
    }

    @Override
    public Observable<String> getFacebookUserId() {
        // Checked when the method is called, so the result reflects the Facebook SDK profile at
        // that moment; with no profile the stream fails with
        // FacebookAccountNotSynchronizedException instead of emitting.
        if(com.facebook.Profile.getCurrentProfile() != null) {
            return Observable.just(com.facebook.Profile.getCurrentProfile().getId());
        } else {
            return Observable.error(new FacebookAccountNotSynchronizedException());
        }
    }

    @Override
    public void setFacebookId(String facebookId) {
        // Null or empty ids are ignored, which leaves any stored Facebook id in place.
        if (facebookId != null && !facebookId.isEmpty()) {
            final Profile profile = syncSessionRepository.getProfile();
            profile.setFacebookId(facebookId);
            syncSessionRepository.setProfile(profile);
        }
    }

    private int getApiVersionSync() {
        // Fixed value reported by getApiVersion; it is not read from preferences.
        return 134;
    }

}
