/*
 * Implements SettingsStore by splitting storage: the survey last-update string lives in a private
 * SharedPreferences file, while token, retrieve prompt, discovery distance, sound and wifi-only
 * upload settings are delegated to AccountStorage. Getters wrap the value read at call time in
 * Observable.just or Single.just, so each returned stream emits that one snapshot and not later
 * changes.
 */
package app.survey.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.account.AccountStorage;

import rx.Observable;
import rx.Single;

import account.SettingsStore;

public class SurveyPrefsStore implements SettingsStore {

    public final SharedPreferences prefs;

    public final AccountStorage settings;

    public SurveyPrefsStore(Context context) {
        // Opened in private mode, so only this app can read or write the file.
        this.prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        settings = new AccountStorage(context);
    }

    @Override
    public Observable<String> getSurveyLastUpdate() {
        // When nothing is stored, the last update falls back to the string 0000-00-00T00:00:00.
        return Observable.just(prefs.getString("survey_lastUpdate", "0000-00-00T00:00:00"));
    }

    @Override
    public void setRetrievePrompt(boolean enabled) {
        settings.setRetrievePrompt(enabled);
    }

    @Override
    public void setSurveyLastUpdate(String lastUpdate) {
        // This writes the same key that getSurveyLastUpdate reads and clearSurveyLastUpdate
        // removes. apply updates memory at once and writes to disk later.
        prefs.edit().putString("survey_lastUpdate", lastUpdate).apply();
    }

    @Override
    public void clearUserToken() {
        settings.clearToken();
    }

    @Override
    public Observable<String> getUserToken() {
        return Observable.just(settings.getToken());
    }

    @Override
    public void clearSurveyLastUpdate() {
        // After removal, getSurveyLastUpdate falls back to its default string.
        prefs.edit().remove("survey_lastUpdate").apply();
    }

    @Override
    public Observable<Integer> getDiscoveryDistance() {
        return Observable.just(settings.getDiscoveryDistance());
    }

    @Override
    public Observable<Boolean> isSoundEnabled() {
        return Observable.just(settings.isSoundEnabled());
    }

    @Override
    public Single<Boolean> isWifiVideoUploadOnly() {
        return Single.just(settings.isWifiVideoUploadOnly());
    }
}
